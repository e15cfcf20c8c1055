/*
 * Holds two full-height pages: child 0 is the upper page and child 1 sits directly below it. A
 * drag starts only when the visible page's content can no longer scroll in the pull direction.
 * ViewDragHelper then moves the captured page, and onViewPositionChanged moves the other page by
 * the same amount. On release both pages settle on the current page or the other one, depending on
 * a density-scaled threshold. page is updated, the listener is told, and onLayout positions both
 * pages from page.
 */
package com.m1248.android.vendor.widget.pullnext;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 上下两页的容器（第一个子视图为上页，第二个为下页）。上页滚到底后继续上拉进入下页，
 * 下页滚到顶后继续下拉回到上页。
 */
public class DragLayout extends ViewGroup {

    /** 拖动超过此距离（dp）才翻页。 */
    private static final int DRAG_THRESHOLD_DP = 80;

    private final ViewDragHelper dragHelper;
    private final int dragThreshold;
    private View topView;
    private View bottomView;
    /** 当前页：0 上页，1 下页。 */
    private int page;
    private float downY;
    private NextPageListener nextPageListener;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 80 dp converted to pixels, so at density 3 the threshold is 240 px.
        dragThreshold = (int) (DRAG_THRESHOLD_DP * context.getResources().getDisplayMetrics().density);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Any child may be captured. The decision about when a drag begins is made in
                // onInterceptTouchEvent.
                return true;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Positions are not clamped, so a page can be pulled past either end. The release
                // logic brings it back.
                return top;
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                // A non-zero vertical range lets ViewDragHelper treat vertical movement as a drag.
                return getHeight();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // 两页一起移动
                if (changedView == topView) {
                    // Moving the other page by the same dy keeps the two pages exactly one height
                    // apart.
                    bottomView.offsetTopAndBottom(dy);
                } else {
                    topView.offsetTopAndBottom(dy);
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // The offset is the distance from the current page's rest position, where
                // topView.top is -page * height. Example: height 1000, page 1 and top -700 give an
                // offset of 300.
                int offset = topView.getTop() + page * getHeight();
                int target = page;
                // An upward pull past the threshold on page 0 moves to page 1. A downward pull
                // past it on page 1 moves back. Anything else springs back, and velocity is
                // ignored.
                if (page == 0 && offset < -dragThreshold) {
                    target = 1;
                } else if (page == 1 && offset > dragThreshold) {
                    target = 0;
                }
                // This is the rest top for the released view: the upper page rests at -target * h
                // and the lower at (1 - target) * h. With target 1, the lower page goes to 0.
                int finalTop = releasedChild == topView ? -target * getHeight() : (1 - target) * getHeight();
                // This starts the settle animation, and computeScroll drives the following frames.
                if (dragHelper.smoothSlideViewTo(releasedChild, 0, finalTop)) {
                    ViewCompat.postInvalidateOnAnimation(DragLayout.this);
                }
                // page changes as soon as the finger lifts, before the slide ends. Any layout pass
                // after this point places both pages at the new rest positions.
                if (target != page) {
                    page = target;
                    if (nextPageListener != null) {
                        if (page == 1) {
                            nextPageListener.onNextPage();
                        } else {
                            nextPageListener.onPreviousPage();
                        }
                    }
                }
            }
        });
    }

    public void setNextPageListener(NextPageListener listener) {
        this.nextPageListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first two children are positioned. Any further children are measured but never
        // laid out.
        topView = getChildAt(0);
        bottomView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // The container takes the spec sizes as its own in every measure mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (topView == null) {
            // This covers children added in code, where onFinishInflate never ran.
            onFinishInflate();
        }
        int h = b - t;
        // On page 1 both pages move up by one height, which puts the lower page at 0.
        int top = -page * h;
        topView.layout(0, top, r - l, top + h);
        bottomView.layout(0, top + h, r - l, top + 2 * h);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (topView == null || bottomView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The helper records where the pointer went down for a later capture. Returning
                // false lets the children receive the gesture.
                downY = ev.getY();
                dragHelper.processTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // dy is measured from the down point and must exceed the touch slop. The view or
                // any of its descendants still being able to scroll blocks the page switch.
                boolean pullUp = page == 0 && dy < -dragHelper.getTouchSlop() && !canScrollDown(topView);
                boolean pullDown = page == 1 && dy > dragHelper.getTouchSlop() && !canScrollUp(bottomView);
                if (pullUp || pullDown) {
                    // The visible page is captured with the first pointer and the gesture is taken
                    // from the children. Later events arrive in onTouchEvent.
                    dragHelper.captureChildView(page == 0 ? topView : bottomView, ev.getPointerId(0));
                    return true;
                }
                return false;
            default:
                // Up, cancel and every other action reset the helper.
                dragHelper.cancel();
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the rest of the intercepted gesture coming to this view.
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // This keeps requesting frames until the slide started in onViewReleased ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Recursive at every depth, including children that are not on screen.
     */
    private static boolean canScrollDown(View view) {
        if (ViewCompat.canScrollVertically(view, 1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollDown(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The mirror of canScrollDown, using direction -1 (toward the top).
     */
    private static boolean canScrollUp(View view) {
        if (ViewCompat.canScrollVertically(view, -1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 翻页回调。
     */
    public interface NextPageListener {

        /**
         * onNextPage fires on the move to the lower page and onPreviousPage on the return to the
         * upper one. Both are called when the finger lifts, not when the slide ends.
         */
        void onNextPage();

        void onPreviousPage();
    }
}
