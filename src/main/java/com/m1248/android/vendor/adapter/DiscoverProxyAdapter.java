/*
 * Renders each discovered proxy shop as a card with its logo, name, product counts and a
 * horizontal strip of its partner products, ending in a view-all tile. Each bind rebuilds the
 * strip from scratch and sizes every tile from the screen width. A tap on a product tile goes to
 * ProxyClickListener.onClickGoGoods. A tap on the card, the strip or the view-all tile goes to
 * onClickGoShop, while the go-shop label opens the shop screen directly.
 */
package com.m1248.android.vendor.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.DiscoverProxyShopV2Activity;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.DiscoverProxy;
import com.m1248.android.vendor.model.ProxyGoods;
import com.m1248.android.vendor.model.SkuSpec;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.InputUtils;

public class DiscoverProxyAdapter extends BaseListAdapter {
	private ProxyClickListener listener;

	@Override
	public void bindViewHolder(int type, BaseListAdapter.ViewHolder viewHolder, int position, Object o) {
		bindHolder(type, (ViewHolder) viewHolder, position, (DiscoverProxy) o);
	}

	@Override
	public BaseListAdapter.ViewHolder createViewHolder(int type, int position, ViewGroup parent) {
		return createHolderPair(type, position, parent);
	}

	public DiscoverProxyAdapter(ProxyClickListener listener) {
		this.listener = listener;
	}

	public void bindHolder(int type, final ViewHolder viewHolder, int position, final DiscoverProxy t) {
		// Logo and name are updated only when a shop is present; otherwise a recycled card keeps
		// its previous values.
		if (t.getShop() != null) {
			viewHolder.icon.setImageURI(Uri.parse(ImageUrls.shopLogo120(t.getShop().getLogo())));
			viewHolder.name.setText(t.getShop().getName());
		}
		// The description is formatted from the total agent product count and the most recently
		// created count.
		viewHolder.desc.setText(viewHolder.desc.getContext().getString(R.string.discover_proxy_shop_desc_format, t.getTotalAgentProductCount(), t.getLastCreatedAgentProductCount()));
		viewHolder.goShop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DiscoverProxyShopV2Activity.goShop(v.getContext(), t.getShopId());
			}
		});
		// The strip is emptied first because the card may be reused for another shop.
		viewHolder.container.removeAllViews();
		// Makes one tile per partner product plus a final view-all tile; for example, 3 products
		// give a count of 4, and a null list gives only the view-all tile.
		int count = 1;
		if (t.getPartnerProductList() != null) {
			count = t.getPartnerProductList().size() + 1;
		}
		// Each tile is two fifths of the screen width, for example 432 px on a 1080 px screen,
		// with an 8 dp gap to its right.
		int width = (int) (InputUtils.getScreenWidth() * 2.0F / 5.0F);
		int margin = (int) InputUtils.dpToPx(8.0F);
		for (int i = 0; i < count; i++) {
			View root = LayoutInflater.from(viewHolder.container.getContext()).inflate(R.layout.item_discover_proxy_shop_item, null);
			View rl = root.findViewById(R.id.rl_image);
			SimpleDraweeView iv = (SimpleDraweeView) root.findViewById(R.id.iv_image);
			View tv = root.findViewById(R.id.tv_view_all);
			TextView name = (TextView) root.findViewById(R.id.tv_title);
			TextView price = (TextView) root.findViewById(R.id.tv_price);
			TextView lb = (TextView) root.findViewById(R.id.tv_price_lb);
			// The image area is a square, width by width.
			rl.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
			// Every tile except the last one shows the product at index i.
			if (i < count - 1) {
				tv.setVisibility(View.GONE);
				final ProxyGoods goods = t.getPartnerProductList().get(i);
				iv.setImageURI(Uri.parse(ImageUrls.thumb300(goods.getImage())));
				name.setText(goods.getTitle());
				// Agent users get the shorter label, and everyone else gets the label for a
				// maximum amount.
				if (goods.isShopAgentUser()) {
					lb.setText("能赚：");
				} else {
					lb.setText("最多能赚：");
				}
				if (goods.getSkuSpecs() != null && goods.getSkuSpecs().size() > 0) {
					// Agent users see the first SKU's total reward per piece; everyone else sees
					// that SKU's maximum reward through formatPartnerEarn.
					if (goods.isShopAgentUser()) {
						price.setText(PriceFormat.formatYuan(goods.getSkuSpecs().get(0).getTotalSkuReward()) + "/件");
					} else {
						price.setText(formatPartnerEarn(price.getContext(), goods.getSkuSpecs().get(0)));
					}
				} else {
					// A product without SKU specs shows zero per piece.
					price.setText(PriceFormat.formatYuan(0.0) + "/件");
				}
				name.setVisibility(View.VISIBLE);
				price.setVisibility(View.VISIBLE);
				lb.setVisibility(View.VISIBLE);
				root.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listener != null) {
							listener.onClickGoGoods(t, goods);
						}
					}
				});
			} else {
				tv.setVisibility(View.VISIBLE);
				// INVISIBLE rather than GONE keeps the view-all tile as tall as the product tiles.
				name.setVisibility(View.INVISIBLE);
				price.setVisibility(View.INVISIBLE);
				lb.setVisibility(View.INVISIBLE);
				root.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listener != null) {
							listener.onClickGoShop(t);
						}
					}
				});
			}
			// Tile width matches the square image, and height wraps the content.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.rightMargin = margin;
			viewHolder.container.addView(root, lp);
		}
		// Taps on the card itself and on the strip both open the shop through the listener.
		viewHolder.item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClickGoShop(t);
				}
			}
		});
		viewHolder.hs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClickGoShop(t);
				}
			}
		});
	}

	/**
	 * Inserts the SKU's maximum reward, formatted in yuan, into the partner earn string resource.
	 */
	private String formatPartnerEarn(Context context, SkuSpec spec) {
		return context.getResources().getString(R.string.partner_earn_price_format, PriceFormat.formatYuan(spec.getSkuRewardMax()));
	}

	/**
	 * Every card uses the same layout, so the type is not needed to choose one.
	 */
	public ViewHolder createHolderPair(int position, int type, ViewGroup parent) {
		return new ViewHolder(inflateView(parent, R.layout.list_cell_discover_proxy), position);
	}

	static class ViewHolder extends BaseListAdapter.ViewHolder {
		@BindView(R.id.iv_icon)
		SimpleDraweeView icon;
		@BindView(R.id.tv_name)
		TextView name;
		@BindView(R.id.tv_desc)
		TextView desc;
		@BindView(R.id.tv_go_shop)
		View goShop;
		@BindView(R.id.product_container)
		LinearLayout container;
		@BindView(R.id.item)
		View item;
		@BindView(R.id.hs)
		View hs;

		public ViewHolder(View view, int type) {
			super(view, type);
		}
	}

	/**
	 * Each call site checks for a null listener first, so taps do nothing when none is set.
	 */
	public interface ProxyClickListener {
		void onClickGoShop(DiscoverProxy proxy);

		void onClickGoGoods(DiscoverProxy proxy, ProxyGoods goods);
	}
}
