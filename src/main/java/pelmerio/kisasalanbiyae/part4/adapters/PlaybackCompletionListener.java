package pelmerio.kisasalanbiyae.part4.adapters;

import android.media.MediaPlayer;
import android.view.animation.AnimationUtils;

import pelmerio.kisasalanbiyae.part4.R;
import pelmerio.kisasalanbiyae.part4.fragments.PlayerFragment;
import pelmerio.kisasalanbiyae.part4.model.ItemViewHolder;
import pelmerio.kisasalanbiyae.part4.model.PlayerSettings;

/**
 * Picks what plays after a track ends, based on the player fragment's repeatMode.
 */
class PlaybackCompletionListener
		implements MediaPlayer.OnCompletionListener {

	final ItemViewHolder holder;
	final RingtoneAdapter adapter;

	PlaybackCompletionListener(RingtoneAdapter adapter, ItemViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;

	}
	

	
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {

		// The values are 0 stop, 1 next with wrap, 2 repeat one, 3 random. Any other value does
		// nothing.
		switch (this.adapter.playerFragment.repeatMode) {
		case 0:

			// stop and rewind
			this.adapter.playerFragment.getMediaPlayer().pause();
			this.adapter.playerFragment.getMediaPlayer().seekTo(0);
			this.adapter.playerFragment.playStopButton.setBackgroundResource(R.drawable.play);
			this.adapter.playerFragment.progressSeekBar.setProgress(0);
			break;
		case 1:
			// play the next track, wrapping around to the first one
			this.adapter.currentIndex++;
			// This wraps around: with lastTrackIndex 9, index 9 is followed by 0. lastTrackIndex
			// must be below tracks.length.
			if (this.adapter.currentIndex > PlayerFragment.lastTrackIndex)
				this.adapter.currentIndex = 0;

			// Looping is cleared because mode 2 may have left it on.
			this.adapter.playerFragment.getMediaPlayer().setLooping(false);

			PlayerSettings nextTrack = this.adapter.tracks[this.adapter.currentIndex];

			this.adapter.playerFragment.playTrack(nextTrack.getSoundResource());
			this.holder.getSubtitle().setText(this.adapter.context
					.getString(nextTrack.getTitleResource()));
			this.holder.getSubtitle().startAnimation(
					AnimationUtils.loadAnimation(this.adapter.context,
													R.anim.scroltextview));

			nextTrack.getStyle().setAnimationResource(R.anim.wave_animation);
			nextTrack.getStyle().setPlayState(1);
			nextTrack.getStyle().setTextColorResource(R.color.music_playing_text);
			// The reset runs after nextTrack is styled and acts on the old currentTrack. If both
			// are the same object, it clears the style just set.
			this.adapter.resetTrackIcons();
			this.adapter.currentTrack = nextTrack;
			break;
		case 2:

			// repeat single track play mode
			this.adapter.playerFragment.getMediaPlayer().setLooping(true);

			nextTrack = this.adapter.tracks[this.adapter.currentIndex];

			this.adapter.playerFragment.playTrack(nextTrack.getSoundResource());
			// This keeps currentIndex tied to getIndex(), as TrackClickListener does.
			this.adapter.currentIndex = nextTrack.getIndex();
			System.out.println("TITLE    : " + this.adapter.context.getString(nextTrack.getTitleResource()) + " "  + this.adapter.currentIndex);
			this.holder.getSubtitle().setText(this.adapter.context
					.getString(nextTrack.getTitleResource()));
			
			break;
		case 3:
			// play a random track
			this.adapter.currentIndex = RingtoneAdapter.randomInRange(0, PlayerFragment.lastTrackIndex);
			this.adapter.playerFragment.getMediaPlayer().setLooping(false);

			nextTrack = this.adapter.tracks[this.adapter.currentIndex];
			this.adapter.playerFragment.playTrack(nextTrack.getSoundResource());
			this.holder.getSubtitle().setText(this.adapter.context
					.getString(nextTrack.getTitleResource()));
			this.holder.getSubtitle().startAnimation(
					AnimationUtils.loadAnimation(this.adapter.context,
													R.anim.scroltextview));
			nextTrack.getStyle().setAnimationResource(R.anim.wave_animation);
			nextTrack.getStyle().setPlayState(1);
			nextTrack.getStyle().setTextColorResource(R.color.music_playing_text);
			this.adapter.resetTrackIcons();

			this.adapter.currentTrack = nextTrack;
			break;
		}
		// playTrack makes a new player, which gets this listener here: getView, which also sets it,
		// runs only when the grid is laid out again, which case 2 doesn't ask for and which a
		// hidden player page doesn't do.
		this.adapter.playerFragment.getMediaPlayer().setOnCompletionListener(this);

	}
}
