/*
 * Checks moves between the start page (0) and the player (1): the enter and settings buttons,
 * back, the quit dialog, and pausing. assertPage compares currentPage against which fragment is
 * hidden, so the counter and the visible page must stay in step.
 */
package pelmerio.kisasalanbiyae.part4.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import pelmerio.kisasalanbiyae.part4.AppHost;
import pelmerio.kisasalanbiyae.part4.R;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends AppHost
{
    private void assertPage(int page)
    {
        assertEquals(page, this.main.currentPage);
        assertEquals(page == 0, !page(R.id.fragmentEntree).isHidden());
        assertEquals(page == 1, !page(R.id.fragmentPlayer).isHidden());
    }

    @Test
    public void enterSlidesToThePlayerAndSettingsSlidesBack()
    {
        click(R.id.enterbutton);
        assertPage(1);
        click(R.id.settings);
        assertPage(0);
    }

    @Test
    public void backOnThePlayerSlidesBackAndOnTheStartPageOpensTheExitDialogThroughTheAd()
    {
        click(R.id.enterbutton);
        pressBack();
        idle(100);
        assertPage(0);
        // Back on the player only changes page; no dialog is built.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Back on the start page flips a() from true to false at once while the dialog shows; a()
        // is true again only after the looper runs.
        assertTrue(this.main.interstitialAd.a());
        pressBack();
        assertFalse(this.main.interstitialAd.a());
        AlertDialog dialog = (AlertDialog)ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        idle(0);
        assertTrue(this.main.interstitialAd.a());
        assertEquals("Do you want to leave the app?", shadowOf(dialog).getMessage().toString());
    }

    @Test
    @SuppressWarnings("removal")
    public void quitOpensTheExitDialogWhoseCancelStaysAndConfirmEndsTheProcess()
    {
        click(R.id.enterbutton);
        click(R.id.settings);
        click(R.id.buttonQuit);
        AlertDialog dialog = (AlertDialog)ShadowAlertDialog.getLatestAlertDialog();
        // The positive button is the one that stays: the dialog closes and the activity does not
        // finish.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        assertFalse(this.main.isFinishing());
        assertPage(0);

        click(R.id.buttonQuit);
        dialog = (AlertDialog)ShadowAlertDialog.getLatestAlertDialog();
        // Uses an array so the anonymous SecurityManager can record the status passed to
        // System.exit.
        int[] exitStatus = { -1 };
        SecurityManager refuseExit = new SecurityManager()
        {
            @Override
            public void checkPermission(java.security.Permission permission)
            {
            }

            @Override
            public void checkExit(int status)
            {
                exitStatus[0] = status;
                // Throwing keeps the JVM, and with it the test run, alive; the exception surfaces
                // from the click and is caught below.
                throw new SecurityException("exit refused");
            }
        };
        System.setSecurityManager(refuseExit);
        try
        {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle(0);
        }
        catch (SecurityException expected)
        {
        }
        finally
        {
            System.setSecurityManager(null);
        }
        // The negative button exits with status 0 and finishes the activity.
        assertEquals(0, exitStatus[0]);
        assertTrue(this.main.isFinishing());
    }

    @Test
    public void pausingOnThePlayerReturnsToTheStartPageUnlessThePickerIsOpening()
    {
        click(R.id.enterbutton);
        this.mainController.pause().resume();
        idle(100);
        assertPage(0);

        click(R.id.enterbutton);
        // Opening the timer picker sets returnOnPause to 0, so the pause that follows keeps the
        // player page.
        click(R.id.button_set_timer);
        this.mainController.pause().resume();
        idle(100);
        assertPage(1);
    }
}
