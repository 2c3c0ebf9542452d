/*
 * When the ad library calls c on this listener, it asks MainActivity for a new ad request and then
 * opens the exit dialog.
 */
package pelmerio.kisasalanbiyae.part4.activities;

class ExitAdListener extends com.google.android.gms.ads.AdListener
{
    final MainActivity activity;

    ExitAdListener(MainActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void c()
    {
        this.activity.requestAd();
        this.activity.showExitDialog();
    }
}
