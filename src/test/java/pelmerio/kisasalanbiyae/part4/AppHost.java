/*
 * Base class for the app tests. Before each test it sets up fake media and a fake media store,
 * runs the splash screen through its wait, and starts MainActivity with the intent the splash
 * fired. Every test therefore begins on the main activity with the main looper drained. The
 * helpers act on that activity and drive the paused main looper, so clicks and key presses take
 * effect only once idle runs.
 */
package pelmerio.kisasalanbiyae.part4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import device.MediaStoreProvider;
import pelmerio.kisasalanbiyae.part4.activities.MainActivity;
import pelmerio.kisasalanbiyae.part4.activities.Splash;

/**
 * The host's part: a fresh process, the device's media (each clip lasts 10 s) and media store, and
 * the app started from its launcher activity.
 */
public abstract class AppHost
{
    protected static final int CLIP_MILLIS = 10000;
    protected Splash splash;
    protected MainActivity main;
    protected ActivityController<MainActivity> mainController;

    @Before
    public void startApp()
    {
        // This value is static, so it is set back to 1 before each test; otherwise an earlier
        // test's value would carry over.
        MainActivity.returnOnPause = 1;
        // A player given no clip yet has a duration of 0, as on a device.
        DataSource noClip = DataSource.toDataSource("");
        ShadowMediaPlayer.addMediaInfo(noClip, new ShadowMediaPlayer.MediaInfo(0, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.doSetDataSource(noClip));
        // Every other data source reports a 10 s clip, so seek bar maxima and clip ends are
        // measured against CLIP_MILLIS.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(CLIP_MILLIS, 0));
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        this.splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The splash starts the main activity after 2.5 s; StartTest checks that nothing has
        // started at 2.4 s.
        idle(2500);
        Intent started = shadowOf(this.splash).getNextStartedActivity();
        this.mainController = Robolectric.buildActivity(MainActivity.class, started).setup();
        this.main = this.mainController.get();
        idle(0);
    }

    protected <T extends View> T view(int id)
    {
        return this.main.findViewById(id);
    }

    protected Fragment page(int id)
    {
        return this.main.getFragmentManager().findFragmentById(id);
    }

    protected void click(int id)
    {
        view(id).performClick();
        // Gives posted work, such as page changes, 100 ms of looper time to run.
        idle(100);
    }

    protected void pressBack()
    {
        // Sends the key down and then up, as a real press would, since back handling may act on
        // either event.
        this.main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        this.main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    protected static void idle(long millis)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
