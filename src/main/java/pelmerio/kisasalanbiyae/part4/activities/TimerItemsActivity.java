/*
 * Modal picker for a time option on a cyclic wheel. WheelChangeListener copies the wheel's current
 * index into selectedTime. SaveClickListener returns that index as the "time" result, and
 * CancelClickListener closes the picker without a result.
 */
package pelmerio.kisasalanbiyae.part4.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import kankan.wheel.widget.WheelView;

import pelmerio.kisasalanbiyae.part4.R;

public class TimerItemsActivity extends Activity
{

    /**
     * Wheel index of the chosen label in TimeAdapter, where 0 is "30 sec" and 8 is "Disable". It
     * starts at 0 and is changed only by WheelChangeListener.
     */
    int selectedTime;
    Button setButton;
    Button cancelButton;

    // While true, wheel changes don't update the selected time
    boolean scrolling = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cities_layout);
        setTitle(this.getString(R.string.modal_name));
        final WheelView timeWheel = (WheelView) findViewById(R.id.country);
        timeWheel.setVisibleItems(3);
        // Cyclic, so scrolling past "Disable" wraps around to "30 sec".
        timeWheel.setCyclic(true);
        timeWheel.setViewAdapter(new TimeAdapter(this, this));
        timeWheel.a(new WheelChangeListener(this, timeWheel));
        timeWheel.setCurrentItem(1);

        this.setButton = (Button) this.findViewById(R.id.button_set);
        this.cancelButton = (Button) this.findViewById(R.id.button_cancel);

        // Close the modal
        this.cancelButton.setOnClickListener(new CancelClickListener(this));
        // Set necessary params and close modal
        this.setButton.setOnClickListener(new SaveClickListener(this));
    }

}
