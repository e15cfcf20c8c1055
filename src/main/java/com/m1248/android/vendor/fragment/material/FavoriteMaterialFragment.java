/*
 * Screen for favorite materials. On view setup it places a MaterialListFragmentV2, created with
 * instance(true, null, 0), into the container, and its search bar opens the material search input.
 * It loads nothing itself and uses a presenter with no behaviour.
 */
package com.m1248.android.vendor.fragment.material;

import android.view.View;

import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.MaterialSearchInputActivity;
import com.m1248.android.vendor.base.MBaseFragment;

public class FavoriteMaterialFragment extends MBaseFragment {

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_favorite_material;
    }

    @Override
    protected void initViews(View parent) {
        // replace swaps out any fragment already in the container, so running this again still
        // leaves one child list.
        getChildFragmentManager().beginTransaction().replace(R.id.container,MaterialListFragmentV2.instance(true,null,0)).commit();
    }

    @Override
    protected void requestData(int reqType, boolean isOld, boolean readCache) {
        super.requestData(reqType, isOld, readCache);
    }

    @OnClick(R.id.tv_search)
    void clickSearch(){
        MaterialSearchInputActivity.goSearch(getActivity());
    }

    @Override
    public MvpPresenter createPresenter() {
        // Plain presenter, since all list work happens in the child fragment.
        return new MvpBasePresenter<>();
    }
}
