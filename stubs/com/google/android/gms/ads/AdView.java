/*
 * Stand-in for Google Mobile Ads' AdView: an empty banner container. In this build no ad ever
 * loads, so it stays empty and takes no space when wrap_content. Written for this app; only the
 * members the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdListener mAdListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing: there are no ads to load.
     */
    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }
}
