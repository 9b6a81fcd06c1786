/*
 * Stand-in for Google Mobile Ads' InterstitialAd: in this build no interstitial ever loads, so
 * isLoaded() stays false and show() has nothing to show. Written for this app; only the members
 * the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private String mAdUnitId;
    private AdListener mAdListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    /**
     * Does nothing: there are no ads to load.
     */
    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
