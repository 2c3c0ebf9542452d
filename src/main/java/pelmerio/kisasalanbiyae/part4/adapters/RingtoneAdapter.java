package pelmerio.kisasalanbiyae.part4.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Random;

import pelmerio.kisasalanbiyae.part4.R;
import pelmerio.kisasalanbiyae.part4.activities.MainActivity;
import pelmerio.kisasalanbiyae.part4.fragments.PlayerFragment;
import pelmerio.kisasalanbiyae.part4.model.ItemViewHolder;
import pelmerio.kisasalanbiyae.part4.model.PlayerSettings;
import pelmerio.kisasalanbiyae.part4.popup.ActionItem;
import pelmerio.kisasalanbiyae.part4.popup.ActionPopup;

/**
 * List adapter over a fixed PlayerSettings array; it also drives the player fragment's completion
 * and next/previous handlers and a popup that sets a track as ringtone, notification or alarm, or
 * shares it.
 */
public class RingtoneAdapter extends ArrayAdapter implements Serializable {
    public ActionPopup popupMenu;
    Context context;
    PlayerFragment playerFragment;
    int itemLayout;
    int currentIndex;
    // becomes 1 once a track has been started from the list
    int playState = 0;
    private MainActivity mainActivity;
    PlayerSettings[] tracks = null;
    /**
     * A placeholder, so resetTrackIcons has an object to act on before any track has been picked.
     */
    PlayerSettings currentTrack = new PlayerSettings();

    public RingtoneAdapter(Context context, int resource, PlayerSettings[] objects, PlayerFragment playerFragment, MainActivity mainActivity) {
        super(context, resource, objects);
        itemLayout = resource;
        this.context = context;
        this.tracks = objects;
        this.playerFragment = playerFragment;
        this.mainActivity = mainActivity;

    }

    /**
     * Both ends are inclusive: randomInRange(0, 4) gives nextInt(5) + 0, so 0 to 4. If min > max,
     * nextInt throws IllegalArgumentException.
     */
    public static int randomInRange(int min, int max) {
        Random rand = new Random();
        int randomNum = rand.nextInt((max - min) + 1) + min;
        return randomNum;

    }

    private void showMessage(String message) {
        new AlertDialog.Builder(context).setMessage(message).show();
    }

    //reset the playing state of the current track in the ListView
    public void resetTrackIcons() {
        // Only currentTrack is touched, so call this before currentTrack is replaced, or the old
        // row keeps its playing look.
        currentTrack.getStyle().setAnimationResource(R.drawable.ic_empty);
        currentTrack.getStyle().setPlayState(0);
        currentTrack.getStyle().setTextColorResource(R.color.music_not_playing_text);
        notifyDataSetChanged();


    }

    /**
     * Copies the track's raw resource to external storage, registers it with MediaStore and makes
     * it the default sound for type, a RingtoneManager TYPE_ constant. It returns false after
     * showing a dialog if the copy or the registration throws.
     */
    boolean saveAsRingtone(PlayerSettings track, int type) {

        String[] projection;
        String selection;
        Cursor cursor;
        String is_music;
        String is_notification;
        String is_alarm;
        boolean bool_music = false;
        boolean bool_isringtone = false;
        boolean bool_alarm = false;
        boolean bool_notification = false;
        Uri newUri;
        File newSoundFile;
        is_music = null;
        is_alarm = null;
        is_notification = null;
        String is_ringtone = null;

        // This is opened before the try, so an unknown resource id throws out of this method
        // instead of reaching the dialog.
        InputStream in = context.getResources().openRawResource(track.getSoundResource());
        OutputStream out = null;
        System.out.println("RESOURCE ID : " + track.getSoundResource());

        try {

            System.out.println("RESOURCE ID : " + track.getSoundResource());

            // The file name is the getTitleResource() value as text, e.g. 42 gives "42.mp3" under
            // media/audio/ringtones/.
            newSoundFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/media/audio/ringtones/", String.format("%s.mp3", track.getTitleResource()));


            File parent = newSoundFile.getParentFile();
            Log.w("dir", parent.getAbsolutePath());
            // mkdirs creates any missing parent directories, not just the last one.
            if (!parent.exists()) {
                parent.mkdirs();
            }

            System.out.println("test3");
            out = new FileOutputStream(newSoundFile);

            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();

        } catch (Exception e) {
            // Both streams are closed on failure too; an error while closing changes nothing here.
            try {
                in.close();
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignored) {
            }
            Log.w("error", e.getMessage());
            showMessage("Could not write to the memory card!");
            return false;
        }
        //until here, we've either failed or succeed, in the later case we continue-

        //now we'll just create the Uri...
        newUri = MediaStore.Audio.Media.getContentUriForPath(newSoundFile.getAbsolutePath());

        //now that we got the Uri, we'll put all the info into a ContentValues object
        //and use it to add the info to the new sound file that we created eariler
        projection = new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_ALARM, MediaStore.Audio.Media.IS_MUSIC, MediaStore.Audio.Media.IS_NOTIFICATION};
        // The existing row is looked up by absolute file path, which is the same key the delete
        // below uses.
        selection = MediaStore.Audio.Media.DATA + " = ?";
        cursor = this.context.getContentResolver().query(newUri, projection, selection, new String[]{newSoundFile.getAbsolutePath()}, null);
        //now, let's see if there is already such a sound file in the device's database
        //and if so, we check its type value

