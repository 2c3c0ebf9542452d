package com.facebook.a;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's app-activation call; it sends nothing.
 */
public final class p
{
    /**
     * The context is ignored and nothing is logged.
     */
    public static void a(Context context)
    {
    }
}
