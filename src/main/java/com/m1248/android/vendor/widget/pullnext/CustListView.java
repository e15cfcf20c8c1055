/*
 * A ListView that hands a downward drag to its parent when the list was already at its top at
 * finger-down. This lets an enclosing view take the pull. In every other case it asks the parent
 * not to intercept, so the list keeps the gesture.
 */
package com.m1248.android.vendor.widget.pullnext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class CustListView extends ListView{

    public CustListView(Context context){
        this(context,null);
    }

    public CustListView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public CustListView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
    }

    boolean atTop=true;
    float downY=0F;
    boolean intercepting=true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        if(ev.getAction()==MotionEvent.ACTION_DOWN){
            downY=ev.getRawY();
            intercepting=true;
            // The top state is sampled once per gesture, at finger-down, so scrolling during the
            // gesture does not change the decision.
            atTop=isAtTop();
        }
        else if(ev.getAction()==MotionEvent.ACTION_MOVE){
            if(!intercepting){
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
            else{
                // A downward move of more than 2 px from the top releases the gesture; after that
                // each move returns false for the rest of the gesture.
                if(atTop && (ev.getRawY()-downY>2)){
                    intercepting=false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
            }
        }
        getParent().requestDisallowInterceptTouchEvent(intercepting);
        return super.dispatchTouchEvent(ev);
    }

    private boolean isAtTop(){
        // An empty list counts as at top; otherwise the first row must be visible with its top
        // within 2 px of the list's top padding.
        return getChildCount()==0 || (getFirstVisiblePosition()==0 && Math.abs(getChildAt(0).getTop()-getListPaddingTop())<2);
    }

}
