// Stand-in for the ad service's interstitial ad; the real service is not part of this project.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * An interstitial that is never loaded: like the stand-in banner, every load reports "failed to
 * load" later on the main looper, to the listener set by then, and showing does nothing.
 */
public class g {

    private final AdView loader;

    public g(Context context) {
        loader = new AdView(context, null);
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Sets the listener. */
    public void a(a_2 listener) {
        loader.setAdListener(listener);
    }

    /** Loads an ad for the request. */
    public void a(c_2 request) {
        loader.a(request);
    }

    /** Whether an ad is loaded and ready to show. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad. */
    public void b() {
    }
}