        // A null cursor leaves every flag unread, as an empty one does.
        while (cursor != null && cursor.moveToNext()) {
            is_ringtone = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE));
            is_alarm = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.IS_ALARM));
            is_notification = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.IS_NOTIFICATION));
            is_music = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC));


        }
        if (cursor != null) {
            cursor.close();
        }
        // MediaStore keeps these flags as "1" or "0". A null or any other value counts as false.
        if (is_ringtone != null) {
            if (is_ringtone.equals("1")) {
                bool_isringtone = true;
            }
        }
        if (is_alarm != null) {
            if (is_alarm.equals("1")) {
                bool_alarm = true;
            }
        }
        if (is_notification != null) {
            if (is_notification.equals("1")) {
                bool_notification = true;
            }
        }
        if (is_music != null) {
            if (is_music.equals("1")) {
                bool_music = true;
            }
        }
        // The requested type is added on top of the flags read back, so a file already marked as a
        // ringtone and now set as an alarm keeps both. Any other type leaves the flags as read.
        switch (type) {
            case RingtoneManager.TYPE_RINGTONE:
                bool_isringtone = true;
                break;
            case RingtoneManager.TYPE_NOTIFICATION:
                bool_notification = true;
                break;
            case RingtoneManager.TYPE_ALARM:
                bool_alarm = true;
                break;
        }
        try {
            //get all the info about our new file to be put in the database
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, newSoundFile.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, track.getTitleResource());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put(MediaStore.Audio.Media.ARTIST, "SoundBoard");
            values.put(MediaStore.Audio.Media.IS_RINGTONE, bool_isringtone);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, bool_notification);
            values.put(MediaStore.Audio.Media.IS_ALARM, bool_alarm);
            values.put(MediaStore.Audio.Media.IS_MUSIC, bool_music);

            //check if the file exists in the database and , if so, delete the record
            context.getContentResolver().delete(newUri, MediaStore.MediaColumns.DATA + " = ?", new String[]{newSoundFile.getAbsolutePath()});
            //put the info
            //this function returns a new Uri which we can use to set the ringtone
            Uri newerUri = context.getContentResolver().insert(newUri, values);

            // newerUri comes from the insert above, so the default points at the fresh row and not
            // the deleted one.
            RingtoneManager.setActualDefaultRingtoneUri(context, type, newerUri);
        } catch (Exception e) {

            Log.w("error", e.getMessage());
            showMessage("Unable to set audio");
            return false;
        }

        return true;


    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // The row comes from tracks, not getItem, so tracks must stay the same array passed to
        // super.
        final PlayerSettings row = tracks[position];
        ItemViewHolder holder;
        // Rows are reused. The holder is built once per inflated view and read back from the tag
        // afterwards.
        if (convertView == null) {

            LayoutInflater inflater = ((Activity) this.context).getLayoutInflater();
            convertView = inflater.inflate(itemLayout, parent, false);

            holder = new ItemViewHolder((ImageView) convertView.findViewById(R.id.imgIcon),
                    (ImageView) convertView.findViewById(R.id.more_options),
                    (RelativeLayout) convertView.findViewById(R.id.musiclayout),
                    (TextView) convertView.findViewById(R.id.textview1),
                    (TextView) mainActivity.findViewById(R.id.music_playing),
                    (LinearLayout) convertView.findViewById(R.id.Layout_isplaying)
            );

            convertView.setTag(holder);

        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        holder.getTitle().setText(row.getTitleResource());
        holder.getFooter().setBackgroundResource(row.getStyle().getAnimationResource());
        // The listeners always set play state 1 together with R.anim.wave_animation, which is why
        // the background can be cast to AnimationDrawable here.
        if (row.getStyle().getPlayState() == 1) {
            ((AnimationDrawable) holder.getFooter().getBackground()).start();
            notifyDataSetChanged();
        }
        holder.getTitle().setTextColor(this.mainActivity.getResources().getColor(row.getStyle().getTextColorResource()));


        // The popup is built once and kept in one shared field, so the popup that is showing is
        // the one PlayerFragment dismisses on pause. Ids 1 to 4 must match the checks in
        // MenuItemListener.
        if (this.popupMenu == null) {
            this.popupMenu = new ActionPopup(mainActivity, 0);
            ActionItem ringtone = new ActionItem(1, this.context.getString(R.string.ringtone), this.context.getResources().getDrawable(R.drawable.ringtone));
            ActionItem notification = new ActionItem(2, this.context.getString(R.string.notification), this.context.getResources().getDrawable(R.drawable.notification));
            ActionItem alarm = new ActionItem(3, this.context.getString(R.string.alarm), this.context.getResources().getDrawable(R.drawable.alarm));
            ActionItem share = new ActionItem(4, this.context.getString(R.string.shareTrack), this.context.getResources().getDrawable(R.drawable.share_track));

            this.popupMenu.addActionItem(ringtone);
            this.popupMenu.addActionItem(notification);
            this.popupMenu.addActionItem(alarm);
            this.popupMenu.addActionItem(share);
        }


        holder.getBadge().setOnClickListener(new MenuClickListener(this, row));


        holder.getContainer().setOnClickListener(new TrackClickListener(this, row, holder));

        // The media player and the player's buttons get new listeners on every getView, so the
        // last bound holder wins. Because the subtitle is shared, any holder updates the same
        // view.
        this.playerFragment.getMediaPlayer().setOnCompletionListener(new PlaybackCompletionListener(this, holder));

        this.playerFragment.nextButton.setOnClickListener(new NextClickListener(this, holder));

        this.playerFragment.previousButton.setOnClickListener(new PreviousClickListener(this, holder));

        // row.iconResource is used as an image resource id.
        holder.getIcon().setImageResource(row.iconResource);
        System.out.println("POSITION_LAST : " + position);
        return convertView;

    }


}
