package com.seltanex.telugustories.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void failedInterstitialAndResumeAfterPauseOpenMainActivity() {
        ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Builds MainActivity from the very Intent the splash sent; the printed line only reports
        // the screen reached, its title and its rows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("SplashActivity -> " + next.getComponent().getShortClassName() + ", "
                + main.getSupportActionBar().getTitle() + ": " + Rows.texts(main));

        // Paused before the ad answers: onResume moves on, and the failure that follows does not
        // open a second main screen.
        controller = Robolectric.buildActivity(SplashActivity.class).create().start().resume();
        splash = controller.get();
        controller.pause().resume();
        next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Runs the posted ad failure now, after the resume already moved on.
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        controller.pause();
    }
}
