/*
 * Connects ProxyMarketGoodsPagerFragment's annotated fields to views in an inflated layout, and
 * connects four clickable views to its handler methods. The constructor looks up each view by id
 * and fails, naming the field or method, if it is missing or has the wrong type. Clickable views
 * are kept in this object so that unbind can detach their listeners. unbind clears every bound
 * field and may run only once; a second call throws IllegalStateException.
 */
package com.m1248.android.vendor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.widget.FlexboxLayout;

public class ProxyMarketGoodsPagerFragment_ViewBinding implements Unbinder {
  private ProxyMarketGoodsPagerFragment target;

  /**
   * These four references exist only so that unbind can remove the click listeners; iv_drop_up is
   * held here even though the fragment has no field for it.
   */
  private View viewTvAll;
  private View viewLyCtgAll;
  private View viewIvDropDown;
  private View viewIvDropUp;

  @UiThread
  public ProxyMarketGoodsPagerFragment_ViewBinding(final ProxyMarketGoodsPagerFragment target,
      View source) {
    this.target = target;

    target.allIndicator = Utils.findRequiredView(source, R.id.tv_all_indicator, "field 'allIndicator'");
    target.topShadow = Utils.findRequiredView(source, R.id.top_shadow, "field 'topShadow'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'clickAll'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAll();
      }
    });
    target.rlFirstCtg = Utils.findRequiredView(source, R.id.rl_first_ctg, "field 'rlFirstCtg'");
    target.lySecondCtg = Utils.findRequiredView(source, R.id.ly_second_ctg, "field 'lySecondCtg'");
    target.secondContainer = Utils.findRequiredViewAsType(source, R.id.second_ctg_container, "field 'secondContainer'", LinearLayout.class);
    target.flexSecondContainer = Utils.findRequiredViewAsType(source, R.id.flex_container, "field 'flexSecondContainer'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_ctg_all, "field 'lyCtgAll' and method 'clickCtgAll'");
    target.lyCtgAll = view;
    viewLyCtgAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCtgAll();
      }
    });
    target.labelSelectedCtg = Utils.findRequiredView(source, R.id.tv_label_second_selected_ctg, "field 'labelSelectedCtg'");
    target.selectedSecondCtgInAll = Utils.findRequiredViewAsType(source, R.id.tv_selected_second_ctg, "field 'selectedSecondCtgInAll'", TextView.class);
    target.splitDrop = Utils.findRequiredView(source, R.id.split_drop, "field 'splitDrop'");
    view = Utils.findRequiredView(source, R.id.iv_drop_down, "field 'dropDown' and method 'clickDropDown'");
    target.dropDown = view;
    viewIvDropDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDropDown();
      }
    });
    target.hsvSecond = Utils.findRequiredViewAsType(source, R.id.hsv_second, "field 'hsvSecond'", HorizontalScrollView.class);
    target.topCtgLoadingBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'topCtgLoadingBar'", ProgressBar.class);
    // iv_drop_up is bound only to a method, so nothing is assigned on the target.
    view = Utils.findRequiredView(source, R.id.iv_drop_up, "method 'clickDropUp'");
    viewIvDropUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDropUp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyMarketGoodsPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call fail at the check above.
    this.target = null;

    target.allIndicator = null;
    target.topShadow = null;
    target.tvAll = null;
    target.rlFirstCtg = null;
    target.lySecondCtg = null;
    target.secondContainer = null;
    target.flexSecondContainer = null;
    target.lyCtgAll = null;
    target.labelSelectedCtg = null;
    target.selectedSecondCtgInAll = null;
    target.splitDrop = null;
    target.dropDown = null;
    target.hsvSecond = null;
    target.topCtgLoadingBar = null;

    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewLyCtgAll.setOnClickListener(null);
    viewLyCtgAll = null;
    viewIvDropDown.setOnClickListener(null);
    viewIvDropDown = null;
    viewIvDropUp.setOnClickListener(null);
    viewIvDropUp = null;
  }
}
