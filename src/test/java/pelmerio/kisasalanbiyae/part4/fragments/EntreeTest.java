/*
 * Checks the start page's buttons. Share app builds a text chooser with the app's store link.
 * Rate, more apps and follow open store pages; each falls back to the web store page, and then to
 * a toast, when nothing handles the intent. It also checks that both pages' ad views show the text
 * Ad.
 */
package pelmerio.kisasalanbiyae.part4.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pelmerio.kisasalanbiyae.part4.AppHost;
import pelmerio.kisasalanbiyae.part4.R;

@RunWith(RobolectricTestRunner.class)
public class EntreeTest extends AppHost
{
    private static final String STORE = "https://play.google.com/store/apps/";

    /**
     * Takes the next intent off the activity's started queue, so each call returns a newer one.
     */
    private Intent started()
    {
        return shadowOf(this.main).getNextStartedActivity();
    }

    private void assertSharesTheApp(Intent chooser)
    {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Soundboard Part 4", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(STORE + "details?id=pelmerio.kisasalanbiyae.part4", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareAppOffersTheStoreLinkAfterTheLoadedInterstitialCloses()
    {
        Entree entree = (Entree)page(R.id.fragmentEntree);
        // a() is true after the startup idle and false right after the click, before the share
        // intent is checked.
        assertTrue(entree.interstitialAd4.a());
        view(R.id.buttonShareApp).performClick();
        assertFalse(entree.interstitialAd4.a());
        assertSharesTheApp(started());

        // No ad is loaded now, so the action runs at once; the shown ad asked for a new one.
        view(R.id.buttonShareApp).performClick();
        assertSharesTheApp(started());
        idle(0);
        assertTrue(entree.interstitialAd4.a());
    }

    @Test
    public void rateOpensThisAppsStorePage()
    {
        click(R.id.rateappbutton);
        // Each store button opens a market URI. Activity checks are off here, so Robolectric
        // records the intent even though no app handles it.
        assertEquals(Uri.parse("market://details?id=pelmerio.kisasalanbiyae.part4"), started().getData());
    }

    @Test
    public void moreAppsOpensTheDevelopersStorePage()
    {
        click(R.id.moreappbutton);
        assertEquals(Uri.parse("market://developer?id=ExampleDeveloper"), started().getData());
    }

    @Test
    public void followOpensTheNextPartsStorePage()
    {
        click(R.id.buttonFollowUs);
        assertEquals(Uri.parse("market://details?id=kisasalanbiya.qisasanbiya.part5"), started().getData());
    }

    @Test
    public void withoutAStoreAppTheWebPageOpensAndWithoutEitherAToastSaysSo()
    {
        int[] buttons = { R.id.rateappbutton, R.id.moreappbutton, R.id.buttonFollowUs };
        String[] pages = { "details?id=pelmerio.kisasalanbiyae.part4", "developer?id=ExampleDeveloper",
                "details?id=kisasalanbiya.qisasanbiya.part5" };
        // With activity checks on, an intent that resolves to no activity throws
        // ActivityNotFoundException. At this point neither the market nor the web URI resolves, so
        // every button ends in the toast.
        shadowOf(this.main.getApplication()).checkActivities(true);
        for (int button : buttons)
        {
            // Reset so each button's toast is checked afresh, not one left by the previous button.
            ShadowToast.reset();
            click(button);
            assertEquals("Could not open Android market, please install the market app.", ShadowToast.getTextOfLatestToast());
        }
        for (String page : pages)
        {
            // Registers an activity for each web store page, so each button's fallback intent
            // resolves while its market intent still does not.
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "Browser";
            shadowOf(this.main.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(STORE + page)), browser);
        }
        for (int i = 0; i < buttons.length; i++)
        {
            click(buttons[i]);
            // The started intent is the web fallback, because the market intent threw first.
            assertEquals(Uri.parse(STORE + pages[i]), started().getData());
        }
    }

    @Test
    public void bothBannersAreAskedToLoad()
    {
        assertEquals("Ad", ((TextView)page(R.id.fragmentEntree).getView().findViewById(R.id.adView)).getText().toString());
        assertEquals("Ad", ((TextView)page(R.id.fragmentPlayer).getView().findViewById(R.id.adView)).getText().toString());
    }
}
