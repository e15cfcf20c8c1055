/*
 * Shows a countdown as an optional day count plus two-digit hours, minutes and seconds, each digit
 * in its own bound TextView, updated every second by an inner CountDownTimer. A countdown starts
 * from a number of seconds or from the gap between two date strings parsed by DateUtils;
 * startCountDownSeconds cancels any running timer before making a new one, and detaching from the
 * window cancels it too. A CountDownListener hears when the time runs out and when the remaining
 * time drops from above one day to below it. The other public methods only restyle the bound
 * views.
 */
package com.m1248.android.vendor.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1248.android.base.R;
import com.midatia.common.kit.utils.DateUtils;

/**
 * 用于显示类似 23:59:59 效果的组合View
 */
public class CountDownTimerView extends LinearLayout {

	public final static long MINUTE_MILLIS = 60 * 1000;
	public final static long HOUR_MILLIS = 60 * MINUTE_MILLIS;
	public final static long DAY_MILLIS = 24 * HOUR_MILLIS;

	/**
	 * The running timer, or null when none; cancelTimer keeps this field and the timer in step.
	 */
	private CountDownTickTimer timer;

	/**
	 * Filled by ButterKnife.bind in initView, so these are null until then and again after unbind.
	 */
	@BindView(R.id.tv_day)
	TextView mTvDay;
	@BindView(R.id.tv_hour_1)
	TextView mTvHour1;
	@BindView(R.id.tv_hour_2)
	TextView mTvHour2;
	@BindView(R.id.tv_minute_1)
	TextView mTvMinute1;
	@BindView(R.id.tv_minute_2)
	TextView mTvMinute2;
	@BindView(R.id.tv_second_1)
	TextView mTvSecond1;
	@BindView(R.id.tv_second_2)
	TextView mTvSecond2;
	@BindView(R.id.tv_dot_1)
	TextView mTvDot1;
	@BindView(R.id.tv_dot_2)
	TextView mTvDot2;
	@BindView(R.id.tv_prefix)
	TextView mTvPrefix;
	@BindView(R.id.tv_day_unit)
	TextView mTvDayUnit;
    @BindView(R.id.ly_hour)
    View lyHour;
    @BindView(R.id.ly_minute)
    View lyMinute;
    @BindView(R.id.ly_second)
    View lySecond;

    private CountDownListener listener;

    public void setCountDownListener(CountDownListener listener) {
        this.listener = listener;
    }

    public CountDownTimerView(Context context) {
		super(context);
		initView(context);
	}

