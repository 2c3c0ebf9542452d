/*
 * Supplies the nine fixed time labels to the wheel in TimerItemsActivity, built on the
 * country_layout row with country_name passed to a.
 */
package pelmerio.kisasalanbiyae.part4.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import pelmerio.kisasalanbiyae.part4.R;

class TimeAdapter extends kankan.wheel.widget.a.b
{
    final TimerItemsActivity activity;

    // Time options
    private String items[] = new String[] { "30 sec", "1 min", "5 min", "10 min", "15 min", "30 min", "1 h",
            "Unlimited", "Disable" };

    // Constructor
    protected TimeAdapter(TimerItemsActivity activity, Context context)
    {
        super(context, R.layout.country_layout, 0);
        this.activity = activity;
        this.a(R.id.country_name);
    }

    @Override
    public int a()
    {
        return this.items.length;
    }

    @Override
    public View a(int index, View convertView, ViewGroup parent)
    {
        return super.a(index, convertView, parent);
    }

    @Override
    protected CharSequence b(int index)
    {
        // index must be 0 to 8; any other value throws ArrayIndexOutOfBoundsException.
        return this.items[index];
    }
}
