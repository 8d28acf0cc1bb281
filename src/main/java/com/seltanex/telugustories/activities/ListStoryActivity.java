/*
 * Lists the stories of one category, chosen by the shared static Status.NO_ID, in a single-column
 * list. The category name is shown as the title and a banner ad sits below. loadCategoryTitle
 * opens the database that queryStories then reuses, so it has to run first. That connection stays
 * open until onDestroy closes it.
 */
package com.seltanex.telugustories.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.seltanex.telugustories.R;
import com.seltanex.telugustories.remedy.Remedy;
import com.seltanex.telugustories.remedy.RemedyType;
import com.seltanex.telugustories.remedy.StoryDatabase;
import com.seltanex.telugustories.adapter.StoryAdapter;
import com.seltanex.telugustories.status.Status;

public class ListStoryActivity extends AppCompatActivity {

    private StoryDatabase database;
    private StaggeredGridLayoutManager layoutManager;
    private RecyclerView recyclerView;

    private AdView adView;
    private LinearLayout bannerLayout;

    private void loadBannerAd() {
        adView = findViewById(R.id.ad_view);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                bannerLayout.setVisibility(View.VISIBLE);
            }
        });

        adView.loadAd(adRequest);
    }

    /**
     * Looks up the category row. When the cursor is empty or yields no category, the bar keeps its
     * default title. The up arrow is enabled in either case.
     */
    private void loadCategoryTitle() {

        // The connection is kept in the field instead of being closed here, because queryStories
        // and onDestroy both use it later.
        database = new StoryDatabase(this);
        Cursor cursor = database.getRemedyType(Status.NO_ID);
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            RemedyType category = RemedyType.fromNameCursor(cursor);
            if (category != null) {
                getSupportActionBar().setTitle(category.getName());
            }
        }
        cursor.close();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private Cursor queryStories() {
        return database.getRemediesByType(Status.NO_ID);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        loadCategoryTitle();

        recyclerView = findViewById(R.id.rcv_data);

        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives whatever listFromCursor returns for this category. The list is
        // built once and is not refreshed while the screen stays open.
        recyclerView.setAdapter(new StoryAdapter(this, Remedy.listFromCursor(queryStories())));

        bannerLayout = findViewById(R.id.ll_banner);

        // bannerLayout is found first so that the ad listener has a view to reveal.
        loadBannerAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        database.close();
        database = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }
}
