/*
 * Data for one popup entry: an id, a title and an icon, all fixed at construction.
 */
package pelmerio.kisasalanbiyae.part4.popup;

import android.graphics.drawable.Drawable;

public class ActionItem
{
    private String title;
    private Drawable icon;
    /**
     * -1 is the default id, and the no-argument constructor also uses it.
     */
    private int id = -1;
    
    /**
     * Has no setter, so it stays false; ItemClickListener dismisses the popup only while it is
     * false.
     */
    private boolean selected;

    public ActionItem()
    {
        this(-1, null, null);
    }

    public ActionItem(int id, String title, Drawable icon)
    {
        this.title = title;
        this.icon = icon;
        this.id = id;
    }

    public String getTitle()
    {
        return this.title;
    }

    public Drawable getIcon()
    {
        return this.icon;
    }

    public int getId()
    {
        return this.id;
    }
    
    public boolean isSelected()
    {
        return this.selected;
    }
}
