// Stand-in for the ad service's listener base class; the real service is not part of this project.
package com.google.android.gms.ads;

/**
 * Ad listener: a(int) when an ad failed to load, a() when one loaded, c() when it was closed.
 */
public class a_2 {

    public void a(int errorCode) {
    }

    public void a() {
    }

    public void c() {
    }
}
