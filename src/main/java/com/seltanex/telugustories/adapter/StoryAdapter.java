/*
 * Turns a list of stories into item_row rows and, on a tap, hands the story's id to DetailActivity
 * through the static Status.NO_TYPE before starting it. The list can be swapped with setStories,
 * and a null list counts as empty, so the adapter can exist before any stories are read. Its
 * ViewHolder also serves CategoryAdapter, which reads nameText directly from the same package.
 */
package com.seltanex.telugustories.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltanex.telugustories.R;
import com.seltanex.telugustories.activities.DetailActivity;
import com.seltanex.telugustories.remedy.Remedy;
import com.seltanex.telugustories.status.Status;

import java.util.List;

/**
 * One row per story, showing its name. A tap stores the story's id in Status.NO_TYPE and opens
 * DetailActivity. A null list shows no rows.
 */
public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.ViewHolder> {

    private final Context context;
    private List<Remedy> stories;

    public StoryAdapter(Context context, List<Remedy> stories) {
        this.context = context;
        this.stories = stories;
    }

    /**
     * Only replaces the reference; the caller must notify the adapter before the rows change on
     * screen.
     */
    public void setStories(List<Remedy> stories) {
        this.stories = stories;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Not reached with a null list, since getItemCount then returns 0 and no row is bound.
        final Remedy story = stories.get(position);
        holder.nameText.setText(story.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Status.NO_TYPE = story.getId();
                context.startActivity(new Intent(context, DetailActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return stories == null ? 0 : stories.size();
    }

    /**
     * The item_row view, shared with CategoryAdapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }
}
