package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

/**
 * Stand-in for the ad service's interstitial (no network): a requested ad is loaded once the main
 * thread has run what was queued before it; showing it clears that and at once reports it closed.
 */
public class j
{
    private final Handler handler;
    private AdListener listener;
    private boolean loaded;

    public j(Context context)
    {
        this.handler = new Handler(context.getMainLooper());
    }

    /** Sets the ad unit. */
    public void a(String adUnitId)
    {
    }

    public void a(AdListener listener)
    {
        this.listener = listener;
    }

    /** Requests an ad. */
    public void a(AdRequest request)
    {
        // Every request succeeds and the listener hears of no load, where the real interstitial
        // can fail and reports either outcome.
        this.handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                loaded = true;
            }
        });
    }

    /** Whether an ad is loaded. */
    public boolean a()
    {
        return this.loaded;
    }

    /** Shows the loaded ad. */
    public void b()
    {
        // Runs even with nothing loaded, and the listener hears only the close, before this
        // returns.
        this.loaded = false;
        if (this.listener != null)
        {
            this.listener.c();
        }
    }
}
