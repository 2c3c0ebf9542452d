package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of a small working replacement for the wheel picker library: shows the visible items around
 * the current one, the current one marked, and a vertical drag of one item's height moves the
 * current item by one.
 */
public class WheelView extends LinearLayout
{
    private final List<b> listeners = new ArrayList<b>();
    private kankan.wheel.widget.a.b adapter;
    private int visibleItems = 5;
    private boolean cyclic;
    private int currentItem;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setVisibleItems(int count)
    {
        this.visibleItems = count;
        showItems();
    }

    public void setCyclic(boolean cyclic)
    {
        this.cyclic = cyclic;
        showItems();
    }

    public void setViewAdapter(kankan.wheel.widget.a.b adapter)
    {
        this.adapter = adapter;
        showItems();
    }

    /** Adds a change listener. */
    public void a(b listener)
    {
        this.listeners.add(listener);
    }

    public int getCurrentItem()
    {
        return this.currentItem;
    }

    /** Makes index current, wrapping round when cyclic and kept in range otherwise. */
    public void setCurrentItem(int index)
    {
        int count = this.adapter == null ? 0 : this.adapter.a();
        if (count == 0)
        {
            return;
        }
        // A non-cyclic wheel clamps an out-of-range index to the nearest end here, where the
        // library's wheel ignores it and keeps its current item.
        index = this.cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        if (index == this.currentItem)
        {
            return;
        }
        int oldItem = this.currentItem;
        this.currentItem = index;
        showItems();
        for (b listener : this.listeners)
        {
            listener.a(this, oldItem, index);
        }
    }

    private void showItems()
    {
        removeAllViews();
        int count = this.adapter == null ? 0 : this.adapter.a();
        for (int row = 0; row < this.visibleItems && count > 0; row++)
        {
            int index = this.currentItem - this.visibleItems / 2 + row;
            if (this.cyclic)
            {
                index = ((index % count) + count) % count;
            }
            View item = index >= 0 && index < count ? this.adapter.a(index, null, this) : new View(getContext());
            if (index == this.currentItem)
            {
                item.setBackgroundColor(0xFFD0D0D0);
            }
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Moves only in whole-item steps as the finger passes each row, with no scroll animation
        // or fling; with visibleItems 5 and a height of 500, a 250 drag up gives steps 2 and
        // leaves lastY 50 short of the finger.
        int itemHeight = getHeight() / this.visibleItems;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
        {
            this.lastY = event.getY();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && itemHeight > 0)
        {
            // Dragging up brings the following items into the middle.
            int steps = (int)((this.lastY - event.getY()) / itemHeight);
            if (steps != 0)
            {
                this.lastY -= steps * itemHeight;
                setCurrentItem(this.currentItem + steps);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
