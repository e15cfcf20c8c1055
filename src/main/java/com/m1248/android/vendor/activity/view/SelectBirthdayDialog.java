/*
 * A bottom dialog with three linked wheels for year, month and day that keeps the chosen date in
 * one shared Calendar and hands it to the listener on OK. The optional start date is parsed as
 * yyyy-MM-dd; if it parses, the wheels start there, otherwise they start on today. Changes to year
 * or month move the calendar, clamp the day to the new month's length and rebuild the day wheel
 * through updateDays. Changes to the day only set the day of month. The year wheel runs from 1900
 * to the current year.
 */
package com.m1248.android.vendor.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.WheelStringAdapter;
import com.m1248.android.vendor.widget.wheel.OnWheelChangedListener;
import com.m1248.android.vendor.widget.wheel.OnWheelScrollListener;
import com.m1248.android.vendor.widget.wheel.WheelView;
import com.midatia.common.kit.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class SelectBirthdayDialog extends Dialog {

    /**
     * Month labels are indexed 0 to 11, like Calendar.MONTH, so a wheel index can be used directly
     * as a month.
     */
    private static final String[] monthNames = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};

    @BindView(R.id.wheel_year)
    WheelView mWheelYear;
    @BindView(R.id.wheel_month)
    WheelView mWheelMonth;
    @BindView(R.id.wheel_day)
    WheelView mWheelDay;

    private BirthdaySelectListener listener;

    /**
     * The shared selection state; every wheel listener writes into it, and clickOk passes this
     * same instance to the listener.
     */
    Calendar calendar = Calendar.getInstance();

    private WheelStringAdapter yearAdapter;
    private WheelStringAdapter monthAdapter;
    private WheelStringAdapter dayAdapter;

    /**
     * The parsed start date; null when the string is empty or parseDate returns null.
     */
    Date birthday;
    /**
     * Maps a year-wheel index to its year: years[i] is 1900 + i.
     */
    private int[] years;

    public SelectBirthdayDialog(Context context,String date_birthday) {
        this(context, 0,date_birthday);
    }

    public SelectBirthdayDialog(Context context, int theme,String date_birthday) {
        super(context, R.style.Widget_Dialog_Bottom);
        initView(context,date_birthday);
    }

    private void initView(Context context,String date_birthday) {
        if(!TextUtils.isEmpty(date_birthday)){
            birthday=DateUtils.parseDate(date_birthday,"yyyy-MM-dd");
            if(birthday!=null){
                // When parsing gives null, the calendar keeps the time it was created with.
                calendar.setTime(birthday);
            }
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_birthday, null);
        ButterKnife.bind(this, view);
        mWheelYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // The day is saved and set to 1 before the year changes, so the month cannot roll
                // over. Going from 29 February of a leap year to a year without one saves 29, sets
                // 1 February, then sets min(29, 28) = 28.
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.YEAR, years[mWheelYear.getCurrentItem()]);
                calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));

                // The day wheel is rebuilt because the month length can change with the year, as
                // February does.
                updateDays(calendar);

                yearAdapter.highlightItem(mWheelYear.getCurrentItem());
                monthAdapter.highlightItem(mWheelMonth.getCurrentItem());
            }
        });
        mWheelYear.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

                yearAdapter.highlightItem(mWheelYear.getCurrentItem());
                monthAdapter.highlightItem(mWheelMonth.getCurrentItem());
            }
        });
        mWheelYear.setWheelForeground(R.mipmap.wheel_val_2);

        Calendar now = Calendar.getInstance();
        // If the current year is Y, this gives Y - 1899 entries, from 1900 up to Y.
        int yearCount = now.get(Calendar.YEAR) - 1900 + 1;
        String[] yearStrs = new String[yearCount];
        years = new int[yearCount];
        for (int i = 0; i < yearCount; i++) {
            yearStrs[i] = (i + 1900) + "年";
            years[i] = i + 1900;
        }
        yearAdapter = new WheelStringAdapter(context, yearStrs, R.layout.list_cell_dialog_time, R.id.tv_value);
        yearAdapter.setTextSize(14);
        mWheelYear.setViewAdapter(yearAdapter);

        mWheelMonth.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // The same clamp as the year wheel: going from 31 January to index 3, which is
                // April, gives day min(31, 30) = 30.
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                // The wheel index goes straight into Calendar.MONTH, since both count 0 to 11.
                calendar.set(Calendar.MONTH, mWheelMonth.getCurrentItem());
                calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));

                updateDays(calendar);
                monthAdapter.highlightItem(mWheelMonth.getCurrentItem());
            }
        });
        mWheelMonth.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

                monthAdapter.highlightItem(mWheelMonth.getCurrentItem());
            }
        });
        mWheelMonth.setCyclic(false);
        mWheelMonth.setDrawShadows(true);
        mWheelMonth.setWheelForeground(R.mipmap.wheel_val_2);

        monthAdapter = new WheelStringAdapter(context, monthNames, R.layout.list_cell_dialog_time, R.id.tv_value);
        monthAdapter.setTextSize(14);
        mWheelMonth.setViewAdapter(monthAdapter);

        mWheelDay.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // Day-wheel index 0 is day 1, so one is added.
                calendar.set(Calendar.DAY_OF_MONTH, mWheelDay.getCurrentItem()+1);

                dayAdapter.highlightItem(mWheelDay.getCurrentItem());
            }
        });
        mWheelDay.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

                dayAdapter.highlightItem(mWheelDay.getCurrentItem());
            }
        });
        mWheelDay.setCyclic(false);
        mWheelDay.setDrawShadows(true);

        mWheelDay.setWheelForeground(R.mipmap.wheel_val_2);

        if(birthday!=null){

            // the last entry is the current year, so count back from it
            int index=years.length-(now.get(Calendar.YEAR)-calendar.get(Calendar.YEAR)+1);

            // For a start date 30 years ago, index = (Y - 1899) - 31 = Y - 1930, and years[index]
            // is 1900 + Y - 1930 = Y - 30.
            mWheelYear.setCurrentItem(index);
            mWheelMonth.setCurrentItem(calendar.get(Calendar.MONTH));
            // Building the days from the parsed calendar also moves the day wheel to that date's
            // day.
            updateDays(calendar);
        }else{
            // This index equals yearCount, so index - 1 is the last entry, the current year.
            int index=now.get(Calendar.YEAR)-1900+1;
            mWheelYear.setCurrentItem(index-1);

            mWheelMonth.setCurrentItem(now.get(Calendar.MONTH));

            // The shared calendar was also created with the current time, so the wheels and the
            // reported date start out together.
            updateDays(now);
        }

        setContentView(view);
    }

    /**
     * Builds a new day adapter with one label per day of the given calendar's month (28 to 31),
     * installs it, and moves the day wheel to that calendar's day minus one. Because the adapter
     * is replaced each time, dayAdapter always matches the wheel's current contents.
     */
    private void updateDays(Calendar calendar) {

        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        String[] dayNames = new String[maxDays];
        for (int i = 0; i < dayNames.length; i++) {
            dayNames[i] = (i + 1) + "日";
        }
        dayAdapter = new WheelStringAdapter(getContext(), dayNames, R.layout.list_cell_dialog_time, R.id.tv_value);
        dayAdapter.setTextSize(14);
        mWheelDay.setViewAdapter(dayAdapter);
        mWheelDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH)-1);
        dayAdapter.highlightItem(mWheelDay.getCurrentItem());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Sets the width to the full display width so the dialog spans the bottom of the screen.
        lp.width = display.getWidth();
        window.setAttributes(lp);
    }

    @OnClick(R.id.tv_cancel)
    void clickCancel() {
        dismiss();
    }

    @OnClick(R.id.tv_ok)
    void clickOk(){
        if(listener!=null){
            // Passes the shared calendar itself; its time-of-day fields hold whatever they got at
            // creation or from parsing.
            listener.onBirthdaySelected(calendar);
        }
        dismiss();
    }

    public void setListener(BirthdaySelectListener listener) {
        this.listener = listener;
    }

    public interface BirthdaySelectListener{
        void onBirthdaySelected(Calendar calendar);
    }
}
