// Stand-in for the ad service's request; the real service is not part of this project.
package com.google.android.gms.ads;

/**
 * An ad request, built with new AdRequest.Builder().build().
 */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
