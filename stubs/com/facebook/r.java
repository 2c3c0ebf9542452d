package com.facebook;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's start-up call; it sends nothing.
 */
public final class r
{
    public static void a(Context context)
    {
    }
}
