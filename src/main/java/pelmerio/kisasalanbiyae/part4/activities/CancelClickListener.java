/*
 * Closes the timer picker without setting a result: a click finishes the TimerItemsActivity it was
 * given.
 */
package pelmerio.kisasalanbiyae.part4.activities;

import android.view.View;

class CancelClickListener implements View.OnClickListener
{
    final TimerItemsActivity activity;

    CancelClickListener(TimerItemsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        this.activity.finish();
    }
}
