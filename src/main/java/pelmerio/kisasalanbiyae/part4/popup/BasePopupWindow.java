/*
 * Wraps one PopupWindow that is created in the constructor. setContentView only records the root
 * view, and preShow later copies it into the window along with size, touch and focus settings. A
 * subclass must therefore call setContentView before preShow, and preShow before it shows the
 * window.
 */
package pelmerio.kisasalanbiyae.part4.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Holds the PopupWindow that ActionPopup fills and places; touches outside it close it.
 */
public class BasePopupWindow
{
    protected Context context;
    protected PopupWindow popupWindow;
    protected WindowManager windowManager;
    /**
     * Stays outside the window until preShow runs; if setContentView was never called, preShow
     * passes null as the content view.
     */
    private View rootView;

    public BasePopupWindow(Context context)
    {
        this.context = context;
        this.popupWindow = new PopupWindow(context);
        // The interceptor is set once here, so it covers every later show of this same window.
        this.popupWindow.setTouchInterceptor(new OutsideTouchListener(this));
        this.windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void setContentView(View root)
    {
        this.rootView = root;
    }

    protected void preShow()
    {
        // Without a background the window receives no outside touches.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        this.popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setContentView(this.rootView);
    }

    public void dismiss()
    {
        this.popupWindow.dismiss();
    }
}
