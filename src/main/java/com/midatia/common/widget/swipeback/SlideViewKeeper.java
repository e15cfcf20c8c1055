/*
 * Tracks content views in the order they are pushed, holding each by weak reference, so a
 * swipe-back can find the view pushed just before a given one. Every method locks on the class,
 * and popView also drops references already cleared.
 */
package com.midatia.common.widget.swipeback;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 按打开顺序保存各个 Activity 的内容视图，滑动返回时用来在当前界面下面画出上一个界面。
 * 只保存弱引用，不会让已经销毁的界面留在内存里。
 */
public class SlideViewKeeper {

    private static final ArrayList<WeakReference<View>> sViews = new ArrayList<>();

    public static synchronized void pushView(View view) {
        if (view != null) {
            sViews.add(new WeakReference<>(view));
        }
    }

    public static synchronized void popView(View view) {
        Iterator<WeakReference<View>> it = sViews.iterator();
        while (it.hasNext()) {
            View v = it.next().get();
            // 同时清掉已经被回收的引用。
            if (v == null || v == view) {
                it.remove();
            }
        }
    }

    /**
     * @return 在 view 之前压入的视图；没有时返回 null。
     */
    static synchronized View previousOf(View view) {
        View previous = null;
        for (WeakReference<View> ref : sViews) {
            View v = ref.get();
            // Matching is by identity, and cleared entries never become previous: with the list
            // [A, cleared, B], previousOf(B) returns A, and a view not in the list gets null.
            if (v == view) {
                return previous;
            }
            if (v != null) {
                previous = v;
            }
        }
        return null;
    }
}
