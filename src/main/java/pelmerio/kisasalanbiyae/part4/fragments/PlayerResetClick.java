/*
 * Click handler that resets MainActivity.returnOnPause, a static field shared by the whole
 * activity class rather than one instance, and then opens the player fragment's timer settings.
 */
package pelmerio.kisasalanbiyae.part4.fragments;

import android.view.View;

import pelmerio.kisasalanbiyae.part4.activities.MainActivity;

class PlayerResetClick implements View.OnClickListener {
    final PlayerFragment fragment;

    PlayerResetClick(PlayerFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // returnOnPause is cleared before the timer settings open.
        MainActivity.returnOnPause=0;
        fragment.openTimerSettings();
    }
}
