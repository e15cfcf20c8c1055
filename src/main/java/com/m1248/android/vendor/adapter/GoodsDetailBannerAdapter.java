package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.format.ImageUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of the goods pictures at the top of a detail page; one centre-cropped image per page.
 */
public class GoodsDetailBannerAdapter extends PagerAdapter {
	private List<String> datas = new ArrayList<>();

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A new view is made for every page and nothing is reused; it doubles as the page key,
		// compared by identity in isViewFromObject.
		SimpleDraweeView dv = new SimpleDraweeView(container.getContext());
		dv.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
		dv.setImageURI(Uri.parse(ImageUrls.thumb600(datas.get(position))));
		container.addView(dv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return dv;
	}

	@Override
	public int getItemPosition(Object object) {
		// Every page is rebuilt on notifyDataSetChanged, so a list passed to setData shows only
		// after that call.
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/**
	 * A null list shows no pages. The pager is not notified here.
	 */
	public void setData(List<String> images) {
		// The given list is kept as is, so later changes to it alter the pages.
		datas = images == null ? new ArrayList<String>() : images;
	}
}
