/*
 * Moves to the preceding track when the player's previous button is tapped, but only once a track
 * has been started from the list (playState 1); before that it shows a toast. It plays the new
 * sound, writes its title to the shared subtitle, and marks its style as playing. It then clears
 * the old current track with resetTrackIcons and records the new one. Index 0 wraps to
 * PlayerFragment.lastTrackIndex.
 */
package pelmerio.kisasalanbiyae.part4.adapters;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import pelmerio.kisasalanbiyae.part4.R;
import pelmerio.kisasalanbiyae.part4.fragments.PlayerFragment;
import pelmerio.kisasalanbiyae.part4.model.ItemViewHolder;
import pelmerio.kisasalanbiyae.part4.model.PlayerSettings;

//
// OnclickListener: Click the Previous Button
//
class PreviousClickListener implements View.OnClickListener {

	final ItemViewHolder holder;
	final RingtoneAdapter adapter;

	PreviousClickListener(RingtoneAdapter adapter, ItemViewHolder holder) {

		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		System.out.println("data[pos - 2] : ");
		PlayerSettings previousTrack;
		if (this.adapter.playState == 1) {
			// Wraps around: with currentIndex 0 the test fails, so the else branch jumps to
			// lastTrackIndex, which must be a valid index into tracks.
			if ((this.adapter.currentIndex - 1) >= 0) {
				previousTrack = this.adapter.tracks[this.adapter.currentIndex - 1];
				this.adapter.playerFragment.playTrack(previousTrack.getSoundResource());
				this.holder.getSubtitle().setText(this.adapter.context.getString(previousTrack.getTitleResource()));
				this.holder.getSubtitle().startAnimation(AnimationUtils.loadAnimation(this.adapter.context, R.anim.scroltextview));
				previousTrack.getStyle().setAnimationResource(R.anim.wave_animation);
				previousTrack.getStyle().setPlayState(1);
				previousTrack.getStyle().setTextColorResource(R.color.music_playing_text);
				// resetTrackIcons clears the old currentTrack, so it has to run before
				// currentTrack is set to previousTrack on the next line.
				this.adapter.resetTrackIcons();
				this.adapter.currentTrack = previousTrack;
				// The decrement comes after the read of tracks[currentIndex - 1], so it leaves
				// currentIndex at the new track's position.
				this.adapter.currentIndex--;

			} else {
				this.adapter.currentIndex = PlayerFragment.lastTrackIndex;
				previousTrack = this.adapter.tracks[this.adapter.currentIndex];
				this.adapter.playerFragment.playTrack(previousTrack.getSoundResource());
				this.holder.getSubtitle().setText(this.adapter.context.getString(previousTrack.getTitleResource()));
				this.holder.getSubtitle().startAnimation(AnimationUtils.loadAnimation(this.adapter.context, R.anim.scroltextview));
				previousTrack.getStyle().setAnimationResource(R.anim.wave_animation);
				previousTrack.getStyle().setPlayState(1);
				previousTrack.getStyle().setTextColorResource(R.color.music_playing_text);
				this.adapter.resetTrackIcons();
				this.adapter.currentTrack = previousTrack;
			}

		} else {

			// clip is not playing - alert user
			Toast.makeText(this.adapter.context, this.adapter.context.getString(R.string.first_time_next_previous),
					Toast.LENGTH_SHORT).show();

		}
	}
}
