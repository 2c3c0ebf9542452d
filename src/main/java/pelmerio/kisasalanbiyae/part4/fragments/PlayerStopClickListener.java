/*
 * Click handler that calls stopPlayback on its PlayerFragment, the same call PlayerCountdownTimer
 * makes when it finishes.
 */
package pelmerio.kisasalanbiyae.part4.fragments;

import android.view.View;

class PlayerStopClickListener implements View.OnClickListener{
    final PlayerFragment fragment;

    PlayerStopClickListener(PlayerFragment fragment){

        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.stopPlayback();
    }
}
