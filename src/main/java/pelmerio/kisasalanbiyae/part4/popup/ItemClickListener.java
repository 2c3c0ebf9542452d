/*
 * Click handler for one ActionPopup entry. It reports the entry's position and id to the popup's
 * listener if one is set, then closes the popup unless the entry is marked selected.
 */
package pelmerio.kisasalanbiyae.part4.popup;

import android.view.View;

class ItemClickListener implements View.OnClickListener
{
    final ActionPopup popup;

    final int index;

    final int itemId;

    ItemClickListener(ActionPopup popup, int index, int itemId)
    {
        this.popup = popup;
        this.index = index;
        this.itemId = itemId;
    }

    @Override
    public void onClick(View v)
    {
        if (this.popup.actionListener != null)
        {
            this.popup.actionListener.onItemClick(this.popup, this.index, this.itemId);
        }
        if (!this.popup.getAction(this.index).isSelected())
        {
            // Set before dismiss so that onDismiss sees it and skips DismissListener.
            this.popup.actionClicked = true;
            this.popup.dismiss();
        }
    }
}
