/*
 * Splash screen that plays a frame animation on the loader image and then hands over to
 * MainActivity through MainLauncher. Back presses are swallowed, so the user cannot leave during
 * the wait.
 */
package pelmerio.kisasalanbiyae.part4.activities;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;

import pelmerio.kisasalanbiyae.part4.R;

public class Splash extends Activity
{
    /**
     * Schedule a launch task
     */
    private void scheduleLaunch()
    {
        // A 2500 ms delay. The Handler is created on the main thread in onCreate, so MainLauncher
        // also runs on the UI thread.
        new Handler().postDelayed(new MainLauncher(this), 2500);
    }

    @Override
    public void onBackPressed()
    {
        // Disable on back press
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ly_splash_screen);

        ImageView loader = (ImageView) this.findViewById(R.id.loader);
        loader.setBackgroundResource(R.drawable.loader_animation);
        // The cast holds only if the background set just above is an AnimationDrawable; otherwise
        // it throws ClassCastException.
        AnimationDrawable loaderAnimation = (AnimationDrawable) loader.getBackground();
        loaderAnimation.start();

        this.scheduleLaunch();
    }
}
