/*
 * Holds a splash screen while an interstitial ad loads, then moves on to the main screen. Four
 * paths lead there: the ad failing to load, the ad being closed, a timer of about ten seconds, and
 * a resume after a pause when no ad is loaded. A pause stops the timer and sets the paused flag,
 * which onResume and the ad listener both read to decide which of them shows the ad.
 */
package com.seltanex.telugustories.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.seltanex.telugustories.R;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {

    private int counter = 0;
    Timer timer;
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;
    private boolean paused = false;

    private void openMainActivity() {
        // The ad callbacks, the timer and onResume can each get here; only the first one moves on.
        if (isFinishing()) return;
        Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(mainIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        timer = new Timer();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                openMainActivity();
            }

            @Override
            public void onAdLoaded() {
                // While paused, the listener skips show(). onResume makes that call instead when
                // isLoaded() is true.
                if (!paused) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClosed() {
                openMainActivity();
                super.onAdClosed();
            }
        });

        // Ticks every 100 ms, starting at once, on the Timer's own thread. The tick at 9.9 s
        // brings counter to 100, and the tick at 10 s cancels the timer and opens the main screen.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (counter < 100) {
                    counter++;
                } else {
                    timer.cancel();

                    openMainActivity();
                }
            }
        }, 0, 100);
    }

    @Override
    protected void onPause() {
        // A cancelled Timer is not scheduled again here, so after a pause only the ad callbacks or
        // onResume can move the app on.
        timer.cancel();
        paused = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // On the first resume paused is still false, so nothing happens here and the timer and
            // the ad decide instead.
            if (paused) {
                openMainActivity();
            }
        }
    }
}
