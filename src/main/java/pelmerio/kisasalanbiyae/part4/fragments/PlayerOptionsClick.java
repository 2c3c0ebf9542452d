/*
 * Click handler that ignores the clicked view and calls togglePlayback on the PlayerFragment it
 * was built with.
 */
package pelmerio.kisasalanbiyae.part4.fragments;

import android.view.View;

class PlayerOptionsClick implements View.OnClickListener{
    final PlayerFragment fragment;

    PlayerOptionsClick(PlayerFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onClick(View playButtonClick) {
        fragment.togglePlayback();
    }
}
