/*
 * Starts the tapped row's track. It sets playState to 1, which the next and previous listeners
 * require, and plays the sound. It points currentIndex at the track and updates the shared
 * subtitle. Finally it clears the old current track's style and marks this one as playing.
 */
package pelmerio.kisasalanbiyae.part4.adapters;

import android.view.View;
import android.view.animation.AnimationUtils;

import pelmerio.kisasalanbiyae.part4.R;
import pelmerio.kisasalanbiyae.part4.model.ItemViewHolder;
import pelmerio.kisasalanbiyae.part4.model.PlayerSettings;

class TrackClickListener implements View.OnClickListener {
    final RingtoneAdapter adapter;
    final PlayerSettings track;
    final ItemViewHolder holder;
    
    TrackClickListener(RingtoneAdapter adapter, PlayerSettings track, ItemViewHolder holder) {
        this.adapter = adapter;
        this.track = track;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.adapter.playState = 1;
        this.adapter.playerFragment.playTrack(this.track.getSoundResource());
        // getIndex() must equal the track's index in tracks, or next and previous step from the
        // wrong place.
        this.adapter.currentIndex = this.track.getIndex();
        System.out.println("TITLE    : " + this.adapter.context.getString(this.track.getTitleResource()) + " "  + this.adapter.currentIndex);
        this.holder.getSubtitle().setText(this.adapter.context.getString(this.track.getTitleResource()));
        this.holder.getSubtitle().startAnimation(AnimationUtils.loadAnimation(this.adapter.context, R.anim.scroltextview));
        // This clears the old currentTrack before it is replaced, and on the first tap that is the
        // placeholder the adapter starts with. Tapping the playing row again clears it here, and
        // the three lines below mark it playing again.
        this.adapter.resetTrackIcons();
        this.track.getStyle().setAnimationResource(R.anim.wave_animation);
        this.track.getStyle().setPlayState(1);
        this.track.getStyle().setTextColorResource(R.color.music_playing_text);
        this.adapter.currentTrack = this.track;
        System.out.println("CLIP ID : " + this.adapter.currentTrack.getIndex());
    }
}
