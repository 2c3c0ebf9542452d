/*
 * Handler for the exit dialog's confirm button: it finishes MainActivity and then ends the whole
 * process with System.exit(0).
 */
package pelmerio.kisasalanbiyae.part4.activities;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;

    ExitConfirmListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.finish();
        System.exit(0);
    }
}
