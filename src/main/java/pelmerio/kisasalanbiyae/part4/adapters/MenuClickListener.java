/*
 * Opens the adapter's one shared action popup for this row's track, pointing the popup's item
 * listener at this track each time before showing it anchored to the tapped view.
 */
package pelmerio.kisasalanbiyae.part4.adapters;

import android.view.View;

import pelmerio.kisasalanbiyae.part4.model.PlayerSettings;

class MenuClickListener implements View.OnClickListener {
    final RingtoneAdapter adapter;
    final PlayerSettings track;

    MenuClickListener(RingtoneAdapter adapter, PlayerSettings track) {
        this.adapter = adapter;
        this.track = track;

    }

    @Override
    public void onClick(View view) {
        this.adapter.popupMenu.setOnActionItemClickListener(new MenuItemListener(this));
        this.adapter.popupMenu.show(view);
        this.adapter.popupMenu.setAnimationStyle(5);

    }
}
