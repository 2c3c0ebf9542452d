package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's ad request (no network).
 */
public final class AdRequest
{
    /**
     * Holds no fields, so nothing set on the builder reaches the ads.
     */
    AdRequest()
    {
    }
}
