/*
 * Shows proxy-market goods on one page per top-level category, with a row of subcategories for the
 * page being shown. The presenter loads the top categories, and executeOnLoadTopCtg passes them to
 * CategoryPagerAdapter, which puts an "all" page at index 0. Picking a tab, by a tap or by a swipe
 * routed through onPageSelected, hides the subcategory row and passes later positions to the
 * presenter. Subcategory lists arrive through executeOnLoadSecondCtg or executeOnNoSecondCtgs, and
 * a list is used only if its parent code matches the current page. A chosen subcategory comes back
 * through executeOnSecondSelectedChanged, which stores it in the adapter, retargets the current
 * page's list and highlights the matching chip in both the scrolling row and the expanded flex
 * panel.
 */
package com.m1248.android.vendor.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.view.SlidingTabLayoutV2;
import com.m1248.android.vendor.base.BaseListClientFragment;
import com.m1248.android.vendor.base.MBaseFragment;
import com.m1248.android.vendor.fragment.discover.DiscoverProxyListFragment;
import com.m1248.android.vendor.goods.GoodsCategoryPresenter;
import com.m1248.android.vendor.goods.GoodsCategoryPresenterImpl;
import com.m1248.android.vendor.goods.GoodsCategoryView;
import com.m1248.android.vendor.model.GoodsCategory;
import com.m1248.android.vendor.widget.FlexboxLayout;
import com.midatia.common.base.CacheFragmentStatePagerAdapter;
import com.midatia.common.kit.util.InputUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProxyMarketGoodsPagerFragment extends MBaseFragment<GoodsCategoryView,GoodsCategoryPresenter>
        implements ViewPager.OnPageChangeListener, OnTabSelectListener, GoodsCategoryView{
    @BindView(R.id.tv_all_indicator)
    View allIndicator;
    @BindView(R.id.top_shadow)
    View topShadow;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.rl_first_ctg)
    View rlFirstCtg;
    @BindView(R.id.ly_second_ctg)
    View lySecondCtg;
    @BindView(R.id.second_ctg_container)
    LinearLayout secondContainer;
    @BindView(R.id.flex_container)
    FlexboxLayout flexSecondContainer;
    @BindView(R.id.ly_ctg_all)
    View lyCtgAll;
    @BindView(R.id.tv_label_second_selected_ctg)
    View labelSelectedCtg;
    @BindView(R.id.tv_selected_second_ctg)
    TextView selectedSecondCtgInAll;
    @BindView(R.id.split_drop)
    View splitDrop;
    @BindView(R.id.iv_drop_down)
    View dropDown;
    @BindView(R.id.hsv_second)
    HorizontalScrollView hsvSecond;
    @BindView(R.id.progress_bar)
    ProgressBar topCtgLoadingBar;
    /**
     * Looked up by hand in initViews instead of being bound like the fields above.
     */
    ViewPager viewPager;
    SlidingTabLayoutV2 tabLayout;
    /**
     * Created once in initViews and kept; executeOnLoadTopCtg refills this same adapter instead of
     * making a new one.
     */
    private CategoryPagerAdapter mAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_proxy_market_goods_pager;
    }

    @Override
    protected void initViews(View view) {
        viewPager = (ViewPager)view.findViewById(R.id.view_pager);
        tabLayout = (SlidingTabLayoutV2)view.findViewById(R.id.top_ctg_tab);
        // The shadow shows only while the tab strip is scrolled away from its left edge; at
        // scrollX 0 it is gone.
        tabLayout.setOnScrollListener(new SlidingTabLayoutV2.ScrollListener() {
            @Override
            public void onScroll(View view, int scrollX, int scrollY, int
                    oldScrollX, int oldScrollY) {
                if (tabLayout.getScrollX() > 0) {
                    topShadow.setVisibility(View.VISIBLE);
                } else {
                    topShadow.setVisibility(View.GONE);
                }
            }
        });
        // Both subcategory panels stay hidden until a subcategory list arrives for the page being
        // shown.
        lySecondCtg.setVisibility(View.GONE);
        lyCtgAll.setVisibility(View.GONE);
        // A new adapter holds only the "all" entry, so the pager has a single page until the top
        // categories load.
        mAdapter = new CategoryPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
        viewPager.addOnPageChangeListener(this);
        // Runs last, after the adapter and the pager it updates exist and the listeners are
        // attached.
        presenter.loadTopCategories();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewPager.removeOnPageChangeListener(this);
    }

    @Override
    public GoodsCategoryPresenter createPresenter() {
        return new GoodsCategoryPresenterImpl();
    }

    @Override
    public void executeOnLoadTopCtg(List<GoodsCategory> categories) {
        mAdapter.setCategories(categories);
        // Setting the adapter again and re-linking the tab strip makes both pick up the new page
        // count and titles.
        viewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Page 0 is always the "all" list; page i above 0 shows categories.get(i). One list fragment
     * is kept per top-level code, so a page that is rebuilt reuses its fragment and only gets a
     * new request code.
     */
    class CategoryPagerAdapter extends CacheFragmentStatePagerAdapter {
        /**
         * Index i is page i. Each assignment in this class inserts the "all" entry, with an empty
         * code, at index 0.
         */
        public List<GoodsCategory> categories = new ArrayList<>();
        /**
         * Keyed by top-level category code, not by position, and not cleared by setCategories, so
         * fragments outlive a reload of the categories.
         */
        private Map<String, SelectProxyGoodsListFragmentV2> fragmentsByCode = new
                HashMap<>();
        private DiscoverProxyListFragment allFragment;

        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
            categories.add(0,new GoodsCategory("","全部"));
        }

        public CategoryPagerAdapter(FragmentManager fm,List<GoodsCategory> categories) {
            super(fm);
            this.categories = categories;
            // Inserts into the caller's own list, so the caller also sees the extra "all" entry.
            categories.add(0,new GoodsCategory("","全部"));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getName();
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        protected Fragment createItem(int position) {
            BaseListClientFragment mFragment = null;
            if(position==0){
                // The "all" fragment is made once and then handed back for every later request for
                // page 0.
                if(allFragment==null){
                    allFragment=new DiscoverProxyListFragment();
                }
                return allFragment;
            }
            GoodsCategory category = categories.get(position);
            mFragment = fragmentsByCode.get(category.getCode());
            // If a subcategory was chosen for this top category, the list loads that subcategory's
            // code; otherwise it loads the top category's code. For example, top "A" with selected
            // second "A1" loads "A1", and "A" with no selection loads "A".
            String parentCategoryCode = category.getSelectedSecond()==null?category.getCode():category.getSelectedSecond().getCode();
            if(mFragment==null){
                mFragment = SelectProxyGoodsListFragmentV2.instance(null,parentCategoryCode);
                // Stored under the top-level code even when parentCategoryCode is a subcategory
                // code, so the next lookup for this page finds it.
                fragmentsByCode.put(categories.get(position).getCode(),(SelectProxyGoodsListFragmentV2)mFragment);
            }else{
                ((SelectProxyGoodsListFragmentV2)mFragment).setRequestCode(parentCategoryCode);
            }
            return mFragment;
        }

        public void setCategories(List<GoodsCategory> categories){
            this.categories = categories;
            // Also inserts into the given list; passing the same list twice leaves two "all"
            // entries at its head.
            categories.add(0,new GoodsCategory("","全部"));
        }

        /*
        * 若为指定顶级分类下的子分类，则更新此分类的已选二级分类
        * */
        public void selectSecondCategory(GoodsCategory secondGoodsCategory){
            // Matches the subcategory's parent code against each top category's code. Only the
            // first match is updated, and a subcategory with no matching parent changes nothing.
            for(GoodsCategory goodsCategory:this.categories){
                if(goodsCategory.getCode().equals(secondGoodsCategory.getParentCode())){
                    goodsCategory.setSelectedSecond(secondGoodsCategory);
                    break;
                }
            }
        }

        public String getCategoryCodeAt(int position){
            // A position past the end gives null. The callers compare with
            // parentCtgCode.equals(...), so null simply never matches.
            if(position<categories.size()){
                return categories.get(position).getCode();
            }
            return null;
        }
    }

    @Override
    public void executeOnNoSecondCtgs(String parentCtgCode) {
        if(mAdapter.getCount()>0){
            // Drops a result for a page the user has already left, so a slow reply can't overwrite
            // the row of the current page.
            if(parentCtgCode.equals(mAdapter.getCategoryCodeAt(viewPager.getCurrentItem()))){
                lySecondCtg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void executeOnLoadSecondCtg(final String parentCtgCode, final List<GoodsCategory> data) {
        if(mAdapter.getCount()>0){
            if(parentCtgCode.equals(mAdapter.getCategoryCodeAt(viewPager.getCurrentItem()))){
                // The same chips are built twice: once in this single-line row inside hsvSecond,
                // and once in the wrapping flex panel that the drop-down arrow opens.
                secondContainer.removeAllViews();
                View view2 = null;
                for(final GoodsCategory category:data){
                    view2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_second_category,
                            null);
                    TextView tvCtg = (TextView) view2.findViewById(R.id.tv_second_ctg);
                    tvCtg.setText(category.getName());
                    tvCtg.setTag(category.getCode());
                    tvCtg.setOnClickListener(

                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only tells the presenter. Highlighting and the list change
                                    // happen later, in executeOnSecondSelectedChanged.
                                    presenter.selectSecondCategory(category);
                                }
                            }

                    );
                    secondContainer.addView(view2);
                }
                //判断是否需要展开
                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                secondContainer.measure(widthMeasureSpec, heightMeasureSpec);
                if(secondContainer.getMeasuredWidth()<InputUtils.getScreenWidth()){
                    splitDrop.setVisibility(View.GONE);
                    dropDown.setVisibility(View.GONE);
                }else{
                    splitDrop.setVisibility(View.VISIBLE);
                    dropDown.setVisibility(View.VISIBLE);
                }
                flexSecondContainer.removeAllViews();
                for(final GoodsCategory category:data){
                    view2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_second_category,
                            null);
                    TextView tvCtg = (TextView) view2.findViewById(R.id.tv_second_ctg);
                    tvCtg.setText(category.getName());
                    tvCtg.setTag(category.getCode());
                    tvCtg.setOnClickListener(

                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    presenter.selectSecondCategory(category);
                                    // A chip in the expanded panel also closes the panel after
                                    // selecting.
                                    lyCtgAll.setVisibility(View.GONE);
                                }
                            }

                    );
                    FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.topMargin = (int)InputUtils.dpToPx(8);
                    flexSecondContainer.addView(view2,lp);
                }
                // The row is shown only if at least one chip was added; an empty list keeps it
                // hidden.
                lySecondCtg.setVisibility(flexSecondContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void executeOnSecondSelectedChanged(GoodsCategory selectedCtg) {
        View currentSelectedView = null;
        if(selectedCtg==null){
            labelSelectedCtg.setVisibility(View.INVISIBLE);
            selectedSecondCtgInAll.setVisibility(View.GONE);
        }else{
            labelSelectedCtg.setVisibility(View.VISIBLE);
            selectedSecondCtgInAll.setText(selectedCtg.getName());
            selectedSecondCtgInAll.setVisibility(View.VISIBLE);
            // Stores the choice on the parent top category, so createItem uses the subcategory
            // code whenever that page is rebuilt.
            mAdapter.selectSecondCategory(selectedCtg);
            // 设置分页Fragment
            int currentTab = viewPager.getCurrentItem();
            // Page 0 holds a DiscoverProxyListFragment, so the cast to
            // SelectProxyGoodsListFragmentV2 is done only for later pages.
            if(currentTab>0){
                SelectProxyGoodsListFragmentV2 fragment = (SelectProxyGoodsListFragmentV2)mAdapter
                        .getItemAt(currentTab);
                // getItemAt may give null if the adapter has not created this page yet.
                if(fragment!=null){
                    fragment.setRequestCode(selectedCtg.getCode());
                }
            }
        }
        int count = secondContainer.getChildCount();
        for(int i=0;i<count;i++){
            View view = secondContainer.getChildAt(i);
            TextView tvCtg = (TextView) view.findViewById(R.id.tv_second_ctg);
            // Chips are matched through the tag, which holds the category code set when the chip
            // was built.
            if(selectedCtg!=null&&selectedCtg.getCode()!=null&&selectedCtg.getCode().equals
                    (tvCtg.getTag())){
                tvCtg.setSelected(true);
                currentSelectedView = view;
            }else{
                tvCtg.setSelected(false);
            }
        }
        // Only the one-line row scrolls; the flex panel wraps its chips and is not scrolled.
        if(currentSelectedView!=null){
            scrollCurrentSecondCtgToCenter(currentSelectedView);
        }
        count = flexSecondContainer.getChildCount();
        for(int i=0;i<count;i++){
            View view = flexSecondContainer.getChildAt(i);
            TextView tvCtg = (TextView) view.findViewById(R.id.tv_second_ctg);
            if(selectedCtg!=null&&selectedCtg.getCode()!=null&&selectedCtg.getCode().equals
                    (tvCtg.getTag())){
                tvCtg.setSelected(true);
            }else{
                tvCtg.setSelected(false);
            }
        }
    }

    @Override
    public void hideLoadingTopCtg() {
        topCtgLoadingBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingTopCtg() {
        topCtgLoadingBar.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_drop_down)
    void clickDropDown(){
        lyCtgAll.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_drop_up)
    void clickDropUp(){
        lyCtgAll.setVisibility(View.GONE);
    }

    @OnClick(R.id.ly_ctg_all)
    void clickCtgAll(){
        lyCtgAll.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_all)
    void clickAll(){
        // Sets the same "all" highlight as onTabSelect(0) does, and also closes the expanded
        // panel.
        tabLayout.setCurrentTab(0);
        tvAll.setTextColor(getResources().getColor(R.color.main_red));
        allIndicator.setVisibility(View.VISIBLE);
        lySecondCtg.setVisibility(View.GONE);
        lyCtgAll.setVisibility(View.GONE);
    }

    @Override
    public void onTabSelect(int position) {
        // Every tab change hides the row until a subcategory list arrives for the new page.
        lySecondCtg.setVisibility(View.GONE);
        if(position==0){
            tvAll.setTextColor(getResources().getColor(R.color.main_red));
            allIndicator.setVisibility(View.VISIBLE);
        }else{
            tvAll.setTextColor(getResources().getColor(R.color.text_light));
            allIndicator.setVisibility(View.INVISIBLE);
        }
        // Reads scrollX 200 ms later instead of at once, so the shadow follows where the strip
        // ends up after the tab change.
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                topShadow.setVisibility(tabLayout.getScrollX()>0?View.VISIBLE:View.GONE);
            }
        },200);
        // The "all" page has no subcategories, so position 0 is never passed to the presenter.
        if(position>0){
            presenter.selectTopCategory(position);
        }
    }

    @Override
    public void onTabReselect(int position) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A swipe is handled the same way as a tab tap.
        onTabSelect(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void scrollCurrentSecondCtgToCenter(View view){
        // Centers the chip on screen. With a 1080 px screen and a 200 px chip whose left edge is
        // at 1500, scrollLength is 440 and the row scrolls to 1060. HorizontalScrollView clamps
        // targets that fall outside its range.
        final int scrollLength = (int)((InputUtils.getScreenWidth()-view.getWidth())/2f);
        hsvSecond.smoothScrollTo(view.getLeft()-scrollLength,0);
    }
}
