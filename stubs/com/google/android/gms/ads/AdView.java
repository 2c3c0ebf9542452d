package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the ad service's banner (no network): once asked to load, it shows the word "Ad".
 */
public class AdView extends TextView
{
    public AdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /** Loads a banner. */
    public void a(AdRequest request)
    {
        // The request is ignored, while the real banner loads it asynchronously.
        setText("Ad");
    }
}
