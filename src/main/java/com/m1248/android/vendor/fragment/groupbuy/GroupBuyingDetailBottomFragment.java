/*
 * Hosts a GoodsDetailWebFragment in the detail container and forwards page changes and a group-buy
 * result's product description to it.
 */
package com.m1248.android.vendor.fragment.groupbuy;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.result.GetGroupBuyingInfoResult;
import com.m1248.android.vendor.base.MBaseFragment;
import com.m1248.android.vendor.fragment.GoodsDetailWebFragment;

public class GroupBuyingDetailBottomFragment extends MBaseFragment{
    private GoodsDetailWebFragment detailFragment;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_groupbuying_detail_bottom;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    /**
     * The child fragment is created only here, so notifyPageSelected and setData need initViews to
     * have run first, or they hit a null field.
     */
    @Override
    protected void initViews(View rootView) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        detailFragment = new GoodsDetailWebFragment();
        transaction.add(R.id.detail_container, detailFragment, "web");
        transaction.commit();
    }
    public void notifyPageSelected(int position){
        detailFragment.notifyPageSelected(position);
    }

    public void setData(GetGroupBuyingInfoResult data){
        // Only the product description inside the result's info is passed on; a null info fails
        // here.
        detailFragment.setData(data.getInfo().getProductDescription());
    }
}
