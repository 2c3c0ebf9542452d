/*
 * Returns the wheel's chosen index to the caller. selectedTime goes into the "time" extra with
 * RESULT_OK, and finishing the activity delivers that result to the activity that started it.
 */
package pelmerio.kisasalanbiyae.part4.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class SaveClickListener implements View.OnClickListener
{
    final TimerItemsActivity activity;

    SaveClickListener(TimerItemsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("time", activity.selectedTime);
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
