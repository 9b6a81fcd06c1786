/*
 * Stand-in for Google Mobile Ads' AdListener: the ad events the app overrides. In this build no ad
 * ever loads, so none is reported. Written for this app; only the member the app overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
