package kankan.wheel.widget.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Part of a small working replacement for the wheel picker library: the text adapter, which
 * inflates an item layout and puts the item's text into its text view.
 */
public abstract class b
{
    private final Context context;
    private final int itemResource;
    private int itemTextResource;

    protected b(Context context, int itemResource, int itemTextResource)
    {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
    }

    /** Sets the id of the item layout's text view; 0 means the layout is the text view. */
    public void a(int textViewResourceId)
    {
        this.itemTextResource = textViewResourceId;
    }

    /** The number of items. */
    public abstract int a();

    /** The view of the item at index. */
    public View a(int index, View convertView, ViewGroup parent)
    {
        // No range check: the library's adapter returns null for an index outside 0 to count minus
        // 1, while this one asks b for any index.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(this.context).inflate(this.itemResource, parent, false);
        }
        View text = this.itemTextResource == 0 ? convertView : convertView.findViewById(this.itemTextResource);
        ((TextView)text).setText(b(index));
        return convertView;
    }

    /** The text of the item at index. */
    protected abstract CharSequence b(int index);
}
