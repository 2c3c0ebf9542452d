package android.support.v4.app;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the fragment library's transaction, handing on to the platform's. The platform's
 * custom animations take animators, so the tweens set here are played on the fragments' views.
 */
public class an
{
    private final Activity activity;
    private final FragmentTransaction transaction;
    private final List<r> shown = new ArrayList<r>();
    private final List<r> hidden = new ArrayList<r>();
    private int enter;
    private int exit;

    an(Activity activity)
    {
        this.activity = activity;
        this.transaction = activity.getFragmentManager().beginTransaction();
    }

    /** Sets the tween animations (R.anim) of the shown and the hidden fragments. */
    public an a(int enter, int exit)
    {
        this.enter = enter;
        this.exit = exit;
        return this;
    }

    /** Hides a fragment. */
    public an b(r fragment)
    {
        this.transaction.hide(fragment);
        this.hidden.add(fragment);
        return this;
    }

    /** Shows a fragment. */
    public an c(r fragment)
    {
        this.transaction.show(fragment);
        this.shown.add(fragment);
        return this;
    }

    /** Commits. */
    public int a()
    {
        // In the support library an animation pair covers only the hide and show calls made after
        // it is set; here the last pair covers every listed fragment, and the tweens start at this
        // call, not when the transaction runs.
        animate();
        return this.transaction.commit();
    }

    /** Commits, allowing state loss. */
    public int b()
    {
        animate();
        return this.transaction.commitAllowingStateLoss();
    }

    private void animate()
    {
        animate(this.shown, this.enter);
        animate(this.hidden, this.exit);
    }

    private void animate(List<r> fragments, int animation)
    {
        for (r fragment : fragments)
        {
            View view = fragment.getView();
            if (animation != 0 && view != null)
            {
                view.startAnimation(AnimationUtils.loadAnimation(this.activity, animation));
            }
        }
    }
}
