package pelmerio.kisasalanbiyae.part4.fragments;

import android.view.View;

import pelmerio.kisasalanbiyae.part4.activities.MainActivity;

/**
 * Click handler that asks the hosting MainActivity to run slideRightTo(0). The cast requires the
 * fragment to be attached to a MainActivity when the click arrives.
 */
class PlayerTabZeroClick implements View.OnClickListener{
    final PlayerFragment fragment;

    PlayerTabZeroClick(PlayerFragment fragment){

        this.fragment = fragment;
    }
    @Override
    public void onClick(View tabClicked) {

        ((MainActivity)fragment.getActivity()).slideRightTo(0);
    }
}
