// Stand-in for the Google Mobile Ads SDK's banner AdView (play-services-ads can't be had here): a
// plain View that layouts can hold, with only the member the app calls. It logs each request; no
// ad is loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public final class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("AdView", "loadAd " + adRequest);
    }
}
