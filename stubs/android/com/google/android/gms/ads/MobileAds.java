// Stand-in for the Google Mobile Ads SDK's MobileAds (play-services-ads can't be had here): only the
// member the app calls. It logs the call; no ads are served.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        Log.i("MobileAds", "initialize " + context.getPackageName());
    }
}
