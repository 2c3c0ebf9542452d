package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request builder (no network).
 */
public final class f
{
    /** Adds a test device; the stand-in serves no real ads, so it only hands the builder back. */
    public f b(String deviceId)
    {
        return this;
    }

    /** Builds the request. */
    public AdRequest a()
    {
        return new AdRequest();
    }
}
