/*
 * Shows one order ready for shipping as a list: a header row with the consignee and delivery
 * options, followed by one row per ordered product. bindPrepareResult loads the first buyer's
 * first order from a prepare-delivery result and hands its product list to the base adapter. The
 * header's radio group and tracking-number field write the chosen delivery type and number back
 * into adapter fields, which callers read through the getters. Taps on the company picker go to
 * ExpressCompanyListener, and the chosen company comes back through setExpressCompany and
 * setExpressId.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.support.annotation.IdRes;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.result.GetPrepareDeliverGoodsResult;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.address.Consignee;
import com.m1248.android.vendor.model.address.ShopAddress;
import com.m1248.android.vendor.model.order.Order;
import com.m1248.android.vendor.model.order.OrderGoods;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.SimpleTextWatcher;

public class DeliverGoodsAdapter extends BaseListAdapter {
	private ExpressCompanyListener listener;
	/**
	 * View types passed to the holders: the header uses 1 and product rows use 2.
	 */
	private static int headerType = 1;
	private static int goodsType = 2;
	/**
	 * Delivery modes returned by getDeliverType: 0 ships with an express company and tracking
	 * number, and 1 ships without express.
	 */
	public static int deliverNormal = 0;
	public static int deliverNoExpress = 1;
	private int deliverType = deliverNormal;
	private Order order;
	private Consignee consignee;
	/**
	 * The header holder is kept once created, so createHolderPair can reuse it and release can
	 * detach the text watcher from its input.
	 */
	private HeaderHolder headerHolder;
	private String expressCompany;
	private long expressId;
	private String expressNo;
	private long addressId;
	/**
	 * Copies every edit of the tracking-number field into expressNo, so getExpressNo reflects what
	 * the user typed without reading the view.
	 */
	private TextWatcher textWatcher = new SimpleTextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			super.onTextChanged(s, start, before, count);
			expressNo = s.toString();
		}
	};

	@Override
	public void bindViewHolder(int type, ViewHolder viewHolder, int position, Object o) {
		bindHolder(type, (DeliverGoodsHolder) viewHolder, position, (OrderGoods) o);
	}

	@Override
	public ViewHolder createViewHolder(int type, int position, ViewGroup parent) {
		return createHolderPair(type, position, parent);
	}

	public DeliverGoodsAdapter(ExpressCompanyListener listener) {

		this.listener = listener;
	}

	/**
	 * Index 0 of both the buyer list and that consignee's order list is used, so an empty list
	 * throws IndexOutOfBoundsException. With no shipping address, addressId keeps its previous
	 * value, which is 0 on a fresh adapter.
	 */
	public void bindPrepareResult(GetPrepareDeliverGoodsResult result) {
		consignee = result.getBuyerList().get(0).getConsignee();
		order = consignee.getOrderList().get(0);
		expressId = result.getExpressId();
		if (result.getShippingAddressList().size() > 0) {
			addressId = result.getShippingAddressList().get(0).getId();
		}
		// The items are only the products; the header row is added by getDataCount and
		// getItemViewType.
		setItems(order.getProductList());
	}

	public Consignee getConsignee() {
		return consignee;
	}

	public void setExpressId(long expressId) {
		this.expressId = expressId;

	}

	public void setExpressCompany(String name) {
		this.expressCompany = name;

	}

	public int getDeliverType() {
		return deliverType;
	}

	public String getExpressCompany() {
		return expressCompany;
	}

	public long getExpressId() {
		return expressId;
	}

	public String getExpressNo() {
		return expressNo;
	}

	public Order getOrder() {
		return order;
	}

	public long getAddressId() {
		return addressId;
	}

	@Override
	public int getItemViewType(int position) {
		// Position 0 is the header. Any later position up to getDataCount() is a product row, and
		// any other position falls back to the base type.
		if (position == 0) {
			return headerType;
		} else if (position > 0 && position < getDataCount() + 1) {
			return goodsType;
		}
		return super.getItemViewType(position);
	}

	@Override
	public int getDataCount() {
		// One extra row is counted for the header, but only when there are products. For example,
		// 3 products give 4, while no products give 0 and no header is shown.
		if (super.getDataCount() > 0) {
			return super.getDataCount() + 1;
		} else {
			return super.getDataCount();
		}
	}

	/**
	 * bindHolder dereferences order, so no header may be bound after this runs.
	 */
	public void release() {
		listener = null;
		order = null;
		clear();

		if (headerHolder != null) {
			// Detaching the watcher stops later edits from reaching expressNo.
			headerHolder.no.removeTextChangedListener(textWatcher);
		}

	}

	public void bindHolder(int type, final DeliverGoodsHolder viewHolder, int position, OrderGoods t) {

		// The header reads the consignee from order, so bindPrepareResult must run before the
		// first bind.
		if (type == headerType) { //header
			HeaderHolder header = (HeaderHolder) viewHolder;
			header.name.setText(order.getConsigneeInfo().getName());
			header.tel.setText(order.getConsigneeInfo().getMobile());
			header.address.setText(order.getConsigneeInfo().toString());
			// Updates deliverType and toggles the company picker and tracking-number rows:
			// rb_normal shows them and rb_no hides them.
			header.rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
					HeaderHolder header = (HeaderHolder) viewHolder;
					if (checkedId == R.id.rb_normal) {
						header.lySelect.setVisibility(View.VISIBLE);
						header.lyNo.setVisibility(View.VISIBLE);
						deliverType = deliverNormal;
					} else if (checkedId == R.id.rb_no) {
						header.lySelect.setVisibility(View.GONE);
						header.lyNo.setVisibility(View.GONE);
						deliverType = deliverNoExpress;
					}
				}
			});
			// The listener is attached before check, so the restored selection can drive
			// deliverType and the row visibility through it.
			header.rgType.check(deliverType == deliverNormal ? R.id.rb_normal : R.id.rb_no);
			header.lySelect.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onClickSelectExpressCompany();
					}
				}
			});
			// Shows the company set by the caller and the number typed earlier, so both survive a
			// rebind.
			header.company.setText(expressCompany);
			header.no.setText(expressNo);
			header.no.addTextChangedListener(textWatcher);
		} else { //goods
			GoodsHolder holder = (GoodsHolder) viewHolder;
			// The item index is position minus one because row 0 is the header.
			OrderGoods goods = (OrderGoods) getItem(position - 1);
			// The thumbnail URL is built by ImageUrls.thumb150Fallback before being parsed for the
			// drawee view.
			holder.icon.setImageURI(Uri.parse(ImageUrls.thumb150Fallback(goods.getThumbnail())));
			holder.name.setText(goods.getTitle());
			holder.price.setText(PriceFormat.formatYuan(goods.getPrice()));
			holder.spec.setText(goods.getSpecInfo());
			// The quantity is shown with an X prefix; for example, 2 becomes X2.
			holder.count.setText("X" + goods.getQuantity());
		}

	}

	/**
	 * A type of 0 returns the single cached header holder, creating it on first use. Any positive
	 * type creates a new product holder, and a negative type returns null.
	 */
	public DeliverGoodsHolder createHolderPair(int position, int type, ViewGroup parent) {
		if (type == 0) { //header
			if (headerHolder == null) {
				headerHolder = new HeaderHolder(inflateView(parent, R.layout.list_cell_deliver_goods_header));
			}
			return headerHolder;
		} else if (type > 0) { //goods
			return new GoodsHolder(inflateView(parent, R.layout.list_cell_deliver_goods_goods));
		}
		return null;
	}

	/**
	 * Common base type, so bindHolder can accept either row type and cast it according to the view
	 * type.
	 */
	static class DeliverGoodsHolder extends ViewHolder {
		public DeliverGoodsHolder(View view, int type) {
			super(view, type);
		}
	}

	/**
	 * Fields are assigned by DeliverGoodsAdapter$HeaderHolder_ViewBinding from the ids in these
	 * annotations.
	 */
	static class HeaderHolder extends DeliverGoodsHolder {

		@BindView(R.id.tv_name)
		TextView name;
		@BindView(R.id.tv_tel)
		TextView tel;
		@BindView(R.id.tv_address)
		TextView address;
		@BindView(R.id.rg_type)
		RadioGroup rgType;
		@BindView(R.id.ly_select)
		View lySelect;
		@BindView(R.id.tv_company)
		TextView company;
		@BindView(R.id.ly_no)
		View lyNo;
		@BindView(R.id.et_deliver_no)
		EditText no;

		public HeaderHolder(View view) {
			super(view, headerType);
		}
	}

	/**
	 * Fields are assigned by DeliverGoodsAdapter$GoodsHolder_ViewBinding from the ids in these
	 * annotations.
	 */
	static class GoodsHolder extends DeliverGoodsHolder {
		@BindView(R.id.iv_icon)
		SimpleDraweeView icon;
		@BindView(R.id.tv_name)
		TextView name;
		@BindView(R.id.tv_price)
		TextView price;
		@BindView(R.id.tv_spec)
		TextView spec;
		@BindView(R.id.tv_count)
		TextView count;

		public GoodsHolder(View view) {
			super(view, goodsType);
		}
	}

	/**
	 * Called when the header's company picker row is tapped; the adapter only forwards the tap and
	 * does nothing itself when no listener is set.
	 */
	public interface ExpressCompanyListener {
		void onClickSelectExpressCompany();
	}
}
