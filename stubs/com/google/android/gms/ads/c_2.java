// Stand-in for the ad service's request; the real service is not part of this project.
package com.google.android.gms.ads;

/**
 * An ad request, built with new c_2.a().a().
 */
public class c_2 {

    public static class a {

        public c_2 a() {
            return new c_2();
        }
    }
}
