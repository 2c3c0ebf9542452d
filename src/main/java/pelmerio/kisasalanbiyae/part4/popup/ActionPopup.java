/*
 * Anchored popup menu that lays out ActionItem views in a horizontal or vertical strip, then
 * places itself above or below an anchor view with an arrow pointing at it. addActionItem inflates
 * each entry into trackContainer and wires an ItemClickListener with the entry's position and id.
 * show measures the content, picks x from the screen width and the side with more vertical room,
 * sets the arrow and animation, and opens at absolute coordinates. onDismiss calls DismissListener
 * only when no entry click closed the popup. Items go into the layout the constructor inflates, so
 * they must be added after construction.
 */
package pelmerio.kisasalanbiyae.part4.popup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pelmerio.kisasalanbiyae.part4.R;

public class ActionPopup extends BasePopupWindow implements PopupWindow.OnDismissListener
{
    /**
     * The inflated popup layout; show measures it, and it is handed to setContentView.
     */
    private View rootView;
    private ImageView arrowUp;
    private ImageView arrowDown;
    private LayoutInflater inflater;
    /**
     * The tracks group; item views and separators are inserted into it at nextIndex.
     */
    private ViewGroup trackContainer;
    /**
     * show caps its height when the content is taller than the room available beside the anchor.
     */
    private ScrollView scroller;
    
    private List<ActionItem> items = new ArrayList<ActionItem>();

    /**
     * 0 selects the horizontal layouts and separators; any other value selects the vertical ones.
     */
    private int orientation;
    
    /**
     * Next child slot in trackContainer. It grows by 2 when a separator comes before an item and
     * by 1 otherwise, so after three horizontal items itemCount is 3 and nextIndex is 5.
     */
    private int nextIndex;
    /**
     * Values 1 to 5 pick a window animation in applyAnimation, and 5 picks by anchor position. Any
     * other value leaves the window's animation unchanged.
     */
    private int animationStyle;
    
    private DismissListener dismissListener;
    /**
     * Package-visible so ItemClickListener can call it; it may be null, and ItemClickListener
     * checks for that.
     */
    ActionItemClickListener actionListener;
    
    /**
     * 0 means not measured yet. show fills it on the first showing and keeps that value for later
     * showings.
     */
    private int contentWidth = 0;
    /**
     * Set to 1 by show and back to 0 by onDismiss, however the popup closes.
     */
    public int shown = 0;
    
    /**
     * Number of items added so far; the current value becomes the position passed to the next
     * ItemClickListener.
     */
    private int itemCount;
    /**
     * show clears it and ItemClickListener sets it before dismissing; onDismiss reads it to decide
     * whether to call DismissListener.
     */
    boolean actionClicked;

    public ActionPopup(Context context, int orientation)
    {
        super(context);
        // The popup is its own dismiss listener, so onDismiss resets shown however the window
        // closes.
        this.popupWindow.setOnDismissListener(this);
        
        this.orientation = orientation;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        if (this.orientation == 0)
        {
            inflateLayout(R.layout.popup_horizontal);
        }
        else
        {
            inflateLayout(R.layout.popup_vertical);
        }
        
        // Style 5 chooses the left, centre or right animation from where the anchor sits on
        // screen.
        this.animationStyle = 5;
        this.itemCount = 0;
    }
    
    /**
     * id picks the arrow: R.id.arrow_up shows arrowUp and hides arrowDown, and any other id does
     * the reverse. margin is the arrow's centre x inside the popup, so half the arrow width is
     * subtracted. For example, margin 100 with a 30 px arrow gives leftMargin 85.
     */
    private void setArrowPosition(int id, int margin)
    {
        ImageView show = id == R.id.arrow_up ? this.arrowUp : this.arrowDown;
        ImageView hide = id == R.id.arrow_up ? this.arrowDown : this.arrowUp;
        
        // The width is always taken from arrowUp, even when arrowDown is the one shown.
        int arrowWidth = this.arrowUp.getMeasuredWidth();
        
        show.setVisibility(View.VISIBLE);
        
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams)show.getLayoutParams();
        param.leftMargin = (margin - arrowWidth / 2);
        
