/*
 * Binds ShopTemplateInfoActivity to its layout: two content views and the submit text view go into
 * the activity's fields, and a debounced click on the submit view calls clickSubmit. unbind
 * reverses this once, clearing the fields and the listener.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class ShopTemplateInfoActivity_ViewBinding implements Unbinder {
  private ShopTemplateInfoActivity target;

  private View submitView;

  @UiThread
  public ShopTemplateInfoActivity_ViewBinding(ShopTemplateInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTemplateInfoActivity_ViewBinding(final ShopTemplateInfoActivity target, View source) {
    this.target = target;

    View view;
    target.lyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'lyContent'", LinearLayout.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    // Looked up once as a plain View so the same instance serves as the mTvSubmit field and as the
    // click target saved in submitView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'clickSubmit'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTemplateInfoActivity target = this.target;
    // target doubles as the bound flag: it is null only after unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyContent = null;
    target.ivContent = null;
    target.mTvSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
