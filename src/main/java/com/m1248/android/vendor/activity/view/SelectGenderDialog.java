/*
 * A bottom dialog with one wheel of three fixed gender choices. The choices are built as Address
 * objects so the address wheel adapter can show them, and the listener receives the chosen name
 * and its wheel index. Construction inflates the layout, wires the wheel listeners and fills the
 * list through loadGenders, which also sets the start position from the genderType code.
 * highlightSelected restyles the adapter's item views by comparing their text with the current
 * item's text.
 */
package com.m1248.android.vendor.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.AddressWheelAdapter;
import com.m1248.android.vendor.model.address.Address;
import com.m1248.android.vendor.widget.wheel.OnWheelChangedListener;
import com.m1248.android.vendor.widget.wheel.OnWheelScrollListener;
import com.m1248.android.vendor.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SelectGenderDialog extends Dialog implements DialogInterface.OnShowListener{

    /**
     * Entries are in wheel order; clickDone indexes this list with the wheel's current item, so it
     * must match the adapter.
     */
    private List<Address> genders=new ArrayList<>();

    @BindView(R.id.wv_gender)
    WheelView mWheel;
    @BindView(R.id.container)
    LinearLayout mContainer;

    private AddressWheelAdapter adapter;
    private GenderSelectListener listener;

    /**
     * The code that picks the first selection; 0 or below leaves the first entry selected.
     */
    private int genderType;

    public SelectGenderDialog(Context context) {
        this(context, R.style.Widget_Dialog_Bottom,0);
    }

    public SelectGenderDialog(Context context, int genderType) {
        this(context, R.style.Widget_Dialog_Bottom,genderType);
    }

    public SelectGenderDialog(Context context, int theme,int genderType) {
        super(context, theme);
        // Set before initView, because loadGenders reads it.
        this.genderType =genderType;
        initView(context);
    }

    private void initView(Context context){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_gender, null);
        ButterKnife.bind(this, view);

        mWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // Enlarges and darkens the item whose text matches the new one, then also lets the
                // adapter highlight the current item.
                highlightSelected((String) adapter.getItemText(newValue),adapter);

                adapter.highlightItem(mWheel.getCurrentItem());
            }
        });
        mWheel.addScrollingListener(new OnWheelScrollListener(){

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                highlightSelected((String) adapter.getItemText(mWheel.getCurrentItem()), adapter);
            }
        });
        // The wheel shows five rows at a time.
        mWheel.setVisibleItems(5);

        mWheel.setWheelForeground(R.mipmap.wheel_val_2);

        setContentView(view);
        // The field starts as an empty list, so on construction this check passes and loadGenders
        // runs.
        if(genders==null||genders.size()==0){
            loadGenders();
        }
        setOnShowListener(this);
    }

    private void loadGenders(){

        // The list order here, male, female and then the private option, defines the indices 0, 1
        // and 2 reported to the listener.
        genders=new ArrayList<>();
        Address male=new Address();
        male.setName("男");
        genders.add(male);
        Address female=new Address();
        female.setName("女");
        genders.add(female);
        Address secret=new Address();
        secret.setName("保密");
        genders.add(secret);
        adapter = new AddressWheelAdapter(getContext(),genders,0,R.layout.list_cell_location, R.id.tv_value);
        adapter.setTextSize(14);
        mWheel.setViewAdapter(adapter);

        int selectedIndex=0;
        if(genderType>0){
            // 10 selects the first entry, 20 the second, any other code the last
            switch (genderType){
                case 20:
                    selectedIndex=1;
                    break;
                case 10:
                    selectedIndex=0;
                    break;
                default:
                    selectedIndex=2;
                    break;
            }
        }
        // Code 20 puts the wheel on index 1; code 30 would fall to the default and give index 2.
        mWheel.setCurrentItem(selectedIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = display.getWidth();
        window.setAttributes(lp);
    }

    @OnClick(R.id.tv_cancel)
    void clickCancel() {
        dismiss();
    }

    @OnClick(R.id.tv_done)
    void clickDone() {
        if(listener!=null){
            // The wheel index goes straight into genders, and the same index is passed to the
            // listener.
            Address address=genders.get(mWheel.getCurrentItem());
            if(address!=null) {
                listener.onGenderSelected(address.getName(), mWheel.getCurrentItem());
            }
        }
        dismiss();
    }

    @Override
    public void onShow(DialogInterface dialog) {
    }

    /**
     * Compares each view from getItemViews with the given text: a match gets 17sp and text_dark,
     * the others 14sp and text_lightest. Every item view is cast to TextView, and if two entries
     * had the same text, both would be highlighted.
     */
    public void highlightSelected(String item, AddressWheelAdapter adapter) {
        ArrayList<View> views = adapter.getItemViews();
        int size = views.size();
        for (int i = 0; i < size; i++) {
            View view = views.get(i);
            TextView tv_address = (TextView) view;
            if (item.equals(tv_address.getText().toString())) {
                tv_address.setTextSize(17);
                tv_address.setTextColor(getContext().getResources().getColor(R.color.text_dark));
            } else {
                tv_address.setTextSize(14);
                tv_address.setTextColor(getContext().getResources().getColor(R.color.text_lightest));
            }
        }
    }

    public void setListener(GenderSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the chosen label and its wheel index (0, 1 or 2) when Done is pressed.
     */
    public interface GenderSelectListener{
        void onGenderSelected(String gender, int index);
    }
}
