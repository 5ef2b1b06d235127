/*
 * Lays out its first child across the row and the remaining children as menu items placed beyond
 * the right edge. It reveals them by scrolling the layout horizontally between 0 and the summed
 * menu width. The nested touch listener, attached to a RecyclerView, is what moves these rows. It
 * picks the row under the finger and turns a horizontal drag into a scroll offset. On release it
 * snaps the row fully open or closed, and it tracks a single open row that any outside tap closes.
 */
package com.mimefen.lsj.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 可左滑的列表行：第一个子控件是行内容，占满整行；其后的子控件是菜单（如删除按钮），
 * 依次排在内容右侧，向左滑动后露出。滑动由添加到 RecyclerView 的 OnSwipeItemTouchListener 处理。
 */
public class SwipeItemLayout extends ViewGroup {
    /*菜单总宽度，即最多可滑开的距离*/
    private int menuWidth;

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout needs at least one child, because the content is read without a check. Its
        // size alone decides the size of this layout.
        View content = getChildAt(0);
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
        int width = resolveSize(content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
                + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // 菜单和行一样高，宽度按自身
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            MarginLayoutParams mlp = (MarginLayoutParams) menu.getLayoutParams();
            // An explicit width is used exactly. MATCH_PARENT and WRAP_CONTENT, being negative,
            // become UNSPECIFIED so the menu takes its natural width.
            int widthSpec = mlp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(mlp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int heightSpec = MeasureSpec.makeMeasureSpec(
                    Math.max(0, innerHeight - mlp.topMargin - mlp.bottomMargin), MeasureSpec.EXACTLY);
            menu.measure(widthSpec, heightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // menuWidth is recomputed on every layout from the menus' measured widths and horizontal
        // margins.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            child.layout(childLeft, top + lp.topMargin,
                    childLeft + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            if (i == 0) {
                // 菜单从行的右边缘之外开始
                left = r - l;
            } else {
                left = childLeft + child.getMeasuredWidth() + lp.rightMargin;
                menuWidth += lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
            }
        }
        // If the menus became narrower than the current scroll, the row is pulled back so no gap
        // shows past the last menu.
        if (getScrollX() > menuWidth) {
            scrollTo(menuWidth, 0);
        }
    }

    /**
     * 滑开到 offset（0 为关闭，菜单宽度为全开）
     */
    private void setSwipeOffset(int offset) {
        // The offset is clamped to 0..menuWidth. For example, with menuWidth 360, 400 becomes 360
        // and -50 becomes 0.
        scrollTo(Math.max(0, Math.min(offset, menuWidth)), 0);
    }

    private void open() {
        scrollTo(menuWidth, 0);
    }

    private void close() {
        scrollTo(0, 0);
    }

    private boolean isOpen() {
        // Any non-zero scroll counts as open, including a row left partly dragged.
        return getScrollX() != 0;
    }

    /**
     * x 是本控件内、不计滑动的横坐标；落在已露出的菜单上时返回 true
     */
    private boolean isOnMenu(float x) {
        // The revealed menu fills the rightmost scrollX pixels of the visible width. For example,
        // width 1080 with scroll 360 means x ≥ 720 is on the menu.
        return isOpen() && x >= getWidth() - getScrollX();
    }

    @Override
    protected void onDetachedFromWindow() {
        // 被 RecyclerView 回收的行复用时从关闭状态开始
        close();
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    /**
     * Only margin layout parameters are accepted, so the casts in onMeasure and onLayout always
     * succeed.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * 加到 RecyclerView 上，处理 SwipeItemLayout 行的左右滑动：横向拖动超过一半菜单宽度松手即展开，
     * 否则收回；同一时间只有一行展开，有展开的行时，点在它的菜单以外的任何地方都只是把它收起。
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        /**
         * A finger must move more than this system distance before a drag counts as horizontal or
         * vertical.
         */
        private final int touchSlop;
        /*手指按下的那一行*/
        private SwipeItemLayout touched;
        /*当前展开的行*/
        private SwipeItemLayout opened;
        /**
         * The down position is kept in RecyclerView coordinates and compared with every later
         * move.
         */
        private float downX, downY;
        /**
         * The row's scroll at finger-down lets a drag that starts on an open row continue from its
         * current offset.
         */
        private int downOffset;
        private boolean dragging;
        /*这次手势不是横向滑动（列表滚动、点击或只是收起展开的行）*/
        private boolean ignore;
        /*点了展开行的菜单，抬手后收起*/
        private boolean closeOnUp;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Returning true makes the RecyclerView send the rest of the gesture to onTouchEvent
            // instead of its children.
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    ignore = false;
                    closeOnUp = false;
                    // touched is null when the finger lands on empty space or on a row without a
                    // SwipeItemLayout. Such a gesture never drags.
                    touched = findSwipeItem(rv.findChildViewUnder(downX, downY));
                    if (opened != null && opened.isOpen()) {
                        // The RecyclerView x is converted into the open row's own unscrolled
                        // coordinates, which is the form isOnMenu expects.
                        if (opened != touched || !opened.isOnMenu(downX - offsetInParent(opened, rv))) {
                            // 拦下这次手势，只收起展开的行
                            opened.close();
                            opened = null;
                            touched = null;
                            ignore = true;
                            return true;
                        }
                        // A tap on the open row's visible menu is let through to the menu view,
                        // and the row is closed when the finger lifts.
                        closeOnUp = true;
                    }
                    downOffset = touched == null ? 0 : touched.getScrollX();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (dragging) {
                        return true;
                    }
                    if (touched == null || ignore) {
                        return false;
                    }
                    // Once the list itself is being dragged vertically, this gesture is never
                    // treated as a horizontal swipe.
                    if (rv.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                        ignore = true;
                        return false;
                    }
                    float dx = Math.abs(e.getX() - downX);
                    float dy = Math.abs(e.getY() - downY);
                    // For example, with slop 8, dx 20 and dy 5 start a drag, while dx 20 and dy 25
                    // do not.
                    if (dx > touchSlop && dx > dy) {
                        dragging = true;
                        closeOnUp = false;
                        // The RecyclerView's parent is told not to intercept, so an enclosing
                        // scroller cannot take the swipe once it has started.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    // Vertical movement past the slop gives up the gesture, leaving it to the
                    // list's scrolling.
                    if (dy > touchSlop) {
                        ignore = true;
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (closeOnUp && opened != null) {
                        opened.close();
                        opened = null;
                    }
                    closeOnUp = false;
                    return false;
            }
            return false;
        }

        /**
         * This only sees events after onInterceptTouchEvent returned true. A gesture intercepted
         * at finger-down just to close a row has dragging false and returns here.
         */
        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (!dragging || touched == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // 向左拖动加大滑开距离
                    touched.setSwipeOffset(downOffset - (int) (e.getX() - downX));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    // For example, with menuWidth 360, a release at 181 opens the row and a
                    // release at 180 closes it.
                    if (touched.getScrollX() > touched.menuWidth / 2) {
                        touched.open();
                        // A drag only reaches this point when no other row was open at
                        // finger-down, so at most one row is ever recorded as open.
                        opened = touched;
                    } else {
                        touched.close();
                        if (opened == touched) {
                            opened = null;
                        }
                    }
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        /**
         * 列表项本身或其中第一个 SwipeItemLayout
         */
        private static SwipeItemLayout findSwipeItem(View view) {
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeItemLayout item = findSwipeItem(group.getChildAt(i));
                    if (item != null) {
                        return item;
                    }
                }
            }
            return null;
        }

        /**
         * view 的左边缘在 RecyclerView 坐标中的位置
         */
        private static float offsetInParent(View view, RecyclerView rv) {
            float offset = 0;
            View v = view;
            while (v != rv) {
                ViewGroup parent = (ViewGroup) v.getParent();
                offset += v.getLeft() + v.getTranslationX() - parent.getScrollX();
                v = parent;
            }
            return offset;
        }
    }
}
