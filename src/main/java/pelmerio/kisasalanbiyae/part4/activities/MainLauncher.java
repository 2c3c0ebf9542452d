/*
 * Runnable that Splash posts with a delay. It starts MainActivity with a left-slide transition and
 * then finishes the splash, so Back cannot return to it.
 */
package pelmerio.kisasalanbiyae.part4.activities;

import android.content.Intent;

import pelmerio.kisasalanbiyae.part4.R;

class MainLauncher implements Runnable
{
    final Splash splash;

    MainLauncher(Splash splash)
    {
        this.splash = splash;
    }

    @Override
    public void run()
    {
        Intent mainIntent = new Intent(splash, MainActivity.class);
        splash.startActivity(mainIntent);
        splash.overridePendingTransition(R.anim.slide_in_left_activities, R.anim.slide_out_left_activities);
        splash.finish();
    }
}
