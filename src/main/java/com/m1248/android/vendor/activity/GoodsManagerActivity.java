/*
 * A goods management screen with two toolbar tabs, labelled consigned goods and self-operated
 * goods. Position 0 shows the proxy area, and position 1 shows a right-hand pager that is built
 * the first time it is needed. Inside the proxy area, two filter headers switch between a goods
 * container and a group-buy container. A drop-down panel, filterView, offers two options whose
 * labels depend on which container is visible. The chosen option is stored in mCurrentGoodsIdx or
 * mCurrentGroupbuyIdx, and changeTab applies it by swapping a cached fragment into the container
 * and restyling both headers. The add button opens a type dialog that leads to the proxy market or
 * to the publish screen.
 */
package com.m1248.android.vendor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.view.ChooseGoodsTypeDialog;
import com.m1248.android.vendor.adapter.GoodsManagerListPagerAdapter;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.fragment.AgentGroupBuyMgrListFragment;
import com.m1248.android.vendor.fragment.AgentGrouponMgrListFragment;
import com.m1248.android.vendor.fragment.GoodsManagerListFragment;
import com.m1248.android.vendor.fragment.GoodsProxyManagerFragment;
import com.m1248.android.vendor.fragment.GroupbuyProxyManagerFragment;

import java.util.ArrayList;

public class GoodsManagerActivity extends MBaseActivity implements OnTabSelectListener {

  /**
   * Tab item for the toolbar CommonTabLayout; only the title varies, and both icon resources are
   * returned as 0.
   */
  class TabEntity implements CustomTabEntity {
    private String title;

    TabEntity(String title) {
      this.title = title;
    }

    @Override
    public String getTabTitle() {
      return this.title;
    }

    @Override
    public int getTabSelectedIcon() {
      return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
      return 0;
    }
  }

  /**
   * The request code onActivityResult matches to switch to the self-operated tab and refresh its
   * list.
   */
  private static final int REQUEST_ADD = 1;

  @BindView(R.id.ly_right)
  View right;

  @BindView(R.id.tab_layout_right)
  TabLayout mTabLayoutRight;
  @BindView(R.id.view_pager_right)
  ViewPager mViewPagerRight;

  /**
   * Stays null until tab 1 is first selected; initRightIfNeed uses it as its built-once flag, and
   * onActivityResult checks it before refreshing.
   */
  private GoodsManagerListPagerAdapter mAdapterRight;

  @BindView(R.id.tv_filter_goods)
  TextView mTvFilterGoods;
  @BindView(R.id.tv_filter_groupbuy)
  TextView mTvFilterGroupbuy;
  @BindView(R.id.ly_filter)
  View filterView;
  @BindView(R.id.ly_proxy)
  View lyProxy;
  @BindView(R.id.proxy_container)
  View mProxyView;
  @BindView(R.id.groupon_container)
  View mGroupbuyView;
  @BindView(R.id.tv_opt_1)
  TextView mTvOpt1;
  @BindView(R.id.tv_opt_2)
  TextView mTvOpt2;


  private int mCurrentGoodsIdx = 0;// 记住过滤状态，0-出售中，1-已下架
  private int mCurrentGroupbuyIdx = 0; //0-普通拼团，1-同址团

  /**
   * Looked up in initActionBar; init dereferences it, so that lookup must already have happened
   * when init runs.
   */
  private CommonTabLayout mTabLayout;

  /**
   * Each list fragment is created on first use and then kept, so switching filters back and forth
   * reuses the same instance instead of building a new list.
   */
  private GoodsManagerListFragment mProxyGoodsOnSell;
  private GoodsManagerListFragment mProxyGoodsSoldout;

  private AgentGroupBuyMgrListFragment mAgentGroupbuy;
  private AgentGrouponMgrListFragment mAgentGroupon;

  private GroupbuyProxyManagerFragment mAgentGroupBuy;
  private GoodsProxyManagerFragment mProxyMgr;

  @Override
  protected boolean hasBackButton() {
    return true;
  }

