/*
 * Handler for the exit dialog's stay button: onClick does nothing, so the dialog closes and
 * MainActivity stays on screen.
 */
package pelmerio.kisasalanbiyae.part4.activities;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;

    ExitCancelListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    // Stay at screen
    }
}
