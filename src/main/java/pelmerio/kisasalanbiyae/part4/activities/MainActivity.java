/*
 * Runs the app's two pages from the fragments array, showing one at a time, and handles leaving
 * the app. onCreate sets a full-screen window, loads the main layout, fills the array with both
 * pages, shows page 0, and sets up interstitialAd with an ExitAdListener. currentPage records
 * which page is visible. The slide methods animate between pages and update it. Back and onPause
 * use it to go from page 1 to page 0. Back on page 0 leads either to interstitialAd.b() or to the
 * exit dialog.
 */
package pelmerio.kisasalanbiyae.part4.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.ab;
import android.support.v4.app.an;
import android.support.v4.app.r;
import android.support.v4.app.u;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.a.p;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.j;

import pelmerio.kisasalanbiyae.part4.R;

public class MainActivity extends u
{
    /**
     * Read by onPause: 1 means a pause on page 1 slides back to page 0. As a public static field,
     * one value is shared by every instance.
     */
    public static int returnOnPause = 1;
    ab fragmentManager;
    /**
     * The array index is the page number: 0 is R.id.fragmentEntree and 1 is R.id.fragmentPlayer,
     * filled by initFragments.
     */
    private r[] fragments;
    /**
     * Index of the visible page. showFragment and both slide methods set it; onBackPressed and
     * onPause branch on it.
     */
    public int currentPage;
    j interstitialAd;

    /**
     * Initialize the fragments in one place and hide them. The fragment order
     * corresponds to the page index
     * 
     */
    private void initFragments()
    {
        this.fragmentManager = this.f();
        this.fragments = new r[2];

        // initiate
        this.fragments[0] = this.fragmentManager.a(R.id.fragmentEntree);
        this.fragments[1] = this.fragmentManager.a(R.id.fragmentPlayer);
        // hide
        an ft = this.fragmentManager.a();
        for (r f : this.fragments) ft.b(f);
        ft.a();
    }

    /**
     * Switch to the selected page
     * 
     * @param position
     *            The page position
     */
    private void switchPage(int position)
    {
        // Only 0 and 1 lead to showFragment; any other position does nothing and leaves
        // currentPage unchanged.
        switch (position)
        {
            case 0:

                this.showFragment(0);
                break;
            case 1:

                this.showFragment(1);
                break;
            default:

                break;

        }

    }

    /**
     * Show the selected fragment and hide others
     * 
     * @param position
     *            Current fragment
     */
    private void showFragment(int position)
    {
        // position must be 0 or 1. Any other value throws ArrayIndexOutOfBoundsException at
        // fragments[position], after currentPage has already been set.
        this.currentPage = position;
        an ft = this.fragmentManager.a();

        // Every page gets ft.b and then only the chosen page gets ft.c, all in one transaction.
        for (r f : this.fragments) ft.b(f);
        ft.c(this.fragments[position]);
        ft.a();
    }

    final void requestAd()
    {
        // A fresh request is built on each call; it runs once from onCreate and again each time
        // ExitAdListener.c runs.
        AdRequest request = new com.google.android.gms.ads.f()
                .b("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .a();
        interstitialAd.a(request);
    }

    /**
     * The target page gets ft.c and the current page gets ft.b. currentPage is updated only at the
     * end, so the old index is still available while the transaction is built.
     */
    public void slideLeftTo(int position)
    {
        an ft = this.fragmentManager.a();
        ft.a(R.anim.slide_in_left_activities, R.anim.slide_out_left_activities);
        ft.c(this.fragments[position]);
        ft.b(this.fragments[this.currentPage]);
        ft.b();
        this.currentPage = position;
    }

    /**
     * Uses the same steps as slideLeftTo with the right-hand animations; onBackPressed and onPause
     * call it to move from page 1 to page 0.
     */
    public void slideRightTo(int position)
    {
        an ft = this.fragmentManager.a();
        ft.a(R.anim.slide_in_right, R.anim.slide_out_right);
        ft.c(this.fragments[position]);
        ft.b(this.fragments[this.currentPage]);
        ft.a();
        this.currentPage = position;
    }

    public void showExitDialog()
    {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.exit))
                .setMessage(getResources().getString(R.string.app_exit))
                .setPositiveButton(getResources().getString(R.string.app_exit_cancle),
                        new ExitCancelListener(this))
                .setNegativeButton(getResources().getString(R.string.app_exit_confirm),
                        new ExitConfirmListener(this))
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    @Override
    public void onBackPressed()
    {
        // Page 1 goes back to page 0. On page 0, interstitialAd.b() runs when interstitialAd.a()
        // is true; otherwise the exit dialog opens directly.
        switch (this.currentPage)
        {
            case 1:
                this.slideRightTo(0);
                break;
            case 0:
                if (this.interstitialAd.a()) this.interstitialAd.b();
                else
                    this.showExitDialog();
                break;
            // Any other currentPage value also opens the exit dialog.
            default:
                this.showExitDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android throws if a
        // feature is requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.setContentView(R.layout.main);
        com.facebook.r.a(getApplicationContext());
        p.a(this);
        this.initFragments();

        try
        {
            this.showFragment(0);
        } catch (Exception ex)
        {
            this.switchPage(0);
        }
        // Restore the saved state if there is one
        if (savedInstanceState != null) this.onRestoreInstanceState(savedInstanceState);

        // ExitAdListener is attached before the first requestAd, so the listener is already in
        // place when the first request goes out.
        this.interstitialAd = new j(this);
        this.interstitialAd.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        this.interstitialAd.a(new ExitAdListener(this));
        this.requestAd();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Pausing while on page 1 resets the screen to page 0, unless returnOnPause holds any
        // value other than 1.
        if (currentPage == 1 && returnOnPause == 1)
        {
            this.slideRightTo(0);
        }
    }
}
