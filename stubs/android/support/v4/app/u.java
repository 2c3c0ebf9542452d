package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the fragment library's activity, handing on to the platform's Activity.
 */
public class u extends Activity
{
    /** The fragment manager. */
    public ab f()
    {
        // Gives a new ab on each call, where the support library returns the same manager every
        // time.
        return new ab(this);
    }
}
