/*
 * Click handler that steps the fragment's repeatMode through 0, 1, 2, 3 and back to 0, then sets
 * the repeat button's background to the drawable for the new value.
 */
package pelmerio.kisasalanbiyae.part4.fragments;

import android.view.View;

import pelmerio.kisasalanbiyae.part4.R;

class PlayerRepeatClick implements View.OnClickListener {

    final PlayerFragment fragment;

    PlayerRepeatClick(PlayerFragment fragment){

        this.fragment = fragment;
    }
    @Override
    public void onClick(View playButtonClick) {
        // Only 3 wraps to 0, and every other value is incremented: 1 becomes 2, which then matches
        // the repeat_one branch below.
        if(fragment.repeatMode == 3){ fragment.repeatMode=0;} // "No repeat"
        else{fragment.repeatMode = (fragment.repeatMode +1);}
        // At most one of these four checks matches, and a value outside 0 to 3 leaves the
        // background unchanged.
        if(fragment.repeatMode==0){  fragment.repeatButton.setBackgroundResource(R.drawable.no_repeat); }
        if(fragment.repeatMode==1){  fragment.repeatButton.setBackgroundResource(R.drawable.repeat_all); }
        if(fragment.repeatMode==2){  fragment.repeatButton.setBackgroundResource(R.drawable.repeat_one); }
        if(fragment.repeatMode==3){  fragment.repeatButton.setBackgroundResource(R.drawable.shuffle); }

        System.out.println("STATUS_REAPEAT_BUTTON : "+ fragment.repeatMode);
    }
}
