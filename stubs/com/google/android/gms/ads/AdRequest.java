/*
 * Stand-in for Google Mobile Ads' AdRequest: an empty request, since this build serves no ads.
 * Written for this app; only the members the app calls.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
