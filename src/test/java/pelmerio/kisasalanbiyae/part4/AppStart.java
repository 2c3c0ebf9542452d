/*
 * Logs whether the splash has finished and the main activity's name. Then, for each of the two
 * pages that is not hidden, it logs the page's class name and the text of every Button in its view
 * tree.
 */
package pelmerio.kisasalanbiyae.part4;

import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under its host, Robolectric, and prints what its first screen shows. Not part of
 * the test run: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppHost
{
    @Test
    public void start()
    {
        System.out.println("Splash finished: " + this.splash.isFinishing() + "; now showing " + this.main.getLocalClassName());
        for (int id : new int[] { R.id.fragmentEntree, R.id.fragmentPlayer })
        {
            Fragment page = this.main.getFragmentManager().findFragmentById(id);
            // At start only the start page is visible (StartTest asserts this), so normally one
            // block is printed.
            if (!page.isHidden())
            {
                System.out.println("Visible page: " + page.getClass().getSimpleName());
                print(page.getView());
            }
        }
    }

    /**
     * Walks the tree depth first; the loop condition also tests for ViewGroup, so a leaf view ends
     * the recursion.
     */
    private static void print(View view)
    {
        if (view instanceof Button)
        {
            System.out.println("  [" + ((Button)view).getText() + "]");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup)view).getChildCount(); i++)
        {
            print(((ViewGroup)view).getChildAt(i));
        }
    }
}
