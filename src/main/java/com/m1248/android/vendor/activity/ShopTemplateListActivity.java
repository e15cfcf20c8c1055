/*
 * Shows the shop's templates in a single-column list with no divider and no paging, tells the
 * adapter which template is in use, and opens a detail screen when one is tapped. Loading comes
 * from the base recycler activity: it uses getRequestObservable and then calls executeOnLoadData,
 * where the first page's current template goes to the adapter. A tapped template opens the info
 * screen under REQUEST_INFO. When that screen returns a template, the adapter's in-use template is
 * replaced and the same template becomes this activity's result for its own caller. The shop
 * arrives as a Parcelable extra under KEY_SHOP and is read in init.
 */
package com.m1248.android.vendor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.ShopTemplateListAdapterV2;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetShopTemplateListResultResponseV2;
import com.m1248.android.vendor.api.result.GetShopTemplateListResultV2;
import com.m1248.android.vendor.base.BaseRecyclerClientActivity;
import com.m1248.android.vendor.shop.ShopTemplateListPresenter;
import com.m1248.android.vendor.shop.ShopTemplateListPresenterImpl;
import com.m1248.android.vendor.shop.ShopTemplateListView;
import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.model.shop.ShopTemplate;
import com.midatia.common.base.RecyclerBaseAdapter;

import rx.Observable;

public class ShopTemplateListActivity
        extends
        BaseRecyclerClientActivity<GetShopTemplateListResultV2, GetShopTemplateListResultResponseV2, ShopTemplateListView, ShopTemplateListPresenter>
        implements ShopTemplateListAdapterV2.OnTemplateClickListener, ShopTemplateListView {
    /**
     * The same key is used for the incoming shop and for the template passed back in results.
     */
    public static final String KEY_SHOP = "key_data";

    private static final int REQUEST_INFO = 1;
    private PartnerShop shop;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected void onActionRightClick(View view) {
        super.onActionRightClick(view);
        // Opens the shop's own index URL in a web view when one is present, otherwise falls back
        // to the in-app shop screen.
        if (TextUtils.isEmpty(shop.getShopIndexUrl())) {
            AppNavigator.goShopMe(this, shop);
        } else {
            AppNavigator.goWebView(this, "", shop.getShopIndexUrl());
        }

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setActionBarTitle("店铺模板");
        setActionBarRight("查看店铺");
        shop = getIntent().getParcelableExtra(KEY_SHOP);
    }


    @Override
    public void onItemClick(View itemView, int position) {
        super.onItemClick(itemView, position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the info screen that carries a template changes anything;
        // a cancelled result or a missing extra leaves the list and this activity's result as they
        // were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_INFO) {
                ShopTemplate template = data.getParcelableExtra(KEY_SHOP);
                if (template != null) {
                    ((ShopTemplateListAdapterV2) getAdapter()).setUsingTemplate(template);
                    getAdapter().notifyDataSetChanged();

                    // The result is set without finishing, so the caller gets the chosen template
                    // whenever the user later leaves this list.
                    Intent intent = new Intent();
                    intent.putExtra(KEY_SHOP, template);
                    setResult(RESULT_OK, intent);
                }
            }
        }
    }


    @Override
    public Observable<GetShopTemplateListResultResponseV2> getRequestObservable(ApiService apiService, int pageIndex, int pageSize) {
        // pageIndex and pageSize are not used: the whole template list comes from one request,
        // which fits needLoadMore returning false.
        return createApiService(ApiServiceClient.class).getSystemTemplateListV2(Application.getAccessToken(), Application.getUID());
    }

    @Override
    protected int getSpanCount() {
        return 1;
    }

    @Override
    public String getListEmpty() {
        return "没有可用的模板哦~";
    }

    @Override
    protected boolean needDivider() {
        return false;
    }

    @Override
    protected boolean needLoadMore() {
        return false;
    }

    @Override
    public void executeOnLoadData(int newPage, IPagerResult result, boolean finishLoadMore) {
        super.executeOnLoadData(newPage, result, finishLoadMore);
        // Only a first-page load (newPage 0 or 1) sets the in-use template, and only when the
        // result is the V2 type that carries it.
        if (newPage <= 1) {
            if (result instanceof GetShopTemplateListResultV2) {
                GetShopTemplateListResultV2 resultV2 = (GetShopTemplateListResultV2) result;
                ShopTemplate currentTemplate = resultV2.getCurrentTemplate();
                ((ShopTemplateListAdapterV2) getAdapter()).setUsingTemplate(currentTemplate);
            }
        }
    }

    @Override
    @NonNull
    public ShopTemplateListPresenter createPresenter() {
        return new ShopTemplateListPresenterImpl();
    }

    @Override
    protected RecyclerBaseAdapter generateAdapter() {
        return new ShopTemplateListAdapterV2(this);
    }

    @Override
    public void onClickTemplate(ShopTemplate template) {
        if (template != null) {
            // Matching is by template code, and a null current template skips the copy, so the
            // tapped template opens with its own background and list style.
            ShopTemplate currentTemplate = ((ShopTemplateListAdapterV2) getAdapter()).getCurrentTemplate();
            // Keep the customised settings when the chosen template is the one in use
            if (currentTemplate != null && currentTemplate.getTemplateCode().equals(template.getTemplateCode())) {
                template.setBgTop(currentTemplate.getBgTop());
                template.setProductListStyle(currentTemplate.getProductListStyle());
            }
            // Both the tapped and the current template are passed on; the returned template is
            // handled in onActivityResult under REQUEST_INFO.
            AppNavigator.goShopTemplateInfo(this, shop, template, currentTemplate, REQUEST_INFO);
        }
    }
}
