/*
 * Gives a scroll view an elastic pull. When the content is at its top and the finger drags down,
 * the first child is laid out lower by 40% of the finger travel. On release it animates back to
 * the bounds recorded in the last layout pass. dispatchTouchEvent does the offset work and still
 * passes every event on to ScrollView, and an optional DragListener is told each offset and then 0
 * on release.
 */
package com.m1248.android.vendor.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class DampingScrollView extends ScrollView {
    private static final String TAG="DragScrollView";
    /**
     * With 0.4, a 100-pixel drag moves the content 40 pixels.
     */
    private static final float DAMPING_RATIO = 0.4f;
    private static final int ANIMATION_DURATION=300;
    private View contentView;
    private Rect originalBounds = new Rect();
    private float lastTouchY;
    private boolean pullDownAllowed = false;
    private boolean pullUpAllowed=false;
    private boolean dragging=false;


    private DragListener dragListener;

    public DampingScrollView(Context context) {
        super(context);
    }

    public DampingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragCallback(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child moves. With no child, contentView stays null and touches behave as
        // in a plain ScrollView.
        if (getChildCount() > 0)
            contentView = getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentView != null) {
            // These bounds are the rest position that drags offset from and that releases return
            // to.
            originalBounds.set(contentView.getLeft(), contentView.getTop(),
                    contentView.getRight(), contentView.getBottom());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }
        TranslateAnimation animation;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pullDownAllowed = canPullDown();
                pullUpAllowed=canPullUp();
                lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The animation runs from the dragged top to the recorded top while layout snaps
                // the content back, so the content ends at its rest bounds.
                if(dragging) {
                    animation = new TranslateAnimation(0, 0, contentView.getTop(), originalBounds.top);
                    animation.setDuration(ANIMATION_DURATION);
                    contentView.startAnimation(animation);
                    contentView.layout(originalBounds.left, originalBounds.top,
                            originalBounds.right, originalBounds.bottom);
                    pullDownAllowed = false;
                    pullUpAllowed = false;
                    dragging=false;
                    if(dragListener!=null)
                        dragListener.onDrag(0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullDownAllowed||pullUpAllowed) {
                    // lastTouchY stays at the point where pulling became allowed, so offset is the
                    // total travel from there, not the step since the last move.
                    int offset = (int) (ev.getY() - lastTouchY);
                    if ((pullDownAllowed && offset > 0) || (pullUpAllowed && offset < 0)
                            ||(pullUpAllowed&&pullDownAllowed)) {
                        int newTop = (int) (DAMPING_RATIO * offset);
                        contentView.layout(originalBounds.left, originalBounds.top + newTop,
                                originalBounds.right, originalBounds.bottom + newTop);
                        dragging=true;
                        Log.e(TAG, "drag--->" + newTop+" or:"+originalBounds.top+newTop);
                        if(dragListener!=null) {
                            dragListener.onDrag(newTop);
                        }
                    }
                }else{
                    // While pulling is not allowed, the start point follows the finger, so once
                    // the content reaches its top the offset counts from that moment.
                    lastTouchY=ev.getY();
                    pullDownAllowed=canPullDown();
                    pullUpAllowed=canPullUp();
                }
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    private boolean canPullDown() {
        // True at the top, or when the content is shorter than the visible area plus the scroll.
        // For example, content 500 high in an 800-high view at scroll 0 gives true.
        return getScrollY() == 0 || contentView.getHeight() < getHeight() + getScrollY();
    }

    private boolean canPullUp(){
        // Always false, so only downward pulls take effect.
        return false;
    }

    public interface DragListener{
        void onDrag(int top);
    }
}
