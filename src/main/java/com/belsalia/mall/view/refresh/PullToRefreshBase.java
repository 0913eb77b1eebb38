/*
 * Stacks the header, the wrapped view and the footer vertically, then uses negative top and bottom
 * padding of loadingHeight to push the header above the visible area and the footer below it. A
 * pull moves the whole content with scrollTo. onInterceptTouchEvent decides when a vertical drag
 * at an edge belongs to this view, onTouchEvent follows it, and pullEvent turns its distance into
 * a scroll and a State. setState is the one place that changes state, and currentMode carries the
 * pulled direction between these steps.
 */
package com.belsalia.mall.view.refresh;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsalia.mall.R;

/**
 * Pull-to-refresh container around one scrolling view (getRefreshableView()). Pulling down when
 * that view is scrolled to its top reveals a header; released past the header's height it
 * refreshes: the listener's onPullDownToRefresh (or OnRefreshListener.onRefresh) runs and the
 * header stays shown until onRefreshComplete(). Pulling up at the bottom does the same with a
 * footer and onPullUpToRefresh. Which directions work is set by setMode / ptrMode (default BOTH).
 * <p>
 * Attributes (R.styleable.Ptr_Pulltorefresh): ptrMode (0 disabled, 1 pullFromStart, 2
 * pullFromEnd, 3 both); ptrHeaderBackground, ptrHeaderTextColor, ptrHeaderTextAppearance for the
 * header and footer; ptrDrawable (both), ptrDrawableStart / ptrDrawableTop (header) and
 * ptrDrawableEnd / ptrDrawableBottom (footer) icons, turned while pulling when
 * ptrRotateDrawableWhilePulling (default true); ptrRefreshableViewBackground (or
 * ptrAdapterViewBackground) for the wrapped view; ptrOverScroll (default true) for its
 * over-scroll effect; ptrScrollingWhileRefreshingEnabled (default false) lets the wrapped view
 * scroll while a refresh runs.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * The allowed pull directions; value matches the ptrMode attribute's integers.
     */
    public enum Mode {
        DISABLED(0), PULL_FROM_START(1), PULL_FROM_END(2), BOTH(3);

        private final int value;

        Mode(int value) {
            this.value = value;
        }

        /**
         * Unknown numbers fall back to BOTH, the same as a missing attribute.
         */
        static Mode fromInt(int value) {
            for (Mode mode : values()) {
                if (mode.value == value) {
                    return mode;
                }
            }
            return BOTH;
        }

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum State {
        /**
         * RESET at rest; PULL_TO_REFRESH when pulled less than loadingHeight; RELEASE_TO_REFRESH
         * at or past it; REFRESHING until onRefreshComplete.
         */
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Finger movement is divided by this, so a 240 px pull scrolls the content 120 px.
     */
    private static final float FRICTION = 2.0f;
    /**
     * Height of the header and footer, and also the scroll at which a release refreshes. At
     * density 3 that is 180 px, reached by a 360 px finger pull.
     */
    private static final int LOADING_HEIGHT_DP = 60;

    private final T refreshableView;
    private final LoadingView header;
    private final LoadingView footer;
    private final int loadingHeight;
    /**
     * Vertical movement that must be exceeded before a drag is taken from the child.
     */
    private final int touchSlop;
    /**
     * False while the constructor adds its own three children, and set true only at its end.
     */
    private final boolean inited;

    /**
     * Never null: fromInt always returns a mode and setMode ignores null.
     */
    private Mode mode;
    /**
     * Direction of the current drag or running refresh; setState and callRefreshListener read it
     * to pick the header or footer and the callback.
     */
    private Mode currentMode = Mode.PULL_FROM_START;
    private State state = State.RESET;
    private boolean scrollingWhileRefreshingEnabled;
    /**
     * Set once an intercepted move passes the slop in an allowed direction; onTouchEvent scrolls
     * only while it is set.
     */
    private boolean beingDragged;
    private float lastMotionX;
    private float lastMotionY;
    /**
     * Y where the drag was taken over; pullEvent measures the pull from here.
     */
    private float initialMotionY;

    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadingHeight = Math.round(LOADING_HEIGHT_DP * getResources().getDisplayMetrics().density);
        // Header and footer get their label texts for the pull, release and refreshing states.
        header = new LoadingView(context, "下拉刷新", "释放立即刷新", "正在刷新...");
        footer = new LoadingView(context, "上拉加载更多", "释放立即加载", "正在加载...");
        // Called inside the superclass constructor, so a subclass's own fields are still unset at
        // this call.
        refreshableView = createRefreshableView(context, attrs);

        boolean rotate;
        boolean overScroll;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Ptr_Pulltorefresh);
        try {
            mode = Mode.fromInt(a.getInt(R.styleable.Ptr_Pulltorefresh_ptrMode, Mode.BOTH.value));
            Drawable background = a.getDrawable(R.styleable.Ptr_Pulltorefresh_ptrHeaderBackground);
            if (background != null) {
                header.setBackground(background);
                // The footer gets its own copy from the constant state when one exists, so the two
                // views don't share one Drawable instance and its bounds.
                footer.setBackground(background.getConstantState() == null
                        ? background : background.getConstantState().newDrawable());
            }
            int appearance = a.getResourceId(R.styleable.Ptr_Pulltorefresh_ptrHeaderTextAppearance, 0);
            if (appearance != 0) {
                header.label.setTextAppearance(appearance);
                footer.label.setTextAppearance(appearance);
            }
            ColorStateList textColor = a.getColorStateList(R.styleable.Ptr_Pulltorefresh_ptrHeaderTextColor);
            if (textColor != null) {
                header.label.setTextColor(textColor);
                footer.label.setTextColor(textColor);
            }
            Drawable icon = a.getDrawable(R.styleable.Ptr_Pulltorefresh_ptrDrawable);
            // Start falls back to top and end to bottom; an icon for one side takes priority over
            // ptrDrawable.
            Drawable startIcon = firstDrawable(a, R.styleable.Ptr_Pulltorefresh_ptrDrawableStart,
                    R.styleable.Ptr_Pulltorefresh_ptrDrawableTop);
            Drawable endIcon = firstDrawable(a, R.styleable.Ptr_Pulltorefresh_ptrDrawableEnd,
                    R.styleable.Ptr_Pulltorefresh_ptrDrawableBottom);
            header.setIcon(startIcon != null ? startIcon : icon);
            // As with the background, the footer's copy of the shared icon is made from its
            // constant state where possible.
            footer.setIcon(endIcon != null ? endIcon
                    : icon == null || icon.getConstantState() == null ? icon : icon.getConstantState().newDrawable());
            rotate = a.getBoolean(R.styleable.Ptr_Pulltorefresh_ptrRotateDrawableWhilePulling, true);
            Drawable viewBackground = a.getDrawable(R.styleable.Ptr_Pulltorefresh_ptrRefreshableViewBackground);
            if (viewBackground == null) {
                viewBackground = a.getDrawable(R.styleable.Ptr_Pulltorefresh_ptrAdapterViewBackground);
            }
            if (viewBackground != null) {
                refreshableView.setBackground(viewBackground);
            }
            overScroll = a.getBoolean(R.styleable.Ptr_Pulltorefresh_ptrOverScroll, true);
            scrollingWhileRefreshingEnabled =
                    a.getBoolean(R.styleable.Ptr_Pulltorefresh_ptrScrollingWhileRefreshingEnabled, false);
        } finally {
            a.recycle();
        }
        header.rotateIcon = rotate;
        footer.rotateIcon = rotate;
        // OVER_SCROLL_IF_CONTENT_SCROLLS shows the over-scroll effect only when the content is
        // larger than the view.
        refreshableView.setOverScrollMode(overScroll ? View.OVER_SCROLL_IF_CONTENT_SCROLLS : View.OVER_SCROLL_NEVER);

        // Calls super.addView directly to skip the override. Index -1 appends, giving the order
        // header, wrapped view, footer.
        super.addView(header, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, loadingHeight));
        // Height 0 with weight 1 lets the wrapped view take all the height the two loading views
        // leave.
        super.addView(refreshableView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footer, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, loadingHeight));
        // The padding moves the header above the top edge and the footer below the bottom edge. A
        // 1000 px tall layout with 180 px loading views has 1360 px of room, split 180 + 1000 +
        // 180, so the wrapped view exactly fills the visible area at scroll 0.
        setPadding(getPaddingLeft(), -loadingHeight, getPaddingRight(), -loadingHeight);
        // From here on, children added through addView, such as inflated XML children, go through
        // the override.
        inited = true;
    }

    /**
     * Creates the wrapped scrolling view (called once, from the constructor).
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the wrapped view is at its top, so a pull down may start. */
    protected boolean isReadyForPullStart() {
        // canScrollVertically(-1) is false once the view cannot scroll further up; subclasses may
        // override this for views that report their edge differently.
        return !refreshableView.canScrollVertically(-1);
    }

    /** True when the wrapped view is at its bottom, so a pull up may start. */
    protected boolean isReadyForPullEnd() {
        return !refreshableView.canScrollVertically(1);
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final State getState() {
        return state;
    }

    /**
     * Changing the mode does not end a refresh that is already running.
     */
    public final void setMode(Mode mode) {
        if (mode != null) {
            this.mode = mode;
        }
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        // Only one listener is active at a time; setting either kind clears the other.
        this.onRefreshListener = listener;
        this.onRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener2 = listener;
        this.onRefreshListener = null;
    }

    /**
     * Ends a running refresh: hides the header/footer and returns to RESET.
     */
    public final void onRefreshComplete() {
        // Does nothing unless a refresh is running, so an early or repeated call is ignored.
        if (state == State.REFRESHING) {
            setState(State.RESET);
        }
    }

    /**
     * Children given in a layout go into the wrapped view when it is a FrameLayout (scroll
     * views); otherwise they are added here.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Before inited is set, children pass straight to this layout; FrameLayout covers scroll
        // views, whose own addView applies.
        if (inited && refreshableView instanceof FrameLayout) {
            ((FrameLayout) refreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    private boolean isRefreshing() {
        return state == State.REFRESHING;
    }

    private boolean isReadyForPull() {
        // True when the wrapped view is at an edge in an allowed direction; checked on ACTION_DOWN
        // in onTouchEvent.
        return (mode.allowsStart() && isReadyForPullStart()) || (mode.allowsEnd() && isReadyForPullEnd());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED) {
            return false;
        }
        int action = event.getActionMasked();
        // A finished or cancelled gesture clears the drag and leaves events with the child.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            beingDragged = false;
            return false;
        }
        // Once dragging, every later event is taken without checking again.
        if (action != MotionEvent.ACTION_DOWN && beingDragged) {
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            lastMotionX = event.getX();
            // Returning false below lets the child still receive this down.
            lastMotionY = initialMotionY = event.getY();
            beingDragged = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // While a refresh runs without scroll permission, every move is taken, so the wrapped
            // view cannot scroll.
            if (!scrollingWhileRefreshingEnabled && isRefreshing()) {
                return true;
            }
            // With scrolling allowed during a refresh, moves go to the child and no new pull can
            // start.
            if (isRefreshing()) {
                return false;
            }
            // lastMotionY changes here only on down, so diff is the total movement since the down.
            float diff = event.getY() - lastMotionY;
            float oppositeDiff = event.getX() - lastMotionX;
            // The move must exceed the slop and be more vertical than horizontal. With a slop of
            // 24, moving 30 down and 10 sideways starts a pull, while 30 down and 40 sideways does
            // not.
            if (Math.abs(diff) > touchSlop && Math.abs(diff) > Math.abs(oppositeDiff)) {
                if (diff > 0 && mode.allowsStart() && isReadyForPullStart()) {
                    startDrag(event, Mode.PULL_FROM_START);
                } else if (diff < 0 && mode.allowsEnd() && isReadyForPullEnd()) {
                    startDrag(event, Mode.PULL_FROM_END);
                }
            }
        }
        return beingDragged;
    }

    /**
     * Measuring restarts from the point where the drag was taken, so the slop already moved does
     * not make the content jump.
     */
    private void startDrag(MotionEvent event, Mode direction) {
        lastMotionY = event.getY();
        lastMotionX = event.getX();
        initialMotionY = lastMotionY;
        beingDragged = true;
        currentMode = direction;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED) {
            return false;
        }
        // Every event is consumed while refreshing unless scrolling during a refresh is allowed.
        if (!scrollingWhileRefreshingEnabled && isRefreshing()) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down that no child took is claimed only when a pull could start, and is
                // recorded as the start point.
                if (isReadyForPull()) {
                    lastMotionX = event.getX();
                    lastMotionY = initialMotionY = event.getY();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                // Only moves made while beingDragged is set scroll the content.
                if (beingDragged) {
                    lastMotionY = event.getY();
                    lastMotionX = event.getX();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // A release past the threshold starts a refresh. Otherwise the content snaps
                    // back, unless a refresh is already running, which keeps its header or footer
                    // shown.
                    if (state == State.RELEASE_TO_REFRESH) {
                        setState(State.REFRESHING);
                    } else if (!isRefreshing()) {
                        setState(State.RESET);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void pullEvent() {
        // distance is positive when the finger moved up. A pull from the start counts only
        // downward movement, giving a negative scroll that shows the header; a pull from the end
        // counts only upward movement. A finger 300 px down gives distance -300 and scroll -150.
        float distance = initialMotionY - lastMotionY;
        int scroll = currentMode == Mode.PULL_FROM_START
                ? Math.round(Math.min(distance, 0) / FRICTION)
                : Math.round(Math.max(distance, 0) / FRICTION);
        // The scroll is clamped to half the view's height, or half of loadingHeight if that is
        // larger; for a 1000 px view that is 500 px.
        int max = Math.round(Math.max(getHeight(), loadingHeight) / FRICTION);
        scroll = Math.max(-max, Math.min(max, scroll));
        scrollTo(0, scroll);
        // At scroll 0 nothing is pulled, and a refresh keeps its state while the content moves.
        if (scroll == 0 || isRefreshing()) {
            return;
        }
        LoadingView loading = currentMode == Mode.PULL_FROM_START ? header : footer;
        // The fraction of the threshold reached drives the icon's rotation.
        loading.onPull(Math.abs(scroll) / (float) loadingHeight);
        // With loadingHeight 180, a scroll of 150 stays at PULL_TO_REFRESH and 180 or more moves
        // to RELEASE_TO_REFRESH; the state checks stop the label being set again on every move.
        if (Math.abs(scroll) < loadingHeight) {
            if (state != State.PULL_TO_REFRESH) {
                setState(State.PULL_TO_REFRESH);
            }
        } else if (state != State.RELEASE_TO_REFRESH) {
            setState(State.RELEASE_TO_REFRESH);
        }
    }

    private void setState(State newState) {
        state = newState;
        LoadingView loading = currentMode == Mode.PULL_FROM_START ? header : footer;
        switch (newState) {
            case RESET:
                // Both loading views are reset, so the view of the other direction is cleared too.
                scrollTo(0, 0);
                header.showPull();
                footer.showPull();
                break;
            case PULL_TO_REFRESH:
                loading.showPull();
                break;
            case RELEASE_TO_REFRESH:
                loading.showRelease();
                break;
            case REFRESHING:
                loading.showRefreshing();
                // Keeps exactly one loading view in sight during the refresh, however far it was
                // pulled.
                scrollTo(0, currentMode == Mode.PULL_FROM_START ? -loadingHeight : loadingHeight);
                // The listener runs inside setState with state already REFRESHING, so it may call
                // onRefreshComplete straight away.
                callRefreshListener();
                break;
        }
    }

    private void callRefreshListener() {
        // OnRefreshListener is checked first, though the setters leave only one of the two
        // non-null.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (currentMode == Mode.PULL_FROM_START) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private static Drawable firstDrawable(TypedArray a, int first, int second) {
        // The second attribute is read only when the first is not set.
        Drawable d = a.getDrawable(first);
        return d != null ? d : a.getDrawable(second);
    }

    /**
     * Header/footer: an optional icon beside a label showing the pull state.
     */
    private static class LoadingView extends LinearLayout {
        /**
         * The outer constructor writes label and icon directly to apply text appearance, colour
         * and the icon.
         */
        final TextView label;
        final ImageView icon;
        final String pullText;
        final String releaseText;
        final String refreshingText;
        /**
         * Copied from ptrRotateDrawableWhilePulling by the outer constructor after creation.
         */
        boolean rotateIcon;

        LoadingView(Context context, String pullText, String releaseText, String refreshingText) {
            super(context);
            this.pullText = pullText;
            this.releaseText = releaseText;
            this.refreshingText = refreshingText;
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            icon = new ImageView(context);
            // Hidden until setIcon gets a drawable, so a view without an icon shows just its
            // label, centred.
            icon.setVisibility(GONE);
            int iconSize = Math.round(20 * getResources().getDisplayMetrics().density);
            LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
            // A 20 dp square icon, followed by a gap of half its size before the label.
            iconParams.rightMargin = iconSize / 2;
            addView(icon, iconParams);
            label = new TextView(context);
            // Default grey label at 13 sp, which the outer constructor's text appearance and text
            // colour attributes may replace afterwards.
            label.setTextColor(0xff999999);
            label.setTextSize(13);
            addView(label, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            showPull();
        }

        void setIcon(Drawable drawable) {
            icon.setImageDrawable(drawable);
            icon.setVisibility(drawable == null ? GONE : VISIBLE);
        }

        void onPull(float fraction) {
            if (rotateIcon) {
                // Half the threshold turns the icon 90°; past the threshold it stays at 180°.
                icon.setRotation(Math.min(fraction, 1f) * 180f);
            }
        }

        void showPull() {
            label.setText(pullText);
            // Turns the icon back upright whenever the pull text is shown again.
            icon.setRotation(0f);
        }

        void showRelease() {
            label.setText(releaseText);
        }

        void showRefreshing() {
            label.setText(refreshingText);
        }
    }
}
