/*
 * Shows the story categories as a one-column list and opens the favourites screen from the options
 * menu. onCreate builds the list once: queryCategories opens a StoryDatabase, turns every row of
 * getRemedyTypes into a RemedyType, and closes the cursor and database before returning, so the
 * adapter holds only a plain list. The categories are not read again on resume, so database
 * changes show only when the screen is created anew.
 */
package com.seltanex.telugustories.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Menu;
import android.view.MenuItem;

import com.seltanex.telugustories.R;
import com.seltanex.telugustories.adapter.CategoryAdapter;
import com.seltanex.telugustories.remedy.RemedyType;
import com.seltanex.telugustories.remedy.StoryDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the story categories. A tap on one opens its stories; the menu opens the favourites.
 */
public class MainActivity extends AppCompatActivity {

    private StaggeredGridLayoutManager layoutManager;
    private RecyclerView recyclerView;

    private List<RemedyType> queryCategories() {
        StoryDatabase database = new StoryDatabase(this);
        Cursor cursor = database.getRemedyTypes();
        List<RemedyType> categories = new ArrayList<>();
        // The cursor starts before its first row, so this loop visits every row; an empty result
        // gives an empty list and no rows on screen.
        while (cursor.moveToNext()) {
            categories.add(RemedyType.fromCursor(cursor));
        }
        cursor.close();
        database.close();
        return categories;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyclerView = findViewById(R.id.rcv_data);
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new CategoryAdapter(this, queryCategories()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_favorite) {
            startActivity(new Intent(this, BookmarkActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
