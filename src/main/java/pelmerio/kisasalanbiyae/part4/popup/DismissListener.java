package pelmerio.kisasalanbiyae.part4.popup;

public abstract interface DismissListener
{
  /**
   * Called only when the popup closes without an item click.
   */
  public abstract void onDismissed();
}
