/*
 * Wires a SettingsActivity to its layout. The constructor looks up each required view in the
 * source tree, puts three of them into the activity's fields, and gives six rows a debounced
 * listener that calls the matching activity method. Each clickable row is also kept in a field of
 * the binding, so unbind can reach it later. unbind clears the target reference before anything
 * else and then detaches all six listeners.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

/**
 * Binds SettingsActivity's rows and their click handlers; unbind must run at most once.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View viewLogout;
  private View viewVersion;
  private View viewAbout;
  private View viewCache;
  private View viewPin;
  private View viewSecurity;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the activity's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source tree. The description string
    // names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.ly_logout, "field 'mTvLogout' and method 'clickSignOut'");
    // The whole ly_logout row is stored in mTvLogout. The field therefore holds that row, not a
    // text view.
    target.mTvLogout = view;
    viewLogout = view;
    // The debouncing listener ignores a click that arrives right after another one, so a quick
    // double tap calls clickSignOut only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSignOut();
      }
    });
    // These lookups are typed: a view of another class makes binding fail, with the field named in
    // the message.
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    // ly_version gets only a listener. The activity keeps no field for it, but the binding keeps
    // the row so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ly_version, "method 'clickVersion'");
    viewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_about, "method 'clickAbout'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_cache, "method 'clickCleanCache'");
    viewCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCleanCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_pin, "method 'clickInfo'");
    viewPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_security, "method 'clickSecurity'");
    viewSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSecurity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and nulls the field first. A second call then stops at the null
    // check instead of touching views that were already cleared.
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three view fields set by the constructor are cleared on the activity.
    target.mTvLogout = null;
    target.mTvCacheSize = null;
    target.mTvVersion = null;

    // Removing the listeners drops their hold on the activity.
    viewLogout.setOnClickListener(null);
    // Dropping each row reference lets the binding release the view tree as well.
    viewLogout = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewCache.setOnClickListener(null);
    viewCache = null;
    viewPin.setOnClickListener(null);
    viewPin = null;
    viewSecurity.setOnClickListener(null);
    viewSecurity = null;
  }
}
