/*
 * Declares one request for the SKU edit screen: saving a goods item's consignment settings
 * together with its SKU specs.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.base.mvp.PresenterHost;
import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.model.SKUSpecs;

import java.util.List;

public interface SkuEditPresenter extends PresenterHost<SkuEditView> {
	public void setConsignment2(final Goods goods, final List<SKUSpecs> specsList);
}
