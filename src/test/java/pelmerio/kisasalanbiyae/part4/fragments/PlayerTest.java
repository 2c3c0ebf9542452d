/*
 * Covers the player page: tapping grid rows, play/pause and stop, the seek bar, next and previous,
 * the four repeat modes at clip end, and the sleep timer chosen in TimerItemsActivity. Clips last
 * CLIP_MILLIS, so idle(CLIP_MILLIS) runs a clip to its end. The picker is run by hand: openPicker
 * builds the activity from the request MainActivity started, and returnFrom feeds the picker's
 * result back, so openPicker must come first.
 */
package pelmerio.kisasalanbiyae.part4.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Set;

import kankan.wheel.widget.WheelView;

import pelmerio.kisasalanbiyae.part4.AppHost;
import pelmerio.kisasalanbiyae.part4.R;
import pelmerio.kisasalanbiyae.part4.activities.MainActivity;
import pelmerio.kisasalanbiyae.part4.activities.TimerItemsActivity;
import pelmerio.kisasalanbiyae.part4.model.PlayerSettings;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends AppHost
{
    private PlayerFragment player;
    /**
     * Set by openPicker and read by returnFrom and the request code check.
     */
    private ShadowActivity.IntentForResult request;

    private void openPlayer()
    {
        click(R.id.enterbutton);
        this.player = (PlayerFragment)page(R.id.fragmentPlayer);
    }

    private View row(int position)
    {
        GridView grid = view(R.id.grid);
        // Grid children are only the visible rows, so the adapter position is shifted by the first
        // visible one.
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    private void assertPlaying(int clip, String title)
    {
        assertTrue(this.player.getMediaPlayer().isPlaying());
        // Each clip plays from the app's resource URI with its raw id appended.
        assertEquals(DataSource.toDataSource("android.resource://pelmerio.kisasalanbiyae.part4/" + clip),
                shadowOf(this.player.getMediaPlayer()).getDataSource());
        assertEquals(title, ((TextView)view(R.id.music_playing)).getText().toString());
    }

    private void assertRowPlaying(int position, boolean playing)
    {
        int colour = this.main.getColor(playing ? R.color.music_playing_text : R.color.music_not_playing_text);
        assertEquals(colour, ((TextView)row(position).findViewById(R.id.textview1)).getCurrentTextColor());
        // A playing row's indicator is an AnimationDrawable; any other background counts as not
        // playing.
        assertEquals(playing, row(position).findViewById(R.id.Layout_isplaying).getBackground() instanceof AnimationDrawable);
    }

    private void tapRow(int position)
    {
        row(position).performClick();
        idle(100);
    }

    private int backgroundOf(int id)
    {
        // Reports which drawable resource the background was created from, so tests compare ids
        // rather than drawable objects.
        return shadowOf(view(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void tappingARowPlaysItsClipAndMarksTheRow()
    {
        openPlayer();
        tapRow(0);
        assertPlaying(R.raw.s00, "Clip 1");
        assertRowPlaying(0, true);

        tapRow(1);
        assertPlaying(R.raw.s01, "Clip 2");
        assertRowPlaying(0, false);
        assertRowPlaying(1, true);

        click(R.id.ButtonPlayStop);
        // This paused player is kept so the test can check that tapping another row releases it
        // (state END) instead of reusing it.
        MediaPlayer paused = this.player.getMediaPlayer();
        tapRow(2);
        assertPlaying(R.raw.s02, "Clip 3");
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());
    }

    @Test
    public void aPlayingRowsSettingsCanBeSerialized() throws IOException, ClassNotFoundException
    {
        openPlayer();
        tapRow(0);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
            // Row 0's item is serialized while it plays, so its play state 1 and playing text
            // colour must survive the round trip.
            out.writeObject(this.player.gridAdapter.getItem(0));
        }
        PlayerSettings copy = (PlayerSettings)new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(R.raw.s00, copy.getSoundResource());
        assertEquals(1, copy.getStyle().getPlayState());
        assertEquals(R.color.music_playing_text, copy.getStyle().getTextColorResource());
    }

    @Test
    public void playPauseTogglesAndTheSeekBarFollowsAndSeeksWhilePlaying()
    {
        openPlayer();
        tapRow(0);
        SeekBar bar = view(R.id.seekBar);
        assertEquals(CLIP_MILLIS, bar.getMax());
        int progress = bar.getProgress();
        idle(1000);
        // The bar tracks playback: after one second the progress has moved by exactly 1000.
        assertEquals(progress + 1000, bar.getProgress());

        click(R.id.ButtonPlayStop);
        assertFalse(this.player.getMediaPlayer().isPlaying());
        assertEquals(R.drawable.play, backgroundOf(R.id.ButtonPlayStop));
        int position = this.player.getMediaPlayer().getCurrentPosition();
        // While paused, a touch on the bar must not move the player, so the position stays where
        // pause left it.
        bar.setProgress(100);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(position, this.player.getMediaPlayer().getCurrentPosition());

        click(R.id.ButtonPlayStop);
        assertTrue(this.player.getMediaPlayer().isPlaying());
        assertEquals(R.drawable.pause, backgroundOf(R.id.ButtonPlayStop));
        // While playing, the same touch seeks the player to the bar's 7500 ms.
        bar.setProgress(7500);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(0);
        assertEquals(7500, this.player.getMediaPlayer().getCurrentPosition());
    }

    @Test
    public void nextAndPreviousWrapRoundAndWaitForAFirstTap()
    {
        openPlayer();
        // Before any row is tapped, next and previous show only a toast and start nothing.
        click(R.id.buttonnext);
        assertEquals("Tap a clip first", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(R.id.buttonprevious);
        assertEquals("Tap a clip first", ShadowToast.getTextOfLatestToast());
        assertFalse(this.player.getMediaPlayer().isPlaying());

        tapRow(0);
        // From Clip 1, previous wraps to the last clip, s11 (Clip 12), so the grid holds 12 clips;
        // two nexts from Clip 11 then go to 12 and wrap to 1.
        click(R.id.buttonprevious);
        assertPlaying(R.raw.s11, "Clip 12");
        click(R.id.buttonprevious);
        assertPlaying(R.raw.s10, "Clip 11");
        click(R.id.buttonnext);
        click(R.id.buttonnext);
        assertPlaying(R.raw.s00, "Clip 1");
        click(R.id.buttonnext);
        assertPlaying(R.raw.s01, "Clip 2");
        assertRowPlaying(0, false);
        assertRowPlaying(1, true);
    }

    @Test
    public void repeatCyclesItsFourModes()
    {
        openPlayer();
        int[] images = { R.drawable.repeat_all, R.drawable.repeat_one, R.drawable.shuffle, R.drawable.no_repeat };
        for (int mode = 0; mode < images.length; mode++)
        {
            click(R.id.buttonrepeat);
            // The mode starts at 0, and clicks move it to 1, 2, 3, 0; mode 1 shows repeat_all, 2
            // repeat_one, 3 shuffle and 0 no_repeat.
            assertEquals((mode + 1) % 4, this.player.repeatMode);
            assertEquals(images[mode], backgroundOf(R.id.buttonrepeat));
        }
    }

    @Test
    public void whenAClipEndsTheRepeatModeChoosesWhatPlaysNext()
    {
        openPlayer();
        tapRow(0);
        // In mode 0 the end of a clip stops playback and rewinds the player, the seek bar and the
        // button.
        idle(CLIP_MILLIS);
        assertFalse(this.player.getMediaPlayer().isPlaying());
        assertEquals(0, this.player.getMediaPlayer().getCurrentPosition());
        assertEquals(0, ((SeekBar)view(R.id.seekBar)).getProgress());
        assertEquals(R.drawable.play, backgroundOf(R.id.ButtonPlayStop));

        // Mode 1 plays the next clip when one ends: previous from Clip 1 starts Clip 12, whose end
        // wraps to Clip 1, then Clip 2.
        click(R.id.buttonrepeat);
        tapRow(0);
        click(R.id.buttonprevious);
        idle(CLIP_MILLIS);
        assertPlaying(R.raw.s00, "Clip 1");
        idle(CLIP_MILLIS);
        assertPlaying(R.raw.s01, "Clip 2");
        // Clips keep advancing while the start page shows: two more ends move Clip 2 on to Clip 4.
        click(R.id.settings);
        idle(2 * CLIP_MILLIS);
        assertPlaying(R.raw.s03, "Clip 4");
        click(R.id.enterbutton);

        // Mode 2 replays the same clip, so three ends still leave Clip 4.
        click(R.id.buttonrepeat);
        idle(3 * CLIP_MILLIS);
        assertPlaying(R.raw.s03, "Clip 4");

        // Mode 3, shown as shuffle, must never stop over 20 ends and must play more than three
        // different clips.
        click(R.id.buttonrepeat);
        Set<DataSource> played = new HashSet<DataSource>();
        for (int clip = 0; clip < 20; clip++)
        {
            idle(CLIP_MILLIS);
            assertTrue(this.player.getMediaPlayer().isPlaying());
            played.add(shadowOf(this.player.getMediaPlayer()).getDataSource());
        }
        assertTrue(played.size() > 3);
    }

    private TimerItemsActivity openPicker()
    {
        click(R.id.button_set_timer);
        // MainActivity starts the picker for a result; the activity is built here from that
        // request's intent, as the system would build it.
        this.request = shadowOf(this.main).getNextStartedActivityForResult();
        return Robolectric.buildActivity(TimerItemsActivity.class, this.request.intent).setup().get();
    }

    private void returnFrom(TimerItemsActivity picker)
    {
        // Delivers the picker's result code and data back to MainActivity against the original
        // request.
        shadowOf(this.main).receiveResult(this.request.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        idle(100);
    }

    private void chooseTimer(int choice)
    {
        // Picks wheel item choice and confirms it. From these tests, index 2 is 5 min, 7 shows
        // --:-- and 8 leaves 00:00 with no countdown.
        TimerItemsActivity picker = openPicker();
        ((WheelView)picker.findViewById(R.id.country)).setCurrentItem(choice);
        picker.findViewById(R.id.button_set).performClick();
        returnFrom(picker);
    }

    private String timeLabel()
    {
        return ((TextView)view(R.id.TimeTextView)).getText().toString();
    }

    private static String itemText(WheelView wheel, int row)
    {
        return ((TextView)wheel.getChildAt(row)).getText().toString();
    }

    private static void drag(WheelView wheel, int items)
    {
        // Moves the finger by items thirds of the wheel's height; for example, items = -2 drags
        // from h/2 down to h/2 + 2h/3.
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, y - items * wheel.getHeight() / 3f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y - items * wheel.getHeight() / 3f, 0));
    }

    @Test
    public void theSleepTimerPickedOnTheWheelCountsDownAndStopsPlayback()
    {
        openPlayer();
        click(R.id.buttonrepeat);
        tapRow(0);
        TimerItemsActivity picker = openPicker();
        // Opening the picker sets returnOnPause to 0, so leaving for the picker keeps the player
        // page; it is back to 1 once the result arrives.
        assertEquals(0, MainActivity.returnOnPause);
        assertEquals(1, this.request.requestCode);
        WheelView wheel = picker.findViewById(R.id.country);
        assertEquals("30 sec", itemText(wheel, 0));
        assertEquals("1 min", itemText(wheel, 1));
        assertEquals("5 min", itemText(wheel, 2));
        drag(wheel, -2);
        // Dragging two rows down shows Disable just before 30 sec, so the wheel wraps; one row up
        // then brings 30 sec to row 1.
        assertEquals("Disable", itemText(wheel, 1));
        drag(wheel, 1);
        assertEquals("30 sec", itemText(wheel, 1));
        picker.findViewById(R.id.button_set).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The extra carries the wheel index (0 for 30 sec), not a number of seconds.
        assertEquals(0, shadowOf(picker).getResultIntent().getIntExtra("time", -1));
        assertTrue(picker.isFinishing());

        returnFrom(picker);
        // Index 0 shows 00:30 and counts down once a second; at 00:00 playback stops and rewinds,
        // even in repeat mode 1.
        assertEquals("00:30", timeLabel());
        assertEquals(R.drawable.timer_actif, backgroundOf(R.id.button_set_timer));
        assertEquals(1, MainActivity.returnOnPause);
        idle(1000);
        assertEquals("00:29", timeLabel());
        idle(29000);
        assertEquals("00:00", timeLabel());
        assertFalse(this.player.getMediaPlayer().isPlaying());
        assertEquals(0, this.player.getMediaPlayer().getCurrentPosition());
        assertEquals(R.drawable.timer_inactif, backgroundOf(R.id.button_set_timer));
    }

    @Test
    public void cancelReturnsNoChoiceAndUnlimitedAndDisableStartNoCountdown()
    {
        openPlayer();
        TimerItemsActivity picker = openPicker();
        picker.findViewById(R.id.button_cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        // Cancel sets no result intent, and MainActivity must then leave the timer off.
        assertNull(shadowOf(picker).getResultIntent());
        returnFrom(picker);
        assertEquals("00:00", timeLabel());
        assertEquals(R.drawable.timer_inactif, backgroundOf(R.id.button_set_timer));

        chooseTimer(7);
        idle(2000);
        assertEquals("--:--", timeLabel());
        chooseTimer(8);
        idle(2000);
        assertEquals("00:00", timeLabel());
    }

    @Test
    public void stopRewindsAndCancelsTheTimer()
    {
        openPlayer();
        tapRow(0);
        chooseTimer(2);
        assertEquals("05:00", timeLabel());
        idle(1000);
        assertEquals("04:59", timeLabel());

        // Stop rewinds and also ends the countdown: two seconds later the label reads 00:00, not
        // 04:57.
        click(R.id.media_stop);
        assertFalse(this.player.getMediaPlayer().isPlaying());
        assertEquals(0, this.player.getMediaPlayer().getCurrentPosition());
        assertEquals(0, ((SeekBar)view(R.id.seekBar)).getProgress());
        assertEquals(R.drawable.play, backgroundOf(R.id.ButtonPlayStop));
        idle(2000);
        assertEquals("00:00", timeLabel());
    }
}
