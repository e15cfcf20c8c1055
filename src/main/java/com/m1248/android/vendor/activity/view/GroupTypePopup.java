/*
 * Shows a full-width drop-down holding a radio group for picking one of two types, reported as 0
 * or 1 through OnTypeSelectedListener. The constructor builds the PopupWindow and preselects the
 * button for the given type. showAt places the popup under an anchor. Any change of the checked
 * button reports the type and then dismisses the popup.
 */
package com.m1248.android.vendor.activity.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.m1248.android.vendor.R;

public class GroupTypePopup implements RadioGroup.OnCheckedChangeListener{
	private PopupWindow popupWindow;
	private final RadioGroup typeGroup;
	private OnTypeSelectedListener listener;
	public GroupTypePopup(Context context, OnTypeSelectedListener listener,int type) {
		this.listener=listener;
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_discover_pop_group_type, null);
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Being focusable and outside-touchable, with a background drawable set, lets taps outside
		// the popup dismiss it.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		Resources resources = context.getResources();
		popupWindow.setBackgroundDrawable(resources.getDrawable(R.color.transparent));
		popupWindow.setAnimationStyle(R.style.Widget_PopWindow);

		typeGroup = (RadioGroup) contentView.findViewById(R.id.rb_type);
		typeGroup.setOnCheckedChangeListener(this);
		// Any type other than 0 selects rb_address. The listener is already attached, so a check
		// that changes the selection calls onCheckedChanged here and reports the initial type
		// before the popup is shown.
		typeGroup.check(type==0?R.id.rb_normal:R.id.rb_address);
	}

	/**
	 * 在anchor下方显示弹窗
	 * @param parent 父控件
	 * @param anchor 锚点控件
     */
	public void showAt(View parent,View anchor) {
		int[] location = new int[2];
		anchor.getLocationInWindow(location);
		// x is 0 and y is the anchor's top in the window plus its measured height. For example,
		// top 200 and height 96 give y 296, so the popup starts just below the anchor.
		popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY ,0  , location[1]+anchor.getMeasuredHeight());
	}

	private void dismissPopup() {
		popupWindow.dismiss();
	}
	public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener){
		popupWindow.setOnDismissListener(onDismissListener);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (listener!=null){
			// Any checked id other than rb_normal maps to 1.
			listener.onTypeSelected(checkedId==R.id.rb_normal?0:1);
		}
		dismissPopup();
	}
	public interface OnTypeSelectedListener{
		void onTypeSelected(int type);
	}
}
