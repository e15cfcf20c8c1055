/*
 * Recycles ViewPager page views through one scrap list: destroyItem detaches a page and pools it,
 * and instantiateItem pops the most recently pooled view and offers it to getView as convertView
 * before adding the result to the container. The object handed back to ViewPager is the view
 * itself, which is what isViewFromObject compares against.
 */
package com.midatia.common.kit.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 像 ListView 的 Adapter 一样回收页面视图的 PagerAdapter：移出的页面放入回收池，
 * 下次 {@link #getView(int, View, ViewGroup)} 时作为 convertView 传回。
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    /**
     * Detached page views waiting for reuse, used as a stack (last in, first out) and kept free of
     * duplicates.
     */
    private final ArrayList<View> mScrapViews = new ArrayList<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Taking from the end of the ArrayList avoids shifting the remaining elements.
        View convertView = mScrapViews.isEmpty() ? null : mScrapViews.remove(mScrapViews.size() - 1);
        View view = getView(position, convertView, container);
        // 子类可能返回自己缓存的视图而不是 convertView，它不能再留在回收池里
        mScrapViews.remove(view);
        // A view returned by getView may still be attached to another parent, and addView rejects
        // a child that already has one, so it is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // The contains check stops one view from being pooled twice, which would later hand the
        // same view to two pages.
        if (!mScrapViews.contains(view)) {
            mScrapViews.add(view);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 返回 position 处的页面视图。
     *
     * @param convertView 可复用的旧视图，可能为 null
     */
    public abstract View getView(int position, View convertView, ViewGroup container);
}
