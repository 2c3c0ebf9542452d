/*
 * Dismisses the popup and returns true only for ACTION_OUTSIDE. Any other event returns false, so
 * normal touch handling goes on.
 */
package pelmerio.kisasalanbiyae.part4.popup;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener
{
    final BasePopupWindow popup;

    OutsideTouchListener(BasePopupWindow popup)
    {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE)
        {
            this.popup.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
