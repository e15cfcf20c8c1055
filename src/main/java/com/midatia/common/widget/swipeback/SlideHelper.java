/*
 * Lets the user drag an Activity's content from the left edge to finish it.
 * setTransparentBackground, called in onCreate, saves the theme's window background and makes the
 * window transparent; attachSlideLayout, called later once the decor view has a child, moves that
 * child into a SlideLayout. SlideLayout tracks an edge drag of its child with ViewDragHelper, on
 * release settles it back to 0 or off to the right, and finishes the Activity when it reaches the
 * full width. While the child is moved, it draws the view from SlideViewKeeper.previousOf and a
 * fading shadow beneath it.
 */
package com.midatia.common.widget.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 从屏幕左边缘向右滑动关闭 Activity。
 * <p>用法：onCreate 里 {@link #setTransparentBackground()}，onPostCreate 里 {@link #attachSlideLayout()}。
 */
public class SlideHelper {

    private final Activity mActivity;
    private SlideLayout mLayout;
    /**
     * The theme's window background, saved before the window is made transparent; null until
     * setTransparentBackground has run.
     */
    private Drawable mWindowBackground;

    public SlideHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * 窗口背景改为透明，原来的窗口背景在 {@link #attachSlideLayout()} 时交给内容视图，
     * 这样滑动时露出的是下面的界面而不是窗口底色。
     */
    public void setTransparentBackground() {
        // Read from the theme because the window's own background is replaced on the next lines.
        TypedArray a = mActivity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        mWindowBackground = a.getDrawable(0);
        a.recycle();
        // Transparent so that whatever lies behind shows through when the content slides away.
        mActivity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 把 DecorView 的第一个子视图包进可滑动的布局。重复调用不会再包一层。
     */
    public void attachSlideLayout() {
        if (mLayout != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        // If the decor view has no child yet, nothing is wrapped and mLayout stays null, so a
        // later call can try again.
        if (decor.getChildCount() == 0) {
            return;
        }
        View child = decor.getChildAt(0);
        // The content gets the saved background only when it has none of its own, so an explicit
        // background is kept.
        if (child.getBackground() == null && mWindowBackground != null) {
            child.setBackgroundDrawable(mWindowBackground);
        }
        // Removed before being added to the new parent, since a view can have only one parent.
        decor.removeView(child);
        mLayout = new SlideLayout(mActivity);
        mLayout.addView(child);
        decor.addView(mLayout);
    }

    /**
     * @return 是否正在拖动或者正在自动滑回/滑出。
     */
    public boolean isSliding() {
        return mLayout != null && mLayout.isSliding();
    }

    private class SlideLayout extends FrameLayout {

        /**
         * 超过宽度的这个比例松手就关闭。
         */
        private static final float FINISH_RATIO = 0.3f;
        private final ViewDragHelper mDragHelper;
        private final float mMinFlingVelocity;
        /**
         * Last reported left edge of the dragged child in pixels; 0 means at rest.
         */
        private int mLeft;
        /**
         * Set on release when the page should close; it blocks new captures and lets
         * onViewPositionChanged finish the Activity.
         */
        private boolean mFinishing;

        SlideLayout(Context context) {
            super(context);
            // 400dp per second converted to pixels; a faster rightward release closes the page
            // whatever the distance.
            mMinFlingVelocity = 400 * context.getResources().getDisplayMetrics().density;
            mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
                @Override
                public boolean tryCaptureView(View child, int pointerId) {
                    // Only a touch that began at the left edge can capture the child, and none
                    // while closing.
                    return !mFinishing && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
                }

                @Override
                public int clampViewPositionHorizontal(View child, int left, int dx) {
                    // Keeps the child between 0 and the full width, so it can't move left of its
                    // resting place.
                    return Math.max(0, Math.min(left, getWidth()));
                }

                @Override
                public int getViewHorizontalDragRange(View child) {
                    // A non-zero range lets ViewDragHelper treat horizontal movement as a drag of
                    // this child.
                    return getWidth();
                }

                @Override
                public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                    mLeft = left;
                    invalidate();
                    // The Activity finishes only when the settle reaches the right edge;
                    // overridePendingTransition(0, 0) drops the exit animation because the content
                    // has already slid out.
                    if (mFinishing && left >= getWidth()) {
                        mActivity.finish();
                        mActivity.overridePendingTransition(0, 0);
                    }
                }

                @Override
                public void onViewReleased(View releasedChild, float xvel, float yvel) {
                    // E.g. width 1080: a release past 324px, or faster than the fling threshold,
                    // closes the page; otherwise it slides back to 0.
                    mFinishing = xvel > mMinFlingVelocity || releasedChild.getLeft() > getWidth() * FINISH_RATIO;
                    // This only starts the settle; computeScroll keeps it moving frame by frame.
                    mDragHelper.settleCapturedViewAt(mFinishing ? getWidth() : 0, 0);
                    invalidate();
                }
            });
            mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
            setWillNotDraw(false);
        }

        boolean isSliding() {
            // Also true when the helper is idle but the child is still offset.
            return mDragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE || mLeft > 0;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            try {
                // Any RuntimeException from the helper is treated as not intercepting, which
                // leaves the event to the children.
                return mDragHelper.shouldInterceptTouchEvent(ev);
            } catch (RuntimeException e) {
                return false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            mDragHelper.processTouchEvent(event);
            // Returning true keeps the rest of the gesture coming to this layout once it reaches
            // it.
            return true;
        }

        @Override
        public void computeScroll() {
            // continueSettling(true) moves the child one step, and invalidating on the next
            // animation frame repeats this until the settle ends.
            if (mDragHelper.continueSettling(true)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            if (mLeft > 0) {
                // 在当前内容下面画出上一个界面，带一点视差，再按滑动距离盖一层渐淡的阴影。
                View content = getChildCount() > 0 ? getChildAt(0).findViewById(android.R.id.content) : null;
                // Nothing is drawn beneath when this returns null or a view of zero width.
                View previous = SlideViewKeeper.previousOf(content);
                if (previous != null && previous.getWidth() > 0) {
                    int save = canvas.save();
                    // Parallax: the previous screen starts one third of the width to the left and
                    // reaches 0 at a full slide, e.g. width 900 and mLeft 300 shift it by -200.
                    canvas.translate((mLeft - getWidth()) / 3f, 0);
                    canvas.clipRect(0, 0, getWidth(), getHeight());
                    previous.draw(canvas);
                    canvas.restoreToCount(save);
                }
                // Shadow alpha falls linearly from 0x99 at rest to 0 at full width, e.g. halfway
                // gives 76 (0x4C); max(1, width) avoids dividing by zero before layout.
                int alpha = (int) (0x99 * (1f - (float) mLeft / Math.max(1, getWidth())));
                // Shifting the alpha into the top byte with zero colour bits gives black at that
                // transparency.
                canvas.drawColor(alpha << 24);
            }
            // The children are drawn last, so the content sits above the previous screen and the
            // shadow.
            super.dispatchDraw(canvas);
        }
    }
}
