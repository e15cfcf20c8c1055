/*
 * Builds and styles the text item views for a wheel. getItemView creates each item, tags its
 * TextView with the item index, and records both the item and the text view. highlightItem and
 * setTextSize then restyle every recorded text view, making the one whose tag equals selectedItem
 * 3 sp larger and giving it the selected colour. The recorded lists grow with each getItemView
 * call until clearItemViews empties them, so callers clear them before rebuilding the visible
 * items.
 */
package com.m1248.android.vendor.widget.wheel.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 滚轮的文字项适配器：每项是一个 TextView（或布局中的 TextView），选中项放大加深。
 */
public abstract class BaseWheelTextAdapter {

    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_SELECTED = 0xFF333333;

    protected Context context;
    private int itemResource;
    private int itemTextResource;
    /**
     * The base size in sp. The selected item uses textSize + 3.
     */
    private int textSize = 16;
    /**
     * Holds -1 until highlightItem is called.
     */
    private int selectedItem = -1;
    private final ArrayList<View> itemViews = new ArrayList<>();
    private final ArrayList<View> textViews = new ArrayList<>();

    /**
     * @param itemResource     项的布局，0 时使用默认的 TextView
     * @param itemTextResource 布局中 TextView 的 id
     */
    protected BaseWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
    }

    protected BaseWheelTextAdapter(Context context, int itemResource, int itemTextResource, int emptyItemResource) {
        this(context, itemResource, itemTextResource);
    }

    public abstract int getItemCount();

    public abstract CharSequence getItemText(int index);

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        for (View v : textViews) {
            // The tag set in getItemView holds the index as an Integer, which is unboxed for the
            // comparison.
            style((TextView) v, selectedItem == (Integer) v.getTag());
        }
    }

    /**
     * 高亮第 index 项（放大、深色），其余项恢复。
     */
    public void highlightItem(int index) {
        selectedItem = index;
        for (View v : textViews) {
            style((TextView) v, index == (Integer) v.getTag());
        }
    }

    /**
     * @return 当前已创建的项视图
     */
    public ArrayList<View> getItemViews() {
        // Returns the live list, not a copy.
        return itemViews;
    }

    /**
     * @return 当前已创建项中的文字视图
     */
    public ArrayList<View> getTextViews() {
        // Returns the live list, which highlightItem and setTextSize iterate.
        return textViews;
    }

    /**
     * 滚轮重新创建可见项前调用，清空已创建的项视图。
     */
    public void clearItemViews() {
        itemViews.clear();
        textViews.clear();
    }

    /**
     * 创建第 index 项的视图（滚轮调用）。
     */
    public View getItemView(int index, ViewGroup parent) {
        View view;
        TextView text;
        // Without a layout resource, a centred single-line TextView with 8 dp vertical padding is
        // created.
        if (itemResource == 0) {
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            text.setPadding(0, pad, 0, pad);
            text.setSingleLine(true);
            view = text;
        } else {
            view = LayoutInflater.from(context).inflate(itemResource, parent, false);
            View t = view.findViewById(itemTextResource);
            // If the id is missing or is not a TextView, the inflated root itself is cast to
            // TextView. That cast throws unless the root is a TextView.
            text = (TextView) (t instanceof TextView ? t : view);
        }
        text.setText(getItemText(index));
        // style overrides this size straight away. The tag set next lets later restyling find the
        // index.
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        text.setTag(index);
        style(text, index == selectedItem);
        itemViews.add(view);
        textViews.add(text);
        return view;
    }

    private void style(TextView text, boolean selected) {
        // Example: with textSize 16, the selected item gets 19 sp in COLOR_SELECTED and the others
        // get 16 sp in COLOR_NORMAL.
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? textSize + 3 : textSize);
        text.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        text.setBackgroundColor(Color.TRANSPARENT);
    }
}
