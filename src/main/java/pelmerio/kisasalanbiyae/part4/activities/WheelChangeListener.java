/*
 * Wheel listener: each time a is called, it copies the wheel's current item index, not newValue,
 * into TimerItemsActivity.selectedTime, unless the activity's scrolling flag is true.
 */
package pelmerio.kisasalanbiyae.part4.activities;

import kankan.wheel.widget.WheelView;

class WheelChangeListener implements kankan.wheel.widget.b
{
    final TimerItemsActivity activity;

    final WheelView view;

    WheelChangeListener(TimerItemsActivity activity, WheelView view)
    {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void a(WheelView wheel, int oldValue, int newValue)
    {
        if (!this.activity.scrolling) this.activity.selectedTime = this.view.getCurrentItem();
    }
}
