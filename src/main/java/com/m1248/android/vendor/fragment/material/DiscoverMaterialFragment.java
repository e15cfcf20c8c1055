/*
 * Shows materials paged by category, with a ViewPager, a sliding tab strip and a pop-up filter
 * panel that lists the same categories as tappable chips. initViews starts the pager with one
 * placeholder category that has an empty code. requestData asks CategoryPresenter for the real
 * categories. executeOnLoadCategory rebuilds the pager, the tabs and the chip container from the
 * loaded list, with the placeholder put first. A chip tap moves the pager, and onPageSelected
 * re-marks the matching chip, so chip index, pager position and adapter index must stay aligned.
 */
package com.m1248.android.vendor.fragment.material;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.MaterialSearchInputActivity;
import com.m1248.android.vendor.adapter.MaterialListPagerAdapterV2;
import com.m1248.android.vendor.base.MBaseFragment;
import com.m1248.android.vendor.materialcategory.CategoryPresenter;
import com.m1248.android.vendor.materialcategory.CategoryPresenterImpl;
import com.m1248.android.vendor.materialcategory.CategoryView;
import com.m1248.android.vendor.model.materialV2.MaterialCategory;
import com.m1248.android.vendor.widget.FlexboxLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;

public class DiscoverMaterialFragment extends MBaseFragment<CategoryView,CategoryPresenter>
        implements ViewPager.OnPageChangeListener,CategoryView{
    @BindView(R.id.rl_filter)
    View mFilterView;
    @BindView(R.id.tab)
    SlidingTabLayout mTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.ctg_container)
    FlexboxLayout ctgContainer;
    @BindView(R.id.progress_bar)
    CircularProgressBar progressBar;
    /**
     * A one-item list handed to the pager adapter so the pager has a page before the categories
     * load.
     */
    private List<MaterialCategory> ctgs;
    private MaterialListPagerAdapterV2 mAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_discover_material;
    }

    @Override
    protected void initViews(View parent) {
        // Registered here and removed in onDestroy.
        mViewPager.addOnPageChangeListener(this);
        ctgs = new ArrayList<>();
        ctgs.add(new MaterialCategory("","全部"));
        mAdapter = new MaterialListPagerAdapterV2(getChildFragmentManager(),ctgs);
        mViewPager.setAdapter(mAdapter);
        mTab.setViewPager(mViewPager);
        // Starts the first category load.
        refresh(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mViewPager.removeOnPageChangeListener(this);
        mAdapter.onDestory();
    }

    @Override
    protected void requestData(int reqType, boolean isOld, boolean readCache) {
        super.requestData(reqType, isOld, readCache);
        // The progress bar is shown for each load and hidden in both the success and the error
        // callback.
        progressBar.setVisibility(View.VISIBLE);
        presenter.loadCategories();
    }

    @OnClick(R.id.iv_down)
    void clickDown(){
        // Before the categories load, the count is 1, which is only the placeholder. The panel
        // therefore opens only once at least one real category is present.
        if(mAdapter.getCategoryCount()>1){
            mFilterView.setVisibility(View.VISIBLE);
        }
    }
    @OnClick(R.id.iv_up)
    void clickUp(){
        mFilterView.setVisibility(View.GONE);
    }
    @OnClick(R.id.rl_filter)
    void clickFilter(){
        mFilterView.setVisibility(View.GONE);
    }
    @OnClick(R.id.tv_search)
    void clickSearch(){
        MaterialSearchInputActivity.goSearch(getActivity());
    }

    @Override
    public CategoryPresenter createPresenter() {
        return new CategoryPresenterImpl();
    }

    @Override
    public void executeOnLoadCategory(List<MaterialCategory> categories) {
        // This changes the caller's list. With the placeholder at index 0, position 0 means the
        // same thing for the pager, the tabs and the chips.
        categories.add(0,new MaterialCategory("","全部"));
        mAdapter.setData(categories);
        // Setting the adapter again and re-linking the tab strip lets both pick up the new
        // category list.
        mViewPager.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mTab.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        progressBar.setVisibility(View.GONE);
        //动态创建分类项
        ctgContainer.removeAllViews();
        // After setCurrentItem(0), this is the placeholder, so only the first chip starts out
        // selected.
        MaterialCategory selectedCtg = mAdapter.getCategory(mViewPager.getCurrentItem());
        int position = 0;
        for(final MaterialCategory ctg:categories){
            View ctgItemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_material_category,null);
            TextView nameView = (TextView)ctgItemView.findViewById(R.id.tv_name);
            nameView.setText(ctg.getName());
            nameView.setSelected(isEqualCategory(selectedCtg,ctg));
            // Final copy for the listener. It equals the category's index in the list and so its
            // pager page.
            final int itemPosition = position;
            ctgItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFilterView.setVisibility(View.GONE);
                    mViewPager.setCurrentItem(itemPosition);
                }
            });
            ctgContainer.addView(ctgItemView);
            position++;
        }
    }

    /**
     * Returns true when both categories are non-null and are the same object, or when their
     * catCode values are equal, their categoryId values compare equal with ==, and their names are
     * equal. Two null catCode values count as equal. If either argument is null, the result is
     * false.
     */
    private boolean isEqualCategory(MaterialCategory ctg1,MaterialCategory ctg2){
        if(ctg1==null||ctg2==null) {
            return false;
        }else{
            if(ctg1==ctg2||((ctg1.getCatCode() == ctg2.getCatCode()
                    || (ctg1.getCatCode() != null
                    && ctg1.getCatCode().equals(ctg2.getCatCode()))) && ctg1.getCategoryId()
                    == ctg2.getCategoryId() && ctg1.getName().equals(ctg2.getName()))){
                return true;
            }
        }
        return false;
    }
    @Override
    public void executeOnLoadCategoryError(int errorType, String message) {
        // Only hides the progress bar. The pager keeps the categories it already had.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateSelectedCategory(position);
    }

    /**
     * Assumes chip i shows adapter category i, as built in executeOnLoadCategory. It marks each
     * chip selected when its category matches the one at newPosition.
     */
    private void updateSelectedCategory(int newPosition){
        MaterialCategory selectedCtg = mAdapter.getCategory(newPosition);
        int childCount = ctgContainer.getChildCount();
        for(int index = 0;index<childCount;index++){
            View child = ctgContainer.getChildAt(index);
            TextView nameView = (TextView)child.findViewById(R.id.tv_name);
            nameView.setSelected(isEqualCategory(selectedCtg,mAdapter.getCategory(index)));
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
