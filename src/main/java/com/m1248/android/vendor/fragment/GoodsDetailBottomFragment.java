/*
 * Shows the lower part of the goods detail screen, with a web-based description fragment added as
 * a child in initViews. setData and notifyPageSelected both pass through to that child, so they
 * may be called only after initViews has created it. The three radio buttons come from the layout,
 * and the detail tab is checked at start.
 */
package com.m1248.android.vendor.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.GoodsDetailActivity;
import com.m1248.android.vendor.api.result.GetGoodsDetailResult;
import com.m1248.android.vendor.base.MBaseFragment;

public class GoodsDetailBottomFragment extends MBaseFragment {

    /**
     * Stays null until initViews runs, so setData or notifyPageSelected called before then would
     * throw.
     */
    private GoodsDetailWebFragment detailFragment;
    private GoodsDetailCommentFragment commentFragment;
    private RadioGroup mRbGroup;
    private GetGoodsDetailResult mData;
    

    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_goods_detail_bottom;
    }

    @Override
    protected void initViews(View rootView) {
        RadioButton rbDetail = (RadioButton) rootView.findViewById(R.id.rb_detail);
        RadioButton rbSize = (RadioButton) rootView.findViewById(R.id.rb_size);
        RadioButton rbComment = (RadioButton) rootView.findViewById(R.id.rb_comment);
        rootView.findViewById(R.id.detail_container);
        rootView.findViewById(R.id.size_container);
        rootView.findViewById(R.id.comment_container);

        // The child fragment manager ties the web fragment's lifecycle to this fragment instead of
        // to the activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        detailFragment = new GoodsDetailWebFragment();
        // detailFragment is attached to the detail container.
        fragmentTransaction.add(R.id.detail_container, detailFragment, "web");
        // commit schedules the transaction rather than running it at once, although the
        // detailFragment reference can be used right away.
        fragmentTransaction.commit();

        // Marks the detail tab as selected, matching the one child fragment that was added.
        rbDetail.setChecked(true);

    }


    /**
     * Only the product description is passed to the web fragment; the full result is kept in
     * mData.
     */
    public void setData(GetGoodsDetailResult data) {
        mData=data;
        detailFragment.setData(data.getProduct().getDescription());
    }

    /**
     * Forwards the page change to the web fragment, which receives the same position.
     */
    public void notifyPageSelected(int position) {
        detailFragment.notifyPageSelected(position);
    }

    private long getPID(){
        return ((GoodsDetailActivity)getActivity()).getProductId();
    }
}
