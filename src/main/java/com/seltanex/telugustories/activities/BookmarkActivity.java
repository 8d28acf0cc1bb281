/*
 * Shows the stories marked as favourite in a single-column list, with a banner ad below it.
 * onCreate builds the views and the adapter once. onResume queries the database again each time
 * the screen comes to the front, so a favourite toggled in the detail screen appears or disappears
 * on return. The banner area is made visible only after an ad has loaded.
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
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.seltanex.telugustories.R;
import com.seltanex.telugustories.adapter.StoryAdapter;
import com.seltanex.telugustories.remedy.Remedy;
import com.seltanex.telugustories.remedy.StoryDatabase;

import java.util.ArrayList;
import java.util.List;

public class BookmarkActivity extends AppCompatActivity {

    private StaggeredGridLayoutManager layoutManager;
    private StoryAdapter adapter = null;
    TextView emptyView;
    private List<Remedy> favorites;
    RecyclerView recyclerView;
    private StoryDatabase database;

    AdView adView;
    LinearLayout bannerLayout;

    /**
     * The banner container keeps the visibility it has in the layout until the listener reports a
     * loaded ad.
     */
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
     * Opens a new StoryDatabase on each call and keeps it in the field so that onResume can close
     * it after the cursor has been read.
     */
    private Cursor queryFavorites() {
        database = new StoryDatabase(this);
        return database.getRemediesByStatus();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.favorite));

        emptyView = findViewById(R.id.tv_no_favorite);

        recyclerView = findViewById(R.id.rcv_data);
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new StoryAdapter(this, favorites);
        recyclerView.setAdapter(adapter);

        bannerLayout = findViewById(R.id.ll_banner);

        // bannerLayout is looked up just above because the ad listener writes to it when an ad
        // arrives.
        loadBannerAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The cursor is turned into a list before the database is closed on the next line, so all
        // rows are read while the connection is still open.
        favorites = Remedy.listFromCursor(queryFavorites());
        database.close();

        // A null list shows the empty-state label and is replaced by an empty list, so the adapter
        // is handed a non-null list at this point.
        if (favorites == null) {
            emptyView.setVisibility(View.VISIBLE);
            favorites = new ArrayList<>();
        } else {
            emptyView.setVisibility(View.GONE);
        }

        adapter.setStories(favorites);
        adapter.notifyDataSetChanged();
    }
}
