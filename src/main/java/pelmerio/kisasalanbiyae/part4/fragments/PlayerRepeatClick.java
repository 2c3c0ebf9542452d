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
        // Cycles 0, 1, 2, 3, then back to 0; a value outside 0..3 keeps growing and matches no
        // image.
        if(fragment.playlistPosition == 3){ fragment.playlistPosition=0;} // "No repeat"
        else{fragment.playlistPosition = (fragment.playlistPosition +1);}
        // Mode index to image: 0 no repeat, 1 repeat all, 2 repeat one, 3 shuffle.
        if(fragment.playlistPosition==0){  fragment.repeatButton.setBackgroundResource(R.drawable.no_repeat); }
        if(fragment.playlistPosition==1){  fragment.repeatButton.setBackgroundResource(R.drawable.repeat_all); }
        if(fragment.playlistPosition==2){  fragment.repeatButton.setBackgroundResource(R.drawable.repeat_one); }
        if(fragment.playlistPosition==3){  fragment.repeatButton.setBackgroundResource(R.drawable.shuffle); }

        System.out.println("STATUS_REAPEAT_BUTTON : "+ fragment.playlistPosition);
    }
}
