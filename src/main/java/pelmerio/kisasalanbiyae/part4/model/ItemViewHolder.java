/*
 * Holds references to the six views of one row, passed once to the constructor and read back
 * through getters. The fields are package-visible and not final.
 */
package pelmerio.kisasalanbiyae.part4.model;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ItemViewHolder
{
    /**
     * Arguments follow the field order. Icon and badge are both ImageViews, and title and subtitle
     * are both TextViews, so swapping either pair still compiles.
     */
    public ItemViewHolder(ImageView icon, ImageView badge, RelativeLayout container, TextView title, TextView subtitle,
            LinearLayout footer)
    {
        this.icon = icon;
        this.badge = badge;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    ImageView icon;
    ImageView badge;
    RelativeLayout container;
    TextView title;
    TextView subtitle;
    LinearLayout footer;

    public ImageView getIcon()
    {
        return icon;
    }

    public ImageView getBadge()
    {
        return badge;
    }

    public RelativeLayout getContainer()
    {
        return container;
    }

    public TextView getTitle()
    {
        return title;
    }

    public TextView getSubtitle()
    {
        return subtitle;
    }

    public LinearLayout getFooter()
    {
        return footer;
    }

}
