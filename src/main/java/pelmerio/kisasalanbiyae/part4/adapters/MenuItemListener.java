/*
 * Handles a choice in the row action popup for the track held by the parent MenuClickListener.
 * Items 1 to 3 copy the sound out and register it through the adapter's saveAsRingtone as the
 * default ringtone, notification or alarm, with a toast only on success. Item 4 opens a share
 * chooser for the raw sound resource.
 */
package pelmerio.kisasalanbiyae.part4.adapters;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.Toast;

import pelmerio.kisasalanbiyae.part4.R;
import pelmerio.kisasalanbiyae.part4.popup.ActionItemClickListener;
import pelmerio.kisasalanbiyae.part4.popup.ActionPopup;

class MenuItemListener implements ActionItemClickListener {
    final MenuClickListener parent;

    MenuItemListener(MenuClickListener menuClickListener) {
        this.parent = menuClickListener;
    }

    @Override
    public void onItemClick(ActionPopup source, int pos, int actionId) {
        this.parent.adapter.popupMenu.getAction(pos);

        // This works because TYPE_RINGTONE is 1 and TYPE_NOTIFICATION is 2, the same ids getView
        // gives these two popup items.
        if (actionId == RingtoneManager.TYPE_RINGTONE) {

            // The toast shows only when saveAsRingtone succeeds; a failure shows its own dialog
            // instead.
            if (this.parent.adapter.saveAsRingtone(this.parent.track, RingtoneManager.TYPE_RINGTONE)) {
                Toast.makeText(this.parent.adapter.context, this.parent.adapter.context.getString(R.string.setringtone), Toast.LENGTH_SHORT).show();
            }
        } else if (actionId == RingtoneManager.TYPE_NOTIFICATION) {

            if (this.parent.adapter.saveAsRingtone(this.parent.track, RingtoneManager.TYPE_NOTIFICATION)) {
                Toast.makeText(this.parent.adapter.context, this.parent.adapter.context.getString(R.string.setnotification), Toast.LENGTH_SHORT).show();
            }
        } else if (actionId == 3) {

            // Popup id 3 is the alarm item, but TYPE_ALARM is 4, so this branch tests the popup id
            // directly and passes the real type; id 4 means share.
            if (this.parent.adapter.saveAsRingtone(this.parent.track, RingtoneManager.TYPE_ALARM)) {
                Toast.makeText(this.parent.adapter.context, this.parent.adapter.context.getString(R.string.setalarm), Toast.LENGTH_SHORT).show();
            }

        } else if (actionId == 4) {
            //FILE PATH
            Uri uri = Uri.parse("android.resource://" +
                    this.parent.adapter.context.getApplicationContext().getPackageName() + "/" + this.parent.track.getSoundResource());
            // The stream is an android.resource URI made of the package name and the numeric raw
            // resource id of the track's sound.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("audio/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            this.parent.adapter.context.startActivity(Intent.createChooser(shareIntent, "Share Sound File"));
        }
    }
}
