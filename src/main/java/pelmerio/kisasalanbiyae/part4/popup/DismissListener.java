/*
 * ActionPopup calls this when it closes without an item click.
 */
package pelmerio.kisasalanbiyae.part4.popup;

public interface DismissListener
{
  void onDismissed();
}
