/*
 * Fills each view field of a CountDownTimerView by finding a fixed id in a source view, casting to
 * TextView where the field has that type, and clears all of them again in unbind. ButterKnife
 * finds this class by the target's class name plus _ViewBinding when bind is called.
 */
package com.m1248.android.vendor.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.base.R;

public class CountDownTimerView_ViewBinding implements Unbinder {
  private CountDownTimerView target;

  @UiThread
  public CountDownTimerView_ViewBinding(CountDownTimerView target) {
    // Searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public CountDownTimerView_ViewBinding(CountDownTimerView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the quoted field in the message.
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvHour1 = Utils.findRequiredViewAsType(source, R.id.tv_hour_1, "field 'mTvHour1'", TextView.class);
    target.mTvHour2 = Utils.findRequiredViewAsType(source, R.id.tv_hour_2, "field 'mTvHour2'", TextView.class);
    target.mTvMinute1 = Utils.findRequiredViewAsType(source, R.id.tv_minute_1, "field 'mTvMinute1'", TextView.class);
    target.mTvMinute2 = Utils.findRequiredViewAsType(source, R.id.tv_minute_2, "field 'mTvMinute2'", TextView.class);
    target.mTvSecond1 = Utils.findRequiredViewAsType(source, R.id.tv_second_1, "field 'mTvSecond1'", TextView.class);
    target.mTvSecond2 = Utils.findRequiredViewAsType(source, R.id.tv_second_2, "field 'mTvSecond2'", TextView.class);
    target.mTvDot1 = Utils.findRequiredViewAsType(source, R.id.tv_dot_1, "field 'mTvDot1'", TextView.class);
    target.mTvDot2 = Utils.findRequiredViewAsType(source, R.id.tv_dot_2, "field 'mTvDot2'", TextView.class);
    target.mTvPrefix = Utils.findRequiredViewAsType(source, R.id.tv_prefix, "field 'mTvPrefix'", TextView.class);
    target.mTvDayUnit = Utils.findRequiredViewAsType(source, R.id.tv_day_unit, "field 'mTvDayUnit'", TextView.class);
    // The three containers need no cast because their fields are plain Views.
    target.lyHour = Utils.findRequiredView(source, R.id.ly_hour, "field 'lyHour'");
    target.lyMinute = Utils.findRequiredView(source, R.id.ly_minute, "field 'lyMinute'");
    target.lySecond = Utils.findRequiredView(source, R.id.ly_second, "field 'lySecond'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CountDownTimerView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any CountDownTimerView method that touches these fields would throw a
    // NullPointerException.
    target.mTvDay = null;
    target.mTvHour1 = null;
    target.mTvHour2 = null;
    target.mTvMinute1 = null;
    target.mTvMinute2 = null;
    target.mTvSecond1 = null;
    target.mTvSecond2 = null;
    target.mTvDot1 = null;
    target.mTvDot2 = null;
    target.mTvPrefix = null;
    target.mTvDayUnit = null;
    target.lyHour = null;
    target.lyMinute = null;
    target.lySecond = null;
  }
}
