/*
 * Shows one story at a time, chosen by the shared static index Status.NO_TYPE, and lets the user
 * step to the next or previous story, mark it as a favourite or share it. Each button tap plays a
 * zoom animation, and the real work runs in that animation's end callback. Stepping changes the
 * index, reloads the story through loadStory and requests a new interstitial ad. The favourite
 * state lives in the static Status.ACTIVE: loadStory sets it from the story row, and the favourite
 * handler flips it and writes it back through the database field. That field stays open while the
 * screen lives, and onDestroy closes the last one.
 */
package com.seltanex.telugustories.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.seltanex.telugustories.R;
import com.seltanex.telugustories.remedy.Remedy;
import com.seltanex.telugustories.remedy.StoryDatabase;
import com.seltanex.telugustories.status.Status;

public class DetailActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout bannerLayout;
    private TextView storyText;
    private TextView titleText;

    private StoryDatabase database;
    private Remedy story;

    private AdView adView;
    private InterstitialAd interstitialAd;

    private Animation fadeAnimation;
    private Animation nextAnimation;
    private Animation previousAnimation;
    private Animation favoriteAnimation;

    private RelativeLayout favoriteButton;
    private RelativeLayout nextButton;
    private RelativeLayout previousButton;

    private ImageView favoriteIcon;

    /**
     * The ad is built on the application context with the unit id from resources. onCreate and
     * both step handlers call this method.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
    }

    /**
     * Value 2 counts as favourite here: it gets the filled like icon and any running fade is
     * stopped. Every other value gets the blank icon with the fade animation playing.
     */
    private void updateFavoriteIcon(int active) {
        if (active == 2) {
            favoriteIcon.setImageResource(R.drawable.ic_like);
            favoriteIcon.clearAnimation();
        } else {
            favoriteIcon.setImageResource(R.drawable.ic_like_blank);
            favoriteIcon.startAnimation(fadeAnimation);
        }
    }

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
     * Each call opens a new StoryDatabase and replaces the field that the favourite handler writes
     * through. The one it replaces is closed first.
     */
    private void loadStory() {
        if (database != null) database.close();
        database = new StoryDatabase(this);
        Cursor cursor = database.getRemedyDetails(Status.NO_TYPE);

        // moveToFirst comes before the count check. With zero rows nothing is read, so the text
        // views keep their old content and Status.ACTIVE keeps its previous value.
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            story = Remedy.fromCursor(cursor);
            if (story != null) {
                storyText.setText(story.getDescription());
                titleText.setText(story.getName());

                // Copies the row's stored flag into the shared state, so the toggle and the icon
                // start from what the database holds.
                Status.ACTIVE = story.getStatus();
            }
        }

        cursor.close();
        // This runs even when no row was found, so the icon matches whatever Status.ACTIVE
        // currently holds.
        updateFavoriteIcon(Status.ACTIVE);
    }

    private void loadAnimations() {

        // All three buttons use the same zoom resource, but each gets its own instance so that
        // each can carry its own end listener.
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);
        favoriteAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_out_button);
        nextAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_out_button);
        previousAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_out_button);

    }

    /**
     * Builds a plain-text message from a store link made from the package name, then the story
     * title and a colon, then the text shown on screen. The message is offered through the system
     * chooser.
     */
    private void shareStory() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        String url = "https://play.google.com/store/apps/details?id=" +
                this.getPackageName() + "\n";
        sendIntent.putExtra(Intent.EXTRA_TEXT, url + story.getName() + ":\n" +
                storyText.getText().toString());


        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_first:
                favoriteButton.startAnimation(favoriteAnimation);

                // Setting the listener replaces any listener left by an earlier tap, so each
                // animation end runs exactly one toggle.
                favoriteAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // A value of 1 becomes 2, and any other value becomes 1. For example, a
                        // story stored with 1 turns to 2, shows the filled icon and writes 2 for
                        // the current index.
                        Status.ACTIVE = (Status.ACTIVE == 1) ? 2 : 1;
                        updateFavoriteIcon(Status.ACTIVE);
                        // Initiate a single write
                        database.updateStatus(Status.NO_TYPE, Status.ACTIVE);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                break;
            case R.id.ll_next:
                nextButton.startAnimation(nextAnimation);


                nextAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The index is kept within 1 to 657. At 656 a tap moves to 657; at 657 the
                        // tap does nothing, so no story is loaded and no ad is requested.
                        if (Status.NO_TYPE >= 657) return;

                        Status.NO_TYPE++;
                        loadStory();
                        // Every step creates a new ad object. Its listener calls show() once
                        // onAdLoaded() fires.
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                break;

            case R.id.ll_previous:
                previousButton.startAnimation(previousAnimation);

                previousAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // This is the lower end of the same range. From 1 the tap is ignored; from
                        // 2 it moves to 1.
                        if (Status.NO_TYPE <= 1) return;

                        Status.NO_TYPE--;
                        loadStory();
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.story_detail);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        bannerLayout = findViewById(R.id.ll_banner);

        storyText = findViewById(R.id.tv_story);
        titleText = findViewById(R.id.tv_title);

        favoriteButton = findViewById(R.id.ll_first);
        nextButton = findViewById(R.id.ll_next);
        previousButton = findViewById(R.id.ll_previous);

        loadAnimations();

        favoriteIcon = findViewById(R.id.image_favorite_icon);

        favoriteButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);

        // loadStory needs the text views and favoriteIcon found above, and fadeAnimation from
        // loadAnimations, so it must come after both.
        loadStory();
        loadBannerAd();
        loadInterstitialAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.detail_menu, menu);

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the connection opened by the last loadStory call; the favourite handler writes
        // through this connection until this point.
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
            // The share item comes from detail_menu, which onCreateOptionsMenu inflates.
            case R.id.action_share:
                shareStory();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
