// Stand-in for the ad service's interstitial ad; the real service is not part of this project.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * An interstitial that is never loaded: like the stand-in banner, every load reports "failed to
 * load" later on the main looper, to the listener set by then, and showing does nothing.
 */
public class InterstitialAd {

    private final AdView loader;

    public InterstitialAd(Context context) {
        loader = new AdView(context, null);
    }

    /**
     * Ignores the id; the real class needs one set before loadAd, or throws.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        loader.setAdListener(listener);
    }

    public void loadAd(AdRequest request) {
        loader.loadAd(request);
    }

    /** Whether an ad is loaded and ready to show. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
