/*
 * A ScrollView that hands an upward drag to its parent when it was already scrolled to the bottom
 * at finger-down. This lets an enclosing view take the pull. When it is not at the bottom, it
 * keeps mostly vertical moves for itself and lets the parent intercept mostly horizontal ones.
 */
package com.m1248.android.vendor.widget.pullnext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.midatia.common.kit.util.AppLogger;

public class CustScrollView extends ScrollView implements GestureDetector.OnGestureListener{

    private static final String TAG="CustScrollView";

    public CustScrollView(Context context){
        this(context,null);
    }

    public CustScrollView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public CustScrollView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
    }

    boolean atBottom = true;
    float downY = 0F;
    float downX = 0F;
    boolean needConsume=true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        if(ev.getAction()==MotionEvent.ACTION_DOWN){
            downY = ev.getRawY();
            downX = ev.getRawX();
            needConsume = true;
            // At the bottom within a 2 px tolerance. For example, scrollY 1000 plus height 800 is
            // 1800, which is not below a range of 1801 minus 2, so the view counts as at the
            // bottom.
            if(getScrollY() + getMeasuredHeight()<computeVerticalScrollRange()-2) {
                atBottom = false;
            }
            else{
                atBottom = true;
            }
        }
        else if(ev.getAction() == MotionEvent.ACTION_MOVE){
            // Once a gesture has been released to the parent, every later move in that gesture is
            // refused here.
            if(!needConsume){
                getParent().requestDisallowInterceptTouchEvent(false);
                AppLogger.log(TAG,"SV move !needConsumeTouch");
                return false;
            }
            else if(!atBottom){
                // Compares the total horizontal and vertical travel since finger-down; a
                // wider-than-tall drag lets the parent intercept, for example a swipe in a
                // horizontal pager.
                if(Math.abs(downX - ev.getRawX()) > Math.abs(downY - ev.getRawY())){
                    AppLogger.log(TAG,"SV move other ~~~~~");
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.dispatchTouchEvent(ev);
                }
                else{
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return super.dispatchTouchEvent(ev);
                }
            }
            else if(downY - ev.getRawY() > 2){
                needConsume = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                AppLogger.log(TAG,"SV move allowDragBottom downY - ev.getRawY() > 2");
                return false;
            }
            else{
                // A small or downward move at the bottom keeps needConsume true and falls through
                // to normal scrolling.
                AppLogger.log(TAG,"SV move allowDragBottom other");
            }

        }

        // Down, up and the at-bottom fall-through reach this line and set the parent's intercept
        // permission from needConsume.
        getParent().requestDisallowInterceptTouchEvent(needConsume);

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Built with this view as its own listener; each listener method below returns false or does
     * nothing.
     */
    private final GestureDetector gestureDetector = new GestureDetector(this);

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
