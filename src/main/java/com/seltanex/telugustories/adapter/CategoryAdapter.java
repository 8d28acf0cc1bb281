/*
 * Turns the category list into item_row rows, reusing StoryAdapter.ViewHolder for the name text.
 * The chosen category travels to ListStoryActivity not in the Intent but in the static field
 * Status.NO_ID, so whatever starts that screen must set the field first, as onClick does.
 */
package com.seltanex.telugustories.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltanex.telugustories.R;
import com.seltanex.telugustories.activities.ListStoryActivity;
import com.seltanex.telugustories.remedy.RemedyType;
import com.seltanex.telugustories.status.Status;

import java.util.List;

/**
 * One row per category, showing its name. A tap stores the category's id in Status.NO_ID and opens
 * ListStoryActivity.
 */
public class CategoryAdapter extends RecyclerView.Adapter<StoryAdapter.ViewHolder> {

    private final Context context;
    private final List<RemedyType> categories;

    public CategoryAdapter(Context context, List<RemedyType> categories) {
        this.context = context;
        // The list is kept by reference; later changes to it show only after the adapter is
        // notified.
        this.categories = categories;
    }

    @Override
    public StoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoryAdapter.ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(StoryAdapter.ViewHolder holder, int position) {
        final RemedyType category = categories.get(position);
        holder.nameText.setText(category.getName());
        // Holders are recycled, so each bind replaces the listener with one tied to this
        // position's category.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Status.NO_ID = category.getId();
                context.startActivity(new Intent(context, ListStoryActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
