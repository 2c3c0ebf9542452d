package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the fragment library's fragment manager, handing on to the platform's.
 */
public class ab
{
    private final Activity activity;

    ab(Activity activity)
    {
        this.activity = activity;
    }

    /** The fragment of that view id. */
    public r a(int id)
    {
        // A platform fragment that is not an r makes this cast throw ClassCastException.
        return (r)this.activity.getFragmentManager().findFragmentById(id);
    }

    /** Begins a transaction. */
    public an a()
    {
        return new an(this.activity);
    }
}
