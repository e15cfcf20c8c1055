/*
 * A WebView that hands a downward drag to its parent when the page was scrolled to the very top at
 * finger-down, using the same rule as the pull list view. Events with more than one pointer are
 * kept for the web view and skip the release check, so gestures like pinch-zoom are not handed to
 * the parent.
 */
package com.m1248.android.vendor.widget.pullnext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class CustWebView extends WebView{

    public CustWebView(Context context){
        this(context,null);
    }

    public CustWebView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public CustWebView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
    }

    boolean atTop = true;
    float downY=0F;
    boolean intercepting=true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        
        // A second pointer sets intercepting back to true even after a release, so the parent is
        // again told not to intercept.
        if(ev.getPointerCount() > 1){
            intercepting = true;
        }
        else{
            if(ev.getAction()==MotionEvent.ACTION_DOWN){
                downY=ev.getRawY();
                intercepting=true;
                atTop=isAtTop();
            }
            else if(ev.getAction()==MotionEvent.ACTION_MOVE){
                if(!intercepting){
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                else{
                    // Over 2 px downward from the top ends this view's handling; later
                    // single-pointer moves return false until the next finger-down.
                    if(atTop && (ev.getRawY()-downY>2)){
                        intercepting=false;
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return false;
                    }
                }
            }
        }

        getParent().requestDisallowInterceptTouchEvent(intercepting);
        return super.dispatchTouchEvent(ev);
    }

    private boolean isAtTop(){
        // Only an exact zero scroll offset counts as the top, with no pixel tolerance.
        return getScrollY()==0;
    }

}
