/*
 * CountDownTimer that writes the remaining time as mm:ss into the player fragment's timeTextView
 * on every tick. When it finishes, it shows 00:00, stops playback through the fragment and
 * switches the fragment's timer button to the timer_inactif drawable.
 */
package pelmerio.kisasalanbiyae.part4.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

import pelmerio.kisasalanbiyae.part4.R;

@SuppressLint("New Api")
@TargetApi(9)
public class PlayerCountdownTimer extends CountDownTimer {
    final PlayerFragment fragment;

    public PlayerCountdownTimer(PlayerFragment fragment, long millisInFuture, long countDownInterval) {
        // Per CountDownTimer, millisInFuture is the total run time and countDownInterval is the
        // spacing between onTick calls.
        super(millisInFuture, countDownInterval);

        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.timeTextView.setText("00:00");
        fragment.stopPlayback();
        fragment.setTimerButton.setBackgroundResource(R.drawable.timer_inactif);
    }

    @SuppressLint("New Api")
    @TargetApi(9)
    @Override
    public void onTick(long millisUntilFinished) {
        // Minutes are taken modulo the hour and seconds modulo the minute, so whole hours are
        // dropped: 3,725,000 ms is 62 minutes minus 60, giving 02, and 3725 seconds minus 3720,
        // giving 05, so it shows 02:05.
        String time = String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        fragment.timeTextView.setText(time);
    }
}
