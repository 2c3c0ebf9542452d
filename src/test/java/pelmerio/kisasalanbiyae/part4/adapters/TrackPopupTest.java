/*
 * Drives the popup that the more-options badge on the first grid row opens. Ringtone, Alarm and
 * Notification copy that clip's raw data to a file on external storage, record it in the media
 * store and make it the default sound. Share sends the clip's resource URI to a chooser. openPopup
 * gets the window through the application's shadow, and choose clicks the row holding the matching
 * title.
 */
package pelmerio.kisasalanbiyae.part4.adapters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pelmerio.kisasalanbiyae.part4.AppHost;
import pelmerio.kisasalanbiyae.part4.R;

@RunWith(RobolectricTestRunner.class)
public class TrackPopupTest extends AppHost
{
    private View badge;

    private PopupWindow openPopup()
    {
        click(R.id.enterbutton);
        GridView grid = view(R.id.grid);
        // Only the first row's badge is used, so every item acts on clip s00.
        this.badge = grid.getChildAt(0).findViewById(R.id.more_options);
        this.badge.performClick();
        idle(100);
        return shadowOf(this.main.getApplication()).getLatestPopupWindow();
    }

    private static void collectTitles(View view, List<TextView> titles)
    {
        // Collects depth first, so the list follows the items' order in the layout.
        if (view.getId() == R.id.tv_title)
        {
            titles.add((TextView)view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup)view).getChildCount(); i++)
        {
            collectTitles(((ViewGroup)view).getChildAt(i), titles);
        }
    }

    private static List<TextView> items(PopupWindow popup)
    {
        List<TextView> titles = new ArrayList<TextView>();
        collectTitles(popup.getContentView(), titles);
        return titles;
    }

    private void choose(String item)
    {
        PopupWindow popup = openPopup();
        for (TextView title : items(popup))
        {
            // The click goes to the title's parent, the row holding it. If no title matches,
            // nothing is clicked and the isShowing check below fails.
            if (title.getText().toString().equals(item))
            {
                ((View)title.getParent()).performClick();
            }
        }
        idle(100);
        // Every item must close the popup after its action.
        assertFalse(popup.isShowing());
    }

    private File copyOfClip()
    {
        // The file name is built from the integer id R.string.s1, not from the string's text.
        return new File(Environment.getExternalStorageDirectory(), "media/audio/ringtones/" + R.string.s1 + ".mp3");
    }

    private Cursor rowsOfClip()
    {
        String path = copyOfClip().getAbsolutePath();
        // Matches rows whose DATA column equals the copy's absolute path.
        return this.main.getContentResolver().query(MediaStore.Audio.Media.getContentUriForPath(path), null,
                MediaStore.Audio.Media.DATA + " = ?", new String[] { path }, null);
    }

    private void assertDefaultSound(String setting, int ringtone, int notification, int alarm)
    {
        try (Cursor rows = rowsOfClip())
        {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals(ringtone, rows.getInt(rows.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_RINGTONE)));
            assertEquals(notification, rows.getInt(rows.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_NOTIFICATION)));
            assertEquals(alarm, rows.getInt(rows.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_ALARM)));
            // The setting must hold the row's content URI: the volume's audio URI with the row's
            // _ID appended.
            Uri row = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUriForPath(copyOfClip().getAbsolutePath()),
                    rows.getLong(rows.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)));
            assertEquals(row.toString(), Settings.System.getString(this.main.getContentResolver(), setting));
        }
    }

    @Test
    public void theBadgeOpensThePopupByItWithFourItems()
    {
        PopupWindow popup = openPopup();
        assertTrue(popup.isShowing());
        List<String> titles = new ArrayList<String>();
        for (TextView title : items(popup))
        {
            titles.add(title.getText().toString());
        }
        assertEquals(List.of("Ringtone", "Notification", "Alarm", "Share"), titles);

        int[] at = new int[2];
        this.badge.getLocationOnScreen(at);
        // The root view's layout params are the WindowManager params the popup was added with, and
        // they hold its screen position.
        WindowManager.LayoutParams place = (WindowManager.LayoutParams)popup.getContentView().getRootView().getLayoutParams();
        // The popup's top must sit at the badge's bottom edge, and its horizontal span must cover
        // the badge's centre.
        assertEquals(at[1] + this.badge.getHeight(), place.y);
        assertTrue(place.x <= at[0] + this.badge.getWidth() / 2);
        assertTrue(place.x + popup.getContentView().getMeasuredWidth() >= at[0] + this.badge.getWidth() / 2);
    }

    @Test
    public void ringtoneAlarmAndNotificationCopyTheClipAndMakeItTheDefaultSound() throws IOException
    {
        choose("Ringtone");
        assertEquals("Set as ringtone", ShadowToast.getTextOfLatestToast());
        try (InputStream clip = this.main.getResources().openRawResource(R.raw.s00))
        {
            // The copy must match the raw clip byte for byte.
            assertArrayEquals(clip.readAllBytes(), Files.readAllBytes(copyOfClip().toPath()));
        }
        assertDefaultSound(Settings.System.RINGTONE, 1, 0, 0);

        // The flags build up on the one row. After Alarm it keeps IS_RINGTONE 1 and gains IS_ALARM
        // 1; after Notification all three are 1, and the count stays 1.
        choose("Alarm");
        assertEquals("Set as alarm sound", ShadowToast.getTextOfLatestToast());
        assertDefaultSound(Settings.System.ALARM_ALERT, 1, 0, 1);

        choose("Notification");
        assertEquals("Set as notification sound", ShadowToast.getTextOfLatestToast());
        assertDefaultSound(Settings.System.NOTIFICATION_SOUND, 1, 1, 1);
    }

    @Test
    public void aClipThatCannotBeCopiedShowsADialogAndIsNotRecorded() throws IOException
    {
        // A file where the folder should be: the copy cannot be written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "media").createNewFile());
        choose("Ringtone");
        assertEquals("Could not write to the memory card!",
                shadowOf((AlertDialog)ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // When the copy fails, nothing reaches the media store, so the query finds no row.
        try (Cursor rows = rowsOfClip())
        {
            assertEquals(0, rows.getCount());
        }
    }

    @Test
    public void shareOffersTheClipAsAudio()
    {
        choose("Share");
        Intent chooser = shadowOf(this.main).getNextStartedActivity();
        assertEquals("Share Sound File", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the SEND intent as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("audio/*", share.getType());
        assertEquals(Uri.parse("android.resource://pelmerio.kisasalanbiyae.part4/" + R.raw.s00),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void pausingThePlayerDismissesThePopup()
    {
        PopupWindow popup = openPopup();
        // Pause alone, with no resume or idle, must already have closed the popup.
        this.mainController.pause();
        assertFalse(popup.isShowing());
    }
}