	public CountDownTimerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public CountDownTimerView(Context context, AttributeSet attrs,
							  int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context);
	}

	private void initView(Context context) {
		// Binding must follow inflation, since the ids are looked up among the inflated children.
		View view = inflate(context, R.layout.view_count_down_timer, this);
		setGravity(Gravity.CENTER);
		ButterKnife.bind(this, view);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancelling here stops onTick from updating views that are no longer on screen.
		cancelTimer();
		super.onDetachedFromWindow();
	}

	/**
	 * 开始倒计时
	 * 
	 * @param seconds
	 *            倒计时时长（秒）
	 */
	public void startCountDownSeconds(long seconds) {
		cancelTimer();
		// A zero or negative duration only cancels; no timer is created and onFinish never fires.
		if (seconds > 0) {
			timer = new CountDownTickTimer(seconds * 1000);
			timer.start();
		}
	}

	public void startCountDownTo(String endTime){
		startCountDownBetween(endTime, null);
	}

	public void startCountDownBetween(String endTime, String startTime){
		resetTexts();
		if (!TextUtils.isEmpty(endTime)){
			long startMillis = System.currentTimeMillis();
			if (!TextUtils.isEmpty(startTime)){
				// An empty startTime measures from the current clock time instead.
				startMillis = DateUtils.parseDate(startTime).getTime();
			}
			// Integer division drops any partial second; e.g. dates 90.7 seconds apart give 90.
			long seconds = (DateUtils.parseDate(endTime).getTime() - startMillis)/1000L;
			startCountDownSeconds(seconds);
		}
	}

	/**
	 * Zeroes every digit but leaves the visibility of the day views as the last tick set it.
	 */
	private void resetTexts() {
		mTvHour1.setText("0");
		mTvHour2.setText("0");
		mTvMinute1.setText("0");
		mTvMinute2.setText("0");
		mTvSecond1.setText("0");
		mTvSecond2.setText("0");
		mTvDay.setText("0");
	}

	private void setColorSize(TextView textView){
		textView.setTextColor(getResources().getColor(R.color.text_lightest));
		textView.setTextSize(11);
	}

	public void setDescMode(){
		setColorSize(mTvPrefix);
		setColorSize(mTvDay);
		setColorSize(mTvDayUnit);
		setColorSize(mTvHour1);
		setColorSize(mTvHour2);
		setColorSize(mTvDot1);
		setColorSize(mTvMinute1);
		setColorSize(mTvMinute2);
		setColorSize(mTvDot2);
		setColorSize(mTvSecond1);
		setColorSize(mTvSecond2);

		// Hides the prefix after styling it; setPrefixVisible can show it again.
		mTvPrefix.setVisibility(GONE);
	}

	public void setPrefix(String prefix){
		mTvPrefix.setText(prefix);
	}

	public void setPrefix(boolean prefix, String content){
		mTvPrefix.setText(content);
		if (prefix) {
			// Puts the clock icon left of the prefix text; passing 0 for all four sides removes
			// it.
			mTvPrefix.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_count_down_timer_clock, 0, 0, 0);
		} else {
			mTvPrefix.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
	}

	public void setTextSize(TextView textView, int sp){
		textView.setTextSize(sp);
	}

	public void setTextSize(int sp){
		setTextSize(mTvPrefix, sp);
		setTextSize(mTvDay, sp);
		setTextSize(mTvDayUnit, sp);
		setTextSize(mTvHour1, sp);
		setTextSize(mTvHour2, sp);
		setTextSize(mTvDot1, sp);
		setTextSize(mTvMinute1, sp);
		setTextSize(mTvMinute2, sp);
		setTextSize(mTvDot2, sp);
		setTextSize(mTvSecond1, sp);
		setTextSize(mTvSecond2, sp);
	}

	public void setTextColor(int colorRes) {
        mTvDay.setTextColor(getResources().getColor(colorRes));
        mTvHour1.setTextColor(getResources().getColor(colorRes));
        mTvHour2.setTextColor(getResources().getColor(colorRes));
        mTvMinute1.setTextColor(getResources().getColor(colorRes));
        mTvMinute2.setTextColor(getResources().getColor(colorRes));
        mTvSecond1.setTextColor(getResources().getColor(colorRes));
        mTvSecond2.setTextColor(getResources().getColor(colorRes));
    }

	public void setDotColor(int colorRes) {
        mTvDayUnit.setTextColor(getResources().getColor(colorRes));
		mTvDot1.setTextColor(getResources().getColor(colorRes));
		mTvDot2.setTextColor(getResources().getColor(colorRes));
	}

	public void setPrefixColor(int colorRes) {
		mTvPrefix.setTextColor(getResources().getColor(colorRes));
	}
	
	public void setNumberBg(int resId) {
		mTvDay.setBackgroundResource(resId);
		lyHour.setBackgroundResource(resId);
		lyMinute.setBackgroundResource(resId);
		lySecond.setBackgroundResource(resId);
	}

	public void setPrefixVisible(boolean visible){
		mTvPrefix.setVisibility(visible ? VISIBLE : GONE);
	}

	/**
	 * 自己主动取消倒计时
	 */
	public void cancelTimer(){
		if (timer != null){
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * Splits the remaining time into digits on each tick and writes them into the outer view's
	 * TextViews.
	 */
	class CountDownTickTimer extends CountDownTimer {

		private long lastRemaining;
		private long hours;
		private long minutes;
		private long seconds;
		private long days;

		public CountDownTickTimer(long millisInFuture) {
			// Ticks every 1000 ms.
			super(millisInFuture, 1000);
		}

		public void onTick(long millisUntilFinished) {
			long hoursTop = 0;
			// Days count only when strictly more than one full day remains; exactly 86400 s shows
			// 0 days and 24 hours.
			if (millisUntilFinished / 1000 > DAY_MILLIS / 1000){
				days = millisUntilFinished / 1000 / (DAY_MILLIS / 1000);
			} else {
				days = 0;
			}
			// Each unit subtracts the larger units already taken, in whole seconds; e.g. 90061 s
			// gives 1 day, 1 hour, 1 minute and 1 second.
			hours = (millisUntilFinished / 1000 - days * DAY_MILLIS / 1000) / (HOUR_MILLIS / 1000);
			minutes = (millisUntilFinished / 1000 - days * DAY_MILLIS / 1000 - hours * (HOUR_MILLIS / 1000)) / (MINUTE_MILLIS / 1000);
			seconds = millisUntilFinished / 1000 - days * DAY_MILLIS / 1000 - hours * (HOUR_MILLIS / 1000) - minutes * (MINUTE_MILLIS / 1000);
			long hoursDown = hours;
			long minutesLeft = 0;
			long minutesRight = minutes;
			long secondsLeft = 0;
			long secondsRight = seconds;
			// Values under 10 keep a left digit of 0, so each pair always shows two digits.
			if (hours >= 10) {
				hoursTop = hoursDown / 10;
				hoursDown = hoursDown % 10;
			}
			if (minutes >= 10) {
				minutesLeft = minutesRight / 10;
				minutesRight = minutesRight % 10;
			}
			if (seconds >= 10) {
				secondsLeft = secondsRight / 10;
				secondsRight = secondsRight % 10;
			}
			mTvDay.setVisibility(days > 0 ? VISIBLE : GONE);
			mTvDayUnit.setVisibility(days > 0 ? VISIBLE : GONE);
			mTvDay.setText("" + days);
			mTvHour1.setText("" + hoursTop);
			mTvHour2.setText("" + hoursDown);
			mTvMinute1.setText("" + minutesLeft);
			mTvMinute2.setText("" + minutesRight);
			mTvSecond1.setText("" + secondsLeft);
			mTvSecond2.setText("" + secondsRight);
			// Fires when one tick is above a day and the next below it; lastRemaining starts at 0,
			// so the first tick never fires it.
			if (lastRemaining > DAY_MILLIS && millisUntilFinished < DAY_MILLIS){
				//剩余时间从一天以上进入一天以内时回调
				if (listener != null){
					listener.onStartInnerDay();
				}
			}
			lastRemaining = millisUntilFinished;
		}

		public void onFinish() {
			// Zeroes the digits, then tells the listener, if any, that time ran out.
			resetTexts();
			if (listener != null){
				listener.onFinish();
			}
		}
	}

	/**
	 * Callbacks run on the timer's tick thread, the one that started it.
	 */
	public interface CountDownListener {
		void onFinish();
		void onStartInnerDay();
	}
}