        // INVISIBLE rather than GONE keeps the hidden arrow's space in the layout.
        hide.setVisibility(View.INVISIBLE);
    }
    
    /**
     * padX here is the anchor's centre x on screen, since show passes anchorRect.centerX(). margin
     * removes half the arrow width from it, and onTop picks the PopUp variant over the PopDown
     * one.
     */
    private void applyAnimation(int screenWidth, int padX, boolean onTop)
    {
        int margin = padX - this.arrowUp.getMeasuredWidth() / 2;
        switch (this.animationStyle)
        {
        // Although default comes first, it matches only values outside 1 to 5.
        default:
            break;
        case 1:
            this.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left);
            break;
        case 2:
            this.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right);
            break;
        case 3:
            this.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center);
            break;
        case 4:
            this.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Reflect : R.style.Animations_PopDownMenu_Reflect);
            break;
        case 5:
            // The screen splits at quarters, with integer division. For example, on a 1080 px
            // screen the limits are 270 and 810, so margin 200 gives Left, 500 gives Center and
            // 900 gives Right.
            if (margin <= screenWidth / 4)
            {
                this.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left);
            }
            else if ((margin > screenWidth / 4) && (margin < screenWidth / 4 * 3))
            {
                this.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center);
            }
            else
            {
                this.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right);
            }
        }
    }
    
    /**
     * index is the insertion order; an index out of range throws IndexOutOfBoundsException.
     */
    public ActionItem getAction(int index)
    {
        return this.items.get(index);
    }

    /**
     * Each call adds one entry to items and one to itemCount, so an item's list position always
     * equals the click index it is given.
     */
    public void addActionItem(ActionItem action)
    {
        this.items.add(action);
        
        String title = action.getTitle();
        Drawable icon = action.getIcon();
        View container;

        if (this.orientation == 0)
        {
            container = this.inflater.inflate(R.layout.action_item_horizontal, null);
        }
        else
        {
            container = this.inflater.inflate(R.layout.action_item_vertical, null);
        }
        
        ImageView img = (ImageView)container.findViewById(R.id.iv_icon);
        TextView text = (TextView)container.findViewById(R.id.tv_title);
        // A Typeface is loaded from assets on every call, and createFromAsset throws if the font
        // file is not in assets/fonts.
        text.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/JF Flat regular.ttf"));
        
        // A null icon or title gets GONE, so its view takes no space in the entry.
        if (icon != null)
        {
            img.setImageDrawable(icon);
        }
        else
        {
            img.setVisibility(View.GONE);
        }
        
        if (title != null)
        {
            text.setText(title);
        }
        else
        {
            text.setVisibility(View.GONE);
        }
        
        // index is read before itemCount grows, so the first item gets 0.
        int index = this.itemCount;
        int id = action.getId();
        
        container.setOnClickListener(new ItemClickListener(this, index, id));
        
        container.setFocusable(true);
        container.setClickable(true);

        // Horizontal strips get a separator before every item except the first; vertical strips
        // get none.
        if ((this.orientation == 0) && (this.itemCount != 0))
        {
            View separator = this.inflater.inflate(R.layout.horiz_separator, null);
            
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            
            separator.setLayoutParams(param);
            separator.setPadding(5, 0, 5, 0);
            // For example, the second horizontal item puts its separator at slot 1 and itself at
            // slot 2.
            this.trackContainer.addView(separator, this.nextIndex);
            
            this.nextIndex += 1;
        }
        
        this.trackContainer.addView(container, this.nextIndex);
        
        this.itemCount += 1;
        this.nextIndex += 1;
    }
    
    public void setOnActionItemClickListener(ActionItemClickListener listener)
    {
        this.actionListener = listener;
    }
    
    /**
     * Replaces rootView and finds trackContainer, both arrows and scroller again from the new
     * layout. Items added earlier stay in the old layout.
     */
    public void inflateLayout(int resource)
    {
        this.rootView = this.inflater.inflate(resource, null);
        
        this.trackContainer = (ViewGroup)this.rootView.findViewById(R.id.tracks);
        this.arrowDown = (ImageView)this.rootView.findViewById(R.id.arrow_down);
        this.arrowUp = (ImageView)this.rootView.findViewById(R.id.arrow_up);
        this.scroller = (ScrollView)this.rootView.findViewById(R.id.scroller);
        
        // Inflating with a null parent leaves no layout params, so they are set here.
        this.rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(this.rootView);
    }
    
    public void show(View anchor)
    {
        shown = 1;
        preShow();
        
        // Cleared on every showing, so a click from an earlier showing cannot stop this showing's
        // DismissListener call.
        this.actionClicked = false;
        
        int padX = 0;
        int padY = 15;
        int arrowPosition = 0;
        
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        
        Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(),
                location[1] + anchor.getHeight());
        
        // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT; this measure yields the height and width
        // used for placement before the window opens.
        this.rootView.measure(-2, -2);
        
        int offsetHeight = this.rootView.getMeasuredHeight();
        if (this.contentWidth == 0)
        {
            this.contentWidth = this.rootView.getMeasuredWidth();
        }
        
        int screenWidth = this.windowManager.getDefaultDisplay().getWidth();
        int screenHeight = this.windowManager.getDefaultDisplay().getHeight();
        
        // The popup would run past the right edge, so its right edge lines up with the anchor's
        // right edge, with padX kept at 0 or more. For example, with a 1080 px screen,
        // contentWidth 400 and an anchor at left 800 and width 100: padX = 800 - 300 = 500 and
        // arrowPosition = 850 - 500 = 350.
        if (anchorRect.left + this.contentWidth > screenWidth)
        {
            padX = anchorRect.left - (this.contentWidth - anchor.getWidth());
            
            if (padX < 0)
            {
                padX = 0;
            }
            arrowPosition = anchorRect.centerX() - padX;
        }
        else
        {
            // A wider anchor centres the popup under it; otherwise the left edges line up. For
            // example, an anchor at left 100 and width 600 with contentWidth 400 gives padX 200
            // and arrowPosition 200.
            if (anchor.getWidth() > this.contentWidth)
            {
                padX = anchorRect.centerX() - this.contentWidth / 2;
            }
            else
            {
                padX = anchorRect.left;
            }
            arrowPosition = anchorRect.centerX() - padX;
        }
        
        // The popup takes the side of the anchor with more room.
        int roomAbove = anchorRect.top;
        int roomBelow = screenHeight - anchorRect.bottom;
        
        // When there is equal room on both sides, the popup goes below.
        boolean onTop = roomAbove > roomBelow;
        
        if (onTop)
        {
            // Too tall for the space above: the scroller is capped at roomAbove minus the anchor's
            // height, and the window opens 15 px from the top.
            if (offsetHeight > roomAbove)
            {
                padY = 15;
                ViewGroup.LayoutParams params = this.scroller.getLayoutParams();
                params.height = (roomAbove - anchor.getHeight());
            }
            else
            {
                // It fits, so the popup's bottom lands on the anchor's top.
                padY = anchorRect.top - offsetHeight;
            }
        }
        else
        {
            // Below the anchor, the top sits at anchorRect.bottom. For example, on a 1920 px
            // screen with the anchor bottom at 1200, content 900 px tall caps the scroller at 720.
            padY = anchorRect.bottom;
            if (offsetHeight > roomBelow)
            {
                ViewGroup.LayoutParams params = this.scroller.getLayoutParams();
                params.height = roomBelow;
            }
        }
        
        // arrow_down is used when the popup sits above the anchor, and arrow_up when it sits
        // below.
        setArrowPosition(onTop ? R.id.arrow_down : R.id.arrow_up, arrowPosition);
        
        // Style 5 uses the anchor's screen centre x, not arrowPosition.
        applyAnimation(screenWidth, anchorRect.centerX(), onTop);
        
        // NO_GRAVITY makes padX and padY absolute screen coordinates.
        this.popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, padX, padY);
    }
    
    /**
     * Takes effect at the next show, because applyAnimation runs only there.
     */
    public void setAnimationStyle(int style)
    {
        this.animationStyle = style;
    }
    
    
    /**
     * Runs on every dismissal, including those from ItemClickListener and OutsideTouchListener;
     * DismissListener is told only when no item click caused it.
     */
    @Override
    public void onDismiss()
    {
        shown = 0;
        if ((!this.actionClicked) && (this.dismissListener != null))
        {
            this.dismissListener.onDismissed();
        }
    }
}
