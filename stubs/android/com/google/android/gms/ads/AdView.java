// Stand-in for the ad banner view: ads are not served here. The app only declares the field and
// calls destroy() on it when its screens end.
package com.google.android.gms.ads;

public class AdView {

    public void destroy() {
    }
}
