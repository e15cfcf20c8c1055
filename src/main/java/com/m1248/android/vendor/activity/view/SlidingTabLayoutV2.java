/*
 * Extends the library's SlidingTabLayout only to report scroll changes of the tab strip to an
 * optional ScrollListener, so other views can react while the tabs scroll.
 */
package com.m1248.android.vendor.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;

public class SlidingTabLayoutV2 extends SlidingTabLayout {
    private ScrollListener listener;

    public void setOnScrollListener(ScrollListener listener) {
        this.listener = listener;
    }

    public SlidingTabLayoutV2(Context context) {
        super(context);
    }

    public SlidingTabLayoutV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayoutV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(listener != null){
            listener.onScroll(this, l, t, oldl, oldt);
        }
    }

    public interface ScrollListener {
        public void onScroll(View view, int l, int t, int oldl, int oldt);
    }
}
