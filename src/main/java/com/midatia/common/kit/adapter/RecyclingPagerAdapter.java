package com.midatia.common.kit.adapter;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 像 ListView 的 Adapter 一样回收页面视图的 PagerAdapter：移出的页面放入回收池，
 * 下次 {@link #getView(int, View, ViewGroup)} 时作为 convertView 传回。
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final SparseArray<ArrayList<View>> mScrapViews = new SparseArray<>();

    /**
     * 页面的视图类型，同类型的页面之间可以复用视图。默认只有一种。
     */
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View convertView = null;
        ArrayList<View> scraps = mScrapViews.get(viewType);
        if (scraps != null && !scraps.isEmpty()) {
            convertView = scraps.remove(scraps.size() - 1);
        }
        View view = getView(position, convertView, container);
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
        int viewType = getItemViewType(position);
        ArrayList<View> scraps = mScrapViews.get(viewType);
        if (scraps == null) {
            scraps = new ArrayList<>();
            mScrapViews.put(viewType, scraps);
        }
        scraps.add(view);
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
