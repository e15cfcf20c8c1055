/*
 * Shows a shop's material categories as scrollable tabs over a pager of per-category lists. The
 * shop id is written to the arguments by instance and read back in onCreate. It is then passed to
 * every adapter and to the category load. initViews installs an adapter holding only the fixed
 * first category, so the pager has a page at once, and then asks the presenter for categories.
 * executeOnLoadCategory replaces that adapter with the same fixed first category followed by the
 * loaded ones.
 */
package com.m1248.android.vendor.fragment.discover;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.MaterialListPagerAdapter;
import com.m1248.android.vendor.base.MBaseFragment;
import com.m1248.android.vendor.model.material.Category;
import com.m1248.android.vendor.presenter.category.CategoryPresenter;
import com.m1248.android.vendor.presenter.category.CategoryPresenterImpl;
import com.m1248.android.vendor.presenter.category.CategoryView;

import java.util.ArrayList;
import java.util.List;

public class DiscoverMaterialPagerFragment extends MBaseFragment<CategoryView, CategoryPresenter> implements CategoryView {
    /**
     * Argument key shared by instance, which writes the shop id, and onCreate, which reads it.
     */
    private static final String KEY_SID = "key_sid";

    @BindView(R.id.view_pager_inner)
    ViewPager mViewPager;
    @BindView(R.id.tab)
    TabLayout mTab;

    private MaterialListPagerAdapter mAdapter;
    /**
     * Shop id for the adapters and the category request. It stays 0 when the fragment has no
     * arguments and becomes -1 when the arguments lack the key.
     */
    private long mShopId;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_discover_material_pager;
    }

    @Override
    protected void initViews(View rootView) {
        List<Category> mList = new ArrayList<>();
        mList.add(new Category("全部", 0));

        mAdapter = new MaterialListPagerAdapter(getChildFragmentManager(), mShopId, mList);
        mViewPager.setAdapter(mAdapter);
        mTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTab.setupWithViewPager(mViewPager);

        // The result arrives later in executeOnLoadCategory, which swaps in a new adapter rather
        // than changing this one.
        presenter.loadCategories(mShopId);
    }

    @Override
    public CategoryPresenter createPresenter() {
        return new CategoryPresenterImpl();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arg = getArguments();
        if (arg != null) {
            mShopId = arg.getLong(KEY_SID, -1);
        }
    }

    /**
     * Use this factory rather than the constructor, so the shop id travels in the arguments bundle
     * and is there again when the fragment is re-created.
     */
    public static DiscoverMaterialPagerFragment instance(long sid) {
        DiscoverMaterialPagerFragment fragment = new DiscoverMaterialPagerFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_SID, sid);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void executeOnLoadCategory(ArrayList<Category> list) {
        // The fixed first category is added again because this list replaces, rather than extends,
        // the one set in initViews.
        List<Category> mList = new ArrayList<>();
        mList.add(new Category("全部", 0));
        mList.addAll(list);
        mAdapter = new MaterialListPagerAdapter(getChildFragmentManager(), mShopId, mList);
        mViewPager.setAdapter(mAdapter);
    }
}
