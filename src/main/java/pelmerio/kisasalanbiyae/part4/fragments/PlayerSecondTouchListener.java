package pelmerio.kisasalanbiyae.part4.fragments;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that calls seekToProgress with the touched view on every touch event.
 */
class PlayerSecondTouchListener implements View.OnTouchListener{
    final PlayerFragment fragment;

    PlayerSecondTouchListener(PlayerFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.seekToProgress(v);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
