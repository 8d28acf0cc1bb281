package com.seltanex.telugustories.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;
import com.seltanex.telugustories.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Moves on to MainActivity from the ad listener callbacks, from the timer, or from onResume after
 * a pause.
 */
public class SplashActivity extends AppCompatActivity {

    private int counter = 0;
    Timer timer;
    private g interstitialAd;
    private c_2 adRequest;
    private boolean paused = false;

    private void openMainActivity() {
        Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(mainIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        timer = new Timer();

        interstitialAd = new g(this);
        interstitialAd.a(getString(R.string.interstitial_ad_unit_id));
        adRequest = new c_2.a().a();
        interstitialAd.a(adRequest);

        interstitialAd.a(new a_2() {
            @Override
            public void a(int i) {
                openMainActivity();
            }

            @Override
            public void a() {
                // While paused, the listener skips b(). onResume makes that call instead when a()
                // is true.
                if (!paused) {
                    interstitialAd.b();
                }
            }

            @Override
            public void c() {
                openMainActivity();
                super.c();
            }
        });

        // Runs first at 0 ms, then every 100 ms. counter reaches 100 on the 100th run at 9.9 s,
        // and the 101st run, at 10.0 s, cancels the timer and opens MainActivity.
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
        // A cancelled Timer cannot be scheduled again, so after a pause only onResume or the ad
        // listener can leave this screen.
        timer.cancel();
        paused = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (interstitialAd.a()) {
            interstitialAd.b();
        } else {
            if (paused) {
                openMainActivity();
            }
        }
    }
}
