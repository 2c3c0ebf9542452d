package pelmerio.kisasalanbiyae.part4;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import device.MediaStoreProvider;
import pelmerio.kisasalanbiyae.part4.activities.MainActivity;
import pelmerio.kisasalanbiyae.part4.activities.Splash;

/**
 * The host's part: a fresh process, the device's media (each clip lasts 3 s) and media store, and
 * the app started from its launcher activity.
 */
public abstract class AppHost
{
    protected static final int CLIP_MILLIS = 3000;
    protected Splash splash;
    protected MainActivity main;

    @Before
    public void startApp()
    {
        MainActivity.returnOnPause = 1;
        // A player given no clip yet has a duration of 0, as on a device.
        DataSource noClip = DataSource.toDataSource("");
        ShadowMediaPlayer.addMediaInfo(noClip, new ShadowMediaPlayer.MediaInfo(0, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.doSetDataSource(noClip));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(CLIP_MILLIS, 0));
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        this.splash = Robolectric.buildActivity(Splash.class).setup().get();
        idle(2500);
        Intent started = shadowOf(this.splash).getNextStartedActivity();
        if (started != null)
        {
            this.main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
            idle(0);
        }
    }

    protected static void idle(long millis)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
