/*
 * Stand-in for Google Mobile Ads' MobileAds: this build serves no ads, so there is nothing to set
 * up. Written for this app; only the member the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
