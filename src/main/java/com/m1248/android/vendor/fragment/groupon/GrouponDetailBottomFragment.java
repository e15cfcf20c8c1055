/*
 * Shows a groupon's product description in a GoodsDetailWebFragment child placed in
 * detail_container, and passes page-selection changes on to it. The host calls setData and
 * notifyPageSelected, and both need initViews to have created the child first.
 */
package com.m1248.android.vendor.fragment.groupon;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.result.GetGroupBuyingInfoResult;
import com.m1248.android.vendor.base.MBaseFragment;
import com.m1248.android.vendor.fragment.GoodsDetailWebFragment;

public class GrouponDetailBottomFragment extends MBaseFragment {
    /**
     * Null until initViews, so the forwarding methods fail if they are called earlier.
     */
    private GoodsDetailWebFragment detailFragment;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_groupon_detail_bottom;
    }

    @Override
    protected void initViews(View view) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        detailFragment = new GoodsDetailWebFragment();
        transaction.add(R.id.detail_container, detailFragment, "web");
        // commit only schedules the transaction, so the child is attached later rather than on
        // return.
        transaction.commit();
    }

    @Override
    public MvpPresenter createPresenter() {
        // A base presenter with no behaviour of its own.
        return new MvpBasePresenter<>();
    }

    public void notifyPageSelected(int index) {
        detailFragment.notifyPageSelected(index);
    }

    public void setData(GetGroupBuyingInfoResult data) {
        detailFragment.setData(data.getInfo().getProductDescription());
    }
}
