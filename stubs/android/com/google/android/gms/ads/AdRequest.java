// Stand-in for the Google Mobile Ads SDK's AdRequest (play-services-ads can't be had here): only the
// members the app calls. A request carries nothing; AdView logs that it was given one.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
