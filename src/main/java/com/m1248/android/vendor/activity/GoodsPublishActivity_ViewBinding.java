/*
 * Connects GoodsPublishActivity's view fields and click handlers to the views in its layout, and
 * later disconnects them. The constructor looks up each required view by id and assigns it to the
 * activity's field. It then attaches debounced click listeners that call clickAddSpec and
 * clickSave. unbind reverses this work: it nulls every field, detaches both listeners and drops
 * the activity reference, and it may be called only once.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.widget.FlexboxLayout;

public class GoodsPublishActivity_ViewBinding implements Unbinder {
  private GoodsPublishActivity target;

  /**
   * Kept so that unbind can remove the listener from the add-spec view.
   */
  private View viewAddSpec;

  /**
   * Kept for the same reason as viewAddSpec, since the save view has no field on the activity.
   */
  private View viewSave;

  @UiThread
  public GoodsPublishActivity_ViewBinding(GoodsPublishActivity target) {
    // Uses the window's decor view as the root, so lookups cover the activity's whole content
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsPublishActivity_ViewBinding(final GoodsPublishActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong class. The
    // quoted text names the field in that error message.
    target.mSvPublish = Utils.findRequiredViewAsType(source, R.id.sv_publish, "field 'mSvPublish'", ScrollView.class);
    target.mLyImage = Utils.findRequiredView(source, R.id.ly_image, "field 'mLyImage'");
    target.mLyTitle = Utils.findRequiredView(source, R.id.ly_title, "field 'mLyTitle'");
    target.mLyPrice = Utils.findRequiredView(source, R.id.ly_price, "field 'mLyPrice'");
    target.priceSplit = Utils.findRequiredView(source, R.id.price_split, "field 'priceSplit'");
    target.mLyStock = Utils.findRequiredView(source, R.id.ly_stock, "field 'mLyStock'");
    target.stockSplit = Utils.findRequiredView(source, R.id.stock_split, "field 'stockSplit'");
    target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.fl_image_container, "field 'mImageContainer'", FlexboxLayout.class);
    target.mLySpecContainer = Utils.findRequiredViewAsType(source, R.id.ly_spec_container, "field 'mLySpecContainer'", LinearLayout.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtSubTitle = Utils.findRequiredViewAsType(source, R.id.et_sub_title, "field 'mEtSubTitle'", EditText.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mEtStock = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'mEtStock'", EditText.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    target.mCbPutAway = Utils.findRequiredViewAsType(source, R.id.iv_putaway, "field 'mCbPutAway'", AppCompatCheckBox.class);
    target.mTvMaxSpecCount = Utils.findRequiredViewAsType(source, R.id.tv_max_spec_count, "field 'mTvMaxSpecCount'", TextView.class);
    // This one view is both stored in a field and given a click handler, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.ly_add_spec, "field 'lyAddSpec' and method 'clickAddSpec'");
    target.lyAddSpec = view;
    viewAddSpec = view;
    // A debouncing listener drops rapid repeated taps, so one burst of taps calls clickAddSpec
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddSpec();
      }
    });
    // The save view is bound only to its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'clickSave'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPublishActivity target = this.target;
    // A null target means unbind has already run, so a second call fails rather than touching the
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSvPublish = null;
    target.mLyImage = null;
    target.mLyTitle = null;
    target.mLyPrice = null;
    target.priceSplit = null;
    target.mLyStock = null;
    target.stockSplit = null;
    target.mImageContainer = null;
    target.mLySpecContainer = null;
    target.mEtTitle = null;
    target.mEtSubTitle = null;
    target.mEtPrice = null;
    target.mEtStock = null;
    target.mEtDesc = null;
    target.mCbPutAway = null;
    target.mTvMaxSpecCount = null;
    target.lyAddSpec = null;

    // The listeners are anonymous classes that hold the activity, so detaching them stops the
    // views from keeping it alive.
    viewAddSpec.setOnClickListener(null);
    viewAddSpec = null;
    viewSave.setOnClickListener(null);
    viewSave = null;

    this.target = null;
  }
}
