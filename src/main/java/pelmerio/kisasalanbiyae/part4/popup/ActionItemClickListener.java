/*
 * Callback for ActionPopup entries, given the popup, the entry's insertion position and its id.
 */
package pelmerio.kisasalanbiyae.part4.popup;

public interface ActionItemClickListener
{
    void onItemClick(ActionPopup source, int pos, int actionId);
}
