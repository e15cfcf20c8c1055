/*
 * Finds the address form's views by id and assigns them to the activity's fields. It attaches
 * click listeners to the default row, the delete button and the location row, which call
 * clickDefault, clickDelete and clickSelectLocation. The three clickable views are kept in fields
 * so unbind can remove their listeners as well as clear the activity's references. Calling unbind
 * twice throws.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.m1248.android.vendor.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  private View viewDefault;

  private View viewDelete;

  private View viewLocation;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Searches the activity's decor view, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mEtZipCode = Utils.findRequiredViewAsType(source, R.id.et_zip_code, "field 'mEtZipCode'", EditText.class);
    target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'mCbDefault'", SwitchView.class);
    target.mRgType = Utils.findRequiredViewAsType(source, R.id.rb_type, "field 'mRgType'", RadioGroup.class);
    // lyDelete is bound as a plain View because the activity only changes its visibility.
    target.lyDelete = Utils.findRequiredView(source, R.id.ly_delete, "field 'lyDelete'");
    view = Utils.findRequiredView(source, R.id.ly_default, "method 'clickDefault'");
    viewDefault = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDefault();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'clickDelete'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDelete();
      }
    });
    // The location row is kept here only for unbind; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ly_location, "method 'clickSelectLocation'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSelectLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtMobile = null;
    target.mTvLocation = null;
    target.mEtAddress = null;
    target.mEtZipCode = null;
    target.mCbDefault = null;
    target.mRgType = null;
    target.lyDelete = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // target through the anonymous listeners.
    viewDefault.setOnClickListener(null);
    viewDefault = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
  }
}
