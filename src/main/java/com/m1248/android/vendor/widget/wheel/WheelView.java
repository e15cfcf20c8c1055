/*
 * Draws a vertical picker whose rows come from a BaseWheelTextAdapter. rebuildItems builds an
 * off-screen LinearLayout holding the current row plus half the visible rows and one more on each
 * side. onDraw translates that layout so the current row sits in the middle, then paints the
 * foreground and fading shadows over it. Drags pass through the GestureDetector into doScroll,
 * which adds pixels to scrollingOffset and moves currentItem each time a whole row height is
 * crossed. A fling feeds the Scroller, which onDraw polls frame by frame, and justify then snaps
 * to the nearest row and tells the scroll listeners that scrolling ended.
 */
package com.m1248.android.vendor.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.m1248.android.vendor.widget.wheel.adapters.BaseWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮选择器：当前项居中，上下各显示若干项；拖动或快速滑动后停在最近的一项。
 */
public class WheelView extends View {

    /**
     * Shadow gradient from mostly opaque white at the edges to fully transparent toward the
     * middle.
     */
    private static final int[] SHADOW_COLORS = {0xEEFFFFFF, 0x00FFFFFF};

    private BaseWheelTextAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    private boolean drawShadows = true;
    private Drawable centerDrawable;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;

    private LinearLayout itemsLayout;
    /**
     * Adapter index of the layout's first child. It can be negative or past the end, in which case
     * that child is a blank view unless the wheel is cyclic.
     */
    private int firstItem;
    /**
     * Row height in pixels, 0 until measured. Once it is set, rebuildItems gives every row exactly
     * this height.
     */
    private int itemHeight;
    /** 当前项相对居中位置的偏移（像素）。 */
    private int scrollingOffset;
    /**
     * True from the first scroll step until justify, so the started callback fires once per
     * gesture.
     */
    private boolean scrolling;

    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * Last Scroller position read in onDraw, so each frame applies only the change since the
     * previous frame.
     */
    private int lastScrollY;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling so the finger takes over at once.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is positive when the finger moves up, so it is negated: moving the
                // finger down gives a positive offset, which selects earlier items.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling starts at 0, so the last position is reset to 0 as well; the bounds
                // leave the fling free in both directions.
                lastScrollY = 0;
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setViewAdapter(BaseWheelTextAdapter adapter) {
        this.viewAdapter = adapter;
        // A new adapter starts at item 0 with no offset and forces the row height to be measured
        // again.
        currentItem = 0;
        scrollingOffset = 0;
        itemHeight = 0;
        rebuildItems();
        requestLayout();
        invalidate();
    }

    public BaseWheelTextAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 选中第 index 项（越界时循环模式下取模，否则忽略），并通知 changing 监听。
     */
    public void setCurrentItem(int index) {
        int count = itemCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // The double modulo keeps negatives in range: with 10 items, -1 becomes 9 and 12
            // becomes 2.
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Changing the item drops the pixel offset; doScroll saves and restores its own
            // remainder around this call.
            scrollingOffset = 0;
            for (OnWheelChangedListener l : changingListeners) {
                l.onChanged(this, old, index);
            }
        }
        // Rows are rebuilt even when the index did not change.
        rebuildItems();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuildItems();
        invalidate();
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    /**
     * @param resource 盖在当前项位置上的前景图
     */
    public void setWheelForeground(int resource) {
        centerDrawable = ContextCompat.getDrawable(getContext(), resource);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int itemCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemCount();
    }

    /**
     * 重新创建当前项上下可见范围内的项视图。
     */
    private void rebuildItems() {
        if (viewAdapter == null) {
            return;
        }
        viewAdapter.clearItemViews();
        itemsLayout = new LinearLayout(getContext());
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        // With 5 visible items half is 3, so 7 rows are built, from currentItem - 3 to currentItem
        // + 3, leaving a spare row on each side for partly scrolled edges.
        int half = visibleItems / 2 + 1;
        firstItem = currentItem - half;
        int count = itemCount();
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View view;
            if (count > 0 && (cyclic || (i >= 0 && i < count))) {
                // In cyclic mode the index wraps: with 10 items, i = -3 shows item 7.
                view = viewAdapter.getItemView(((i % count) + count) % count, itemsLayout);
            } else {
                view = new View(getContext());
            }
            // Before the height is known, rows wrap their content; afterwards all rows get the
            // same fixed height.
            itemsLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    itemHeight > 0 ? itemHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Before the first layout getWidth is 0, so the measured width is tried next. With
        // neither, layout waits for onMeasure or onSizeChanged.
        layoutItems(getWidth() > 0 ? getWidth() : getMeasuredWidth());
    }

    private void layoutItems(int width) {
        if (itemsLayout == null || width <= 0) {
            return;
        }
        // The width is forced to the view's width while the height is unbounded, so each row takes
        // its natural height in the off-screen layout.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
    }

