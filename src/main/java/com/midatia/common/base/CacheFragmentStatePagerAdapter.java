package com.midatia.common.base;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * 记住已创建页面的 FragmentStatePagerAdapter，可以用 {@link #getItemAt(int)} 取到当前存在的页面。
 * 状态恢复后，由 FragmentManager 重建的页面也会重新记下。
 */
public abstract class CacheFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private static final String STATE_SUPER = "superState";
    private static final String STATE_PAGES = "pages";
    private static final String STATE_PAGE_KEY_PREFIX = "page:";

    private final FragmentManager mFm;
    private SparseArray<Fragment> mPages = new SparseArray<>();

    public CacheFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
        mFm = fm;
    }

    /**
     * 创建 position 处的页面，同一位置只在页面不存在时调用。
     */
    protected abstract Fragment createItem(int position);

    @Override
    public Fragment getItem(int position) {
        Fragment f = createItem(position);
        mPages.put(position, f);
        return f;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof Fragment) {
            mPages.put(position, (Fragment) item);
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mPages.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * @return position 处当前存在的页面，没有时返回 null。
     */
    public Fragment getItemAt(int position) {
        return mPages.get(position);
    }

    @Override
    public Parcelable saveState() {
        Parcelable superState = super.saveState();
        Bundle state = new Bundle();
        state.putParcelable(STATE_SUPER, superState);
        int[] positions = new int[mPages.size()];
        for (int i = 0; i < mPages.size(); i++) {
            positions[i] = mPages.keyAt(i);
            Fragment f = mPages.valueAt(i);
            if (f != null && f.isAdded()) {
                mFm.putFragment(state, STATE_PAGE_KEY_PREFIX + positions[i], f);
            }
        }
        state.putIntArray(STATE_PAGES, positions);
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        Bundle bundle = (Bundle) state;
        if (bundle == null) {
            super.restoreState(null, loader);
            return;
        }
        bundle.setClassLoader(loader);
        int[] positions = bundle.getIntArray(STATE_PAGES);
        mPages = new SparseArray<>();
        if (positions != null) {
            for (int position : positions) {
                Fragment f = mFm.getFragment(bundle, STATE_PAGE_KEY_PREFIX + position);
                if (f != null) {
                    mPages.put(position, f);
                }
            }
        }
        super.restoreState(bundle.getParcelable(STATE_SUPER), loader);
    }
}