  @NonNull
  @Override
  public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
    // Returns a plain MvpBasePresenter to satisfy the MVP base class.
    return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter();
  }

  @Override
  protected int getActionBarCustomView() {
    return R.layout.toolbar_goods_manager;
  }

  @Override
  protected void initActionBar(Toolbar toolbar) {
    super.initActionBar(toolbar);
    mTabLayout = (CommonTabLayout) toolbar.findViewById(R.id.tab_type);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_goods_manager;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    // mCurrentGoodsIdx starts at 0, so this fills the proxy container with the on-sale goods list
    // and styles the goods header as selected.
    changeTab(0);

    ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    mTabEntities.add(new TabEntity("代销商品"));
    mTabEntities.add(new TabEntity("自营商品"));
    mTabLayout.setTabData(mTabEntities);
    mTabLayout.setOnTabSelectListener(this);

    // onTabSelect is called directly so the position-0 visibility is applied now, whether or not
    // setCurrentTab notifies the listener.
    mTabLayout.setCurrentTab(0);
    onTabSelect(mTabLayout.getCurrentTab());
  }

  @OnClick(R.id.ly_filter)
  void clickFilter() {
    // Tapping the panel itself, outside the two options, closes it and leaves the remembered
    // choices unchanged.
    filterView.setVisibility(View.GONE);
  }

  @OnClick(R.id.tv_opt_1)
  void clickOpt1() {
    // Which container is visible decides whether option 1 sets the goods index or the group-buy
    // index; clickGoods and clickGroupbuy set the panel labels to match.
    if (mProxyView.getVisibility() == View.VISIBLE) {
      mCurrentGoodsIdx = 0;
      filterView.setVisibility(View.GONE);
      // The panel is already GONE at this point, so changeTab's own arrow choice also gives the
      // down arrow.
      mTvFilterGoods.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_selected_down, 0);
      changeTab(0);
    } else {
      mCurrentGroupbuyIdx = 0;
      filterView.setVisibility(View.GONE);
      mTvFilterGroupbuy.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_selected_down, 0);
      changeTab(1);
    }
  }

  @OnClick(R.id.tv_opt_2)
  void clickOpt2() {
    if (mProxyView.getVisibility() == View.VISIBLE) {
      // Same as clickOpt1 but stores index 1; the order of steps does not matter because changeTab
      // reads the index only after it has been set.
      mTvFilterGoods.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_selected_down, 0);
      mCurrentGoodsIdx = 1;
      filterView.setVisibility(View.GONE);
      changeTab(0);
    } else {
      mTvFilterGroupbuy.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_selected_down, 0);
      mCurrentGroupbuyIdx = 1;
      filterView.setVisibility(View.GONE);
      changeTab(1);
    }
  }

  @OnClick(R.id.rl_filter_goods)
  void clickGoods() {
    // Tapping the goods header while goods are shown opens or closes the option panel; while group
    // buy is shown, it closes any open panel and returns to goods using the remembered choice.
    if (mProxyView.getVisibility() == View.VISIBLE) {
      if (filterView.getVisibility() != View.VISIBLE) {
        mTvOpt1.setText("出售中");
        mTvOpt2.setText("已下架");
        // The remembered choice is red and the other option grey; for example, with
        // mCurrentGoodsIdx 1, option 2 ("已下架") is red and option 1 is grey.
        mTvOpt1.setTextColor(getResources().getColor(mCurrentGoodsIdx == 0 ? R.color.main_red : R.color.text_light));
        mTvOpt2.setTextColor(getResources().getColor(mCurrentGoodsIdx == 1 ? R.color.main_red : R.color.text_light));
        mTvFilterGoods.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_selected_up, 0);
        filterView.setVisibility(View.VISIBLE);
      } else {
        filterView.setVisibility(View.GONE);
        mTvFilterGoods.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_selected_down, 0);
      }
    } else {
      filterView.setVisibility(View.GONE);
      changeTab(0);
    }
  }

  @OnClick(R.id.rl_filter_groupbuy)
  void clickGroupbuy() {
    // Mirrors clickGoods for the group-buy header, with the regular group and same-address group
    // labels and mCurrentGroupbuyIdx.
    if (mGroupbuyView.getVisibility() == View.VISIBLE) {
      if (filterView.getVisibility() != View.VISIBLE) {
        mTvOpt1.setText("普通拼团");
        mTvOpt2.setText("同址团");
        mTvOpt1.setTextColor(getResources().getColor(mCurrentGroupbuyIdx == 0 ? R.color.main_red : R.color.text_light));
        mTvOpt2.setTextColor(getResources().getColor(mCurrentGroupbuyIdx == 1 ? R.color.main_red : R.color.text_light));
        mTvFilterGroupbuy.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_selected_up, 0);
        filterView.setVisibility(View.VISIBLE);
      } else {
        filterView.setVisibility(View.GONE);
        mTvFilterGroupbuy.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_selected_down, 0);
      }
    } else {
      filterView.setVisibility(View.GONE);
      changeTab(1);
    }
  }

  /**
   * idx 0 shows goods and idx 1 shows group buy; any other value does nothing. For example, idx 0
   * with mCurrentGoodsIdx 1 shows the fragment from newInstance(1, 1) and sets the header text to
   * "商品（已下架）". The replace is committed asynchronously with commitAllowingStateLoss, so a commit
   * after the state is saved does not throw, but it may not survive a state restore.
   */
  private void changeTab(int idx) {
    switch (idx) {
      case 0: {
        if (mCurrentGoodsIdx == 0) {
          if (mProxyGoodsOnSell == null) {
            mProxyGoodsOnSell = GoodsManagerListFragment.newInstance(1, 0);
          }
          // show the on-sale list in the proxy container
          getSupportFragmentManager().beginTransaction().replace(R.id.proxy_container, mProxyGoodsOnSell).commitAllowingStateLoss();
          mTvFilterGoods.setText("商品（出售中）");
        } else {
          if (mProxyGoodsSoldout == null) {
            mProxyGoodsSoldout = GoodsManagerListFragment.newInstance(1, 1);
          }
          // show the sold-out list in the proxy container
          getSupportFragmentManager().beginTransaction().replace(R.id.proxy_container, mProxyGoodsSoldout).commitAllowingStateLoss();
          mTvFilterGoods.setText("商品（已下架）");
        }
        {
          mTvFilterGoods.setTextColor(getResources().getColor(R.color.main_red));
          // The selected header's arrow points up while the option panel is open and down while it
          // is closed.
          mTvFilterGoods.setCompoundDrawablesWithIntrinsicBounds(0, 0, filterView.getVisibility() == View.VISIBLE ? R.mipmap.ic_filter_selected_up : R.mipmap.ic_filter_selected_down, 0);
          mTvFilterGroupbuy.setTextColor(getResources().getColor(R.color.text_light));
          mTvFilterGroupbuy.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_unselected_down, 0);
          // These are the same containers as mProxyView and mGroupbuyView; their visibility is
          // what the click handlers test to decide which filter a tap applies to.
          findViewById(R.id.proxy_container).setVisibility(View.VISIBLE);
          findViewById(R.id.groupon_container).setVisibility(View.GONE);
        }
      }
      break;
      case 1: {
        if (mCurrentGroupbuyIdx == 0) {
          if (mAgentGroupbuy == null) {
            mAgentGroupbuy = new AgentGroupBuyMgrListFragment();
          }
          // show the regular group-buy list in the groupon container
          getSupportFragmentManager().beginTransaction().replace(R.id.groupon_container, mAgentGroupbuy).commitAllowingStateLoss();
          mTvFilterGroupbuy.setText("普通拼团");
        } else {
          if (mAgentGroupon == null) {
            mAgentGroupon = new AgentGrouponMgrListFragment();
          }
          // show the same-address group list in the groupon container
          getSupportFragmentManager().beginTransaction().replace(R.id.groupon_container, mAgentGroupon).commitAllowingStateLoss();
          mTvFilterGroupbuy.setText("同址团");
        }
        {
          mTvFilterGroupbuy.setTextColor(getResources().getColor(R.color.main_red));
          mTvFilterGroupbuy.setCompoundDrawablesWithIntrinsicBounds(0, 0, filterView.getVisibility() == View.VISIBLE ? R.mipmap.ic_filter_selected_up : R.mipmap.ic_filter_selected_down, 0);
          mTvFilterGoods.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_unselected_down, 0);
          mTvFilterGoods.setTextColor(getResources().getColor(R.color.text_light));
          mTvFilterGroupbuy.setTextColor(getResources().getColor(R.color.main_red));
          findViewById(R.id.proxy_container).setVisibility(View.GONE);
          findViewById(R.id.groupon_container).setVisibility(View.VISIBLE);
        }
      }
      break;
    }
  }

  @Override
  protected void onActionRightClick(View view) {
    AppNavigator.goGoodsSort(this);
  }

  @Override
  public void onTabSelect(int position) {
    // Position 0 shows the proxy area and hides the right pager; position 1 builds the pager on
    // first use and shows it; other positions are ignored.
    switch (position) {
      case 0: {
        initLeftIfNeed();
        lyProxy.setVisibility(View.VISIBLE);
        right.setVisibility(View.GONE);
      }
      break;
      case 1: {
        initRightIfNeed();
        lyProxy.setVisibility(View.GONE);
        right.setVisibility(View.VISIBLE);
      }
      break;
    }
  }

  @Override
  public void onTabReselect(int i) {

  }

  private void initLeftIfNeed() {
  }

  private void initRightIfNeed() {
    // Built only once; linking the tab layout to the pager makes the tabs follow the adapter's
    // pages and the pager's swipes.
    if (mAdapterRight == null) {
      mAdapterRight = new GoodsManagerListPagerAdapter(GoodsManagerActivity.this, getSupportFragmentManager(), 0);
      mViewPagerRight.setAdapter(mAdapterRight);
      mTabLayoutRight.setupWithViewPager(mViewPagerRight);
    }
  }

  @OnClick(R.id.ly_add)
  void clickAdd() {
    new ChooseGoodsTypeDialog(this, new ChooseGoodsTypeDialog.GoodsTypeListener() {
      @Override
      public void onSelected(int type) {
        // Type 0 opens the proxy market and type 1 opens the publish screen with argument 1; any
        // other type does nothing.
        switch (type) {
          case 0: {
            AppNavigator.goProxyMarket(GoodsManagerActivity.this);
          }
          break;
          case 1: {
            AppNavigator.goGoodsPublish(GoodsManagerActivity.this, 1);
          }
          break;
        }
      }
    }).show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // On a successful add, this switches to the self-operated tab and reloads its list, but only
    // if that pager has already been built.
    if (requestCode == REQUEST_ADD && resultCode == RESULT_OK) {
      mTabLayout.setCurrentTab(1);
      if (mAdapterRight != null) {
        mAdapterRight.refresh();
      }
    }
  }

}
