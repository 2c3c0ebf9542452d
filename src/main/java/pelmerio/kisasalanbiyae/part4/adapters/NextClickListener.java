/*
 * Moves to the following track when the player's next button is tapped, but only once a track has
 * been started from the list (playState 1); before that it shows a toast. It plays the new sound
 * through the player fragment, writes its title to the shared subtitle, and marks its style as
 * playing. It then clears the old current track and records the new one, wrapping from the last
 * index to the first.
 */
package pelmerio.kisasalanbiyae.part4.adapters;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import pelmerio.kisasalanbiyae.part4.R;
import pelmerio.kisasalanbiyae.part4.fragments.PlayerFragment;
import pelmerio.kisasalanbiyae.part4.model.ItemViewHolder;
import pelmerio.kisasalanbiyae.part4.model.PlayerSettings;

class NextClickListener implements View.OnClickListener {
	final ItemViewHolder holder;
	final RingtoneAdapter adapter;

	NextClickListener(RingtoneAdapter adapter, ItemViewHolder holder) {

		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		PlayerSettings nextTrack;
		if (this.adapter.playState == 1) {

			// Wraps around: with lastTrackIndex 9 and currentIndex 9, the else branch sets the
			// index to 0 and plays tracks[0].
			if (this.adapter.currentIndex < PlayerFragment.lastTrackIndex) {
				nextTrack = this.adapter.tracks[this.adapter.currentIndex + 1];
				this.adapter.playerFragment.playTrack(nextTrack.getSoundResource());
				this.holder.getSubtitle().setText(this.adapter.context.getString(nextTrack.getTitleResource()));
				this.holder.getSubtitle().startAnimation(AnimationUtils.loadAnimation(this.adapter.context, R.anim.scroltextview));
				nextTrack.getStyle().setAnimationResource(R.anim.wave_animation);
				nextTrack.getStyle().setPlayState(1);
				nextTrack.getStyle().setTextColorResource(R.color.music_playing_text);
				// This must run before currentTrack is reassigned below, because resetTrackIcons
				// clears whatever currentTrack is; in the other order it would clear the track
				// just marked as playing.
				this.adapter.resetTrackIcons();
				this.adapter.currentTrack = nextTrack;
				// The index moves forward only after tracks[currentIndex + 1] has been read, so it
				// ends up equal to the new track's position.
				this.adapter.currentIndex++;

			} else {
				this.adapter.currentIndex = 0;
				nextTrack = this.adapter.tracks[this.adapter.currentIndex];
				this.adapter.playerFragment.playTrack(nextTrack.getSoundResource());
				this.holder.getSubtitle().setText(this.adapter.context.getString(nextTrack.getTitleResource()));
				this.holder.getSubtitle().startAnimation(AnimationUtils.loadAnimation(this.adapter.context, R.anim.scroltextview));
				nextTrack.getStyle().setAnimationResource(R.anim.wave_animation);
				nextTrack.getStyle().setPlayState(1);
				nextTrack.getStyle().setTextColorResource(R.color.music_playing_text);
				this.adapter.resetTrackIcons();
				this.adapter.currentTrack = nextTrack;
			}

		} else {
			// clip is not playing - alert user
			Toast.makeText(this.adapter.context, this.adapter.context.getString(R.string.first_time_next_previous),
					Toast.LENGTH_SHORT).show();

		}
	}

}
