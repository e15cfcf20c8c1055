/*
 * Binds PublishCommentActivity's item header views, star bar, text field, anonymous toggle and
 * photo container from the view tree. It also wires debounced clicks to clickAnonymous and
 * clickSubmit. unbind nulls every bound field and detaches both listeners, and it may be called
 * only once.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.widget.FlexboxLayout;
import com.m1248.android.vendor.widget.RatingBar;

public class PublishCommentActivity_ViewBinding implements Unbinder {
  private PublishCommentActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners; the submit view has no
   * field on the activity.
   */
  private View viewTvAnonymous;

  private View viewTvSubmit;

  @UiThread
  public PublishCommentActivity_ViewBinding(PublishCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCommentActivity_ViewBinding(final PublishCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", SimpleDraweeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'mTvSpec'", TextView.class);
    target.mRBStars = Utils.findRequiredViewAsType(source, R.id.rb_stars, "field 'mRBStars'", RatingBar.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // One lookup serves both the mTvAnonymous field and its click method, so the toggle view is
    // found only once.
    view = Utils.findRequiredView(source, R.id.tv_anonymous, "field 'mTvAnonymous' and method 'clickAnonymous'");
    target.mTvAnonymous = Utils.castView(view, R.id.tv_anonymous, "field 'mTvAnonymous'", TextView.class);
    viewTvAnonymous = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAnonymous();
      }
    });
    target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.fl_image_container, "field 'mImageContainer'", FlexboxLayout.class);
    // The submit view is used only for its click, so it is looked up but assigned to no activity
    // field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
    viewTvSubmit = view;
    // Debouncing here keeps a quick double tap from calling clickSubmit, and so the presenter,
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishCommentActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvNum = null;
    target.mTvSpec = null;
    target.mRBStars = null;
    target.mEtContent = null;
    target.mTvAnonymous = null;
    target.mImageContainer = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    viewTvAnonymous.setOnClickListener(null);
    viewTvAnonymous = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