    /**
     * Returns the cached height if there is one. Otherwise it returns and caches the tallest
     * measured row, and failing that a 40dp fallback that is not cached.
     */
    private int itemHeight() {
        if (itemHeight > 0) {
            return itemHeight;
        }
        if (itemsLayout != null && itemsLayout.getChildCount() > 0) {
            int max = 0;
            for (int i = 0; i < itemsLayout.getChildCount(); i++) {
                max = Math.max(max, itemsLayout.getChildAt(i).getMeasuredHeight());
            }
            if (max > 0) {
                itemHeight = max;
                return itemHeight;
            }
        }
        return (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass measures rows at their natural height to find the row height. Once the
        // height is known, the rows are rebuilt at that fixed height and measured again.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (itemsLayout == null) {
            rebuildItems();
        }
        layoutItems(width);
        int h = itemHeight();
        if (itemsLayout != null && itemHeight > 0) {
            rebuildItems();
            layoutItems(width);
        }
        // The wanted height is one row per visible item, so 5 rows of 40px ask for 200px, trimmed
        // by resolveSize to the parent's limit.
        setMeasuredDimension(width, resolveSize(h * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutItems(w);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fling frames are applied here: each frame scrolls by the Scroller's change since the
        // last frame, and the wheel snaps once the fling ends.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                startScrolling();
                doScroll(delta);
            }
            if (scroller.isFinished()) {
                justify();
            } else {
                postInvalidateOnAnimation();
            }
        }
        int h = itemHeight();
        if (itemsLayout != null) {
            canvas.save();
            // 当前项位于 firstItem 之后第 (currentItem - firstItem) 个位置，把它移到正中
            int top = (getHeight() - h) / 2 - (currentItem - firstItem) * h + scrollingOffset;
            // With a 200px view, 40px rows and half equal to 3, top is 80 - 120 + offset. The
            // current row, 120px down the layout, therefore lands at 80, the middle band.
            canvas.translate(0, top);
            itemsLayout.draw(canvas);
            canvas.restore();
        }
        if (centerDrawable != null) {
            // The foreground covers exactly the middle row band, from (height - h)/2 to (height +
            // h)/2.
            centerDrawable.setBounds(0, (getHeight() - h) / 2, getWidth(), (getHeight() + h) / 2);
            centerDrawable.draw(canvas);
        }
        if (drawShadows) {
            if (topShadow == null) {
                topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOW_COLORS);
                bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOW_COLORS);
            }
            // The shadows fill the areas above and below the middle band, leaving the current row
            // unshaded.
            topShadow.setBounds(0, 0, getWidth(), (getHeight() - h) / 2);
            topShadow.draw(canvas);
            bottomShadow.setBounds(0, (getHeight() + h) / 2, getWidth(), getHeight());
            bottomShadow.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemCount() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            // Stops a scrolling parent from taking over the drag once the finger moves.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        // A release without a fling snaps here; when a fling is running, onDraw snaps after it
        // finishes. The event is always consumed so the rest of the gesture keeps arriving.
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener l : scrollingListeners) {
                l.onScrollingStarted(this);
            }
        }
    }

    /**
     * 按像素滚动，越过整项时切换当前项。
     */
    private void doScroll(int delta) {
        int h = itemHeight();
        scrollingOffset += delta;
        // Integer division counts the whole rows crossed. With 40px rows an offset of 90 gives 2
        // steps, moving currentItem back by 2 and leaving 10px.
        int steps = scrollingOffset / h;
        if (steps != 0) {
            int count = itemCount();
            int target = currentItem - steps;
            if (!cyclic) {
                // Without wrapping, the wheel stops at the ends and drops the remainder, so it
                // cannot be dragged past the first or last item.
                if (target < 0) {
                    target = 0;
                    scrollingOffset = 0;
                } else if (target >= count) {
                    target = count - 1;
                    scrollingOffset = 0;
                } else {
                    scrollingOffset -= steps * h;
                }
            } else {
                scrollingOffset -= steps * h;
            }
            // setCurrentItem clears scrollingOffset, so the remainder is saved and put back.
            int offset = scrollingOffset;
            setCurrentItem(target);
            scrollingOffset = offset;
        } else if (!cyclic && ((currentItem == 0 && scrollingOffset > 0)
                || (currentItem == itemCount() - 1 && scrollingOffset < 0))) {
            // At an end with no whole step, a pull outward is cancelled so the first or last row
            // does not drift off center.
            scrollingOffset = 0;
        }
        invalidate();
    }

    /**
     * 停在最近的一项并通知滚动结束。
     */
    private void justify() {
        int h = itemHeight();
        // An offset past half a row completes the move to the neighbor. With 40px rows, an offset
        // of 25 scrolls 15 more to reach a whole row and selects the previous item, while -25
        // scrolls -15 and selects the next one. Smaller offsets just fall back to 0.
        if (Math.abs(scrollingOffset) > h / 2) {
            doScroll(scrollingOffset > 0 ? h - scrollingOffset : -h - scrollingOffset);
        }
        scrollingOffset = 0;
        invalidate();
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener l : scrollingListeners) {
                l.onScrollingFinished(this);
            }
        }
    }
}
