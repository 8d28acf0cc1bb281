// Stand-in for the ad service's listener base class; the real service is not part of this project.
package com.google.android.gms.ads;

/**
 * Ad listener: each callback does nothing unless overridden.
 */
public class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
