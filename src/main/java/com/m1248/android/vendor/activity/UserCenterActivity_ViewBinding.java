/*
 * Connects UserCenterActivity to its layout. The constructor fills the activity's six view fields
 * and attaches click listeners to four rows, each of which calls the matching click method on the
 * activity. The row views are kept so unbind can detach their listeners and clear every reference.
 * unbind works only once, and a second call throws.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private UserCenterActivity target;

  /**
   * The row views are kept only so unbind can remove their listeners.
   */
  private View viewNickname;

  private View viewGender;

  private View viewBirthday;

  private View viewAvatar;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Uses the window's decor view as the root, so views are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails at bind time rather than at first use.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ly_nickname, "method 'clickNickname'");
    viewNickname = view;
    // The debouncing listener ignores further clicks until it is re-enabled on a later main-thread
    // pass, so a quick double tap runs clickNickname once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNickname();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_gender, "method 'clickGender'");
    viewGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGender();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_birthday, "method 'clickBirthday'");
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_avatar, "method 'clickAvatar'");
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAvatar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterActivity target = this.target;
    // Guards against a second unbind, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mTvUsername = null;
    target.mTvGender = null;
    target.mTvBirthday = null;
    target.mProgressBar = null;

    // Removing the listeners stops the rows from keeping the activity reachable after unbind.
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewGender.setOnClickListener(null);
    viewGender = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
  }
}
