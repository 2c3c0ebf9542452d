/*
 * Runs a splash screen of its own, apart from the one AppHost already ran. It checks the running
 * loader animation and that back is ignored during the wait. It then checks that MainActivity
 * starts at 2.5 s with a slide-in transition and opens full screen, with no title, on the start
 * page.
 */
package pelmerio.kisasalanbiyae.part4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pelmerio.kisasalanbiyae.part4.activities.MainActivity;
import pelmerio.kisasalanbiyae.part4.activities.Splash;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppHost
{
    @Test
    public void splashOpensMainActivityWithTheStartPageAfterTwoAndAHalfSeconds()
    {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertTrue(((AnimationDrawable)((ImageView)splash.findViewById(R.id.loader)).getBackground()).isRunning());
        // At 2.4 s the delay has not passed, so back must neither finish the splash nor start
        // anything.
        idle(2400);
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The next 100 ms reaches 2.5 s, where the main activity is started and the splash
        // finishes.
        idle(100);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(R.anim.slide_in_left_activities, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertTrue(splash.isFinishing());

        this.main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        idle(0);
        assertTrue((this.main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(this.main.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertFalse(page(R.id.fragmentEntree).isHidden());
        assertTrue(page(R.id.fragmentPlayer).isHidden());
        // Page 0 is the start page and page 1 is the player, the same pairing NavigationTest's
        // assertPage checks.
        assertEquals(0, this.main.currentPage);
    }
}
