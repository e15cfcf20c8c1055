/*
 * Pages a list of discovery banners, one inflated image cell per banner, and opens the banner's
 * detail list when its image is tapped. instantiateItem adds each page to the container and
 * destroyItem removes it, with the page view itself serving as the key object. getItemPosition
 * always answers POSITION_NONE, so a notifyDataSetChanged after setData rebuilds every page
 * instead of reusing old ones.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.DiscoverProxyBannerDetailListActivity;
import com.m1248.android.vendor.model.DiscoverBanner;

import java.util.ArrayList;
import java.util.List;

public class DiscoverBannerAdapter extends PagerAdapter {
	private List<DiscoverBanner> datas = new ArrayList<>();

	public DiscoverBannerAdapter(List<DiscoverBanner> datas) {
		// The given list is stored directly rather than copied, so later changes to it show up in
		// the pager.
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// The cell is inflated with a null parent and then added to the container explicitly,
		// because instantiateItem must add its own page.
		RelativeLayout rl = (RelativeLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.list_cell_discover_proxy_banner, null);
		SimpleDraweeView dv = (SimpleDraweeView) rl.findViewById(R.id.iv_image);
		dv.setImageURI(Uri.parse(datas.get(position).getImage()));
		container.addView(rl);
		dv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Position is captured at creation time, so the tap opens the banner that was at
				// this index when the page was built.
				DiscoverProxyBannerDetailListActivity.goBannerDetail(v.getContext(), datas.get(position));
			}
		});
		return rl;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((RelativeLayout) object);
	}

	/**
	 * The list is swapped without any notification; the pager only picks it up after
	 * notifyDataSetChanged.
	 */
	public void setData(List<DiscoverBanner> banners) {
		datas = banners;
	}
}
