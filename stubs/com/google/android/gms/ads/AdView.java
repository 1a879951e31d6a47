package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' banner AdView (the ads SDK is not served here): an empty view
 * container that can sit in a layout; no ad ever loads into it, so it stays empty.
 */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads no ad here, unlike the SDK.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
