/*
 * Sold orders list presenter that inherits list loading from ClientListPresenterImpl and adds two
 * things: stored paging values, and cancelling one order through the close-order endpoint. The
 * paging fields are only held here for callers to read back.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetSoldOrderListResult;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;
import com.m1248.android.vendor.model.order.OrderGoods;

public class SoldOrderListPresenterImpl extends ClientListPresenterImpl<GetSoldOrderListResult,GetBaseListResultClientResponse<GetSoldOrderListResult>,SoldOrderListView> implements SoldOrderListPresenter{
    /**
     * Both start at 0 until setPageInfo is called.
     */
    private int pageNumber;
    private int pageSize;
    @Override
    public void setPageInfo(int startIndex, int pageSize) {
        // The start index is stored unchanged as the page number: setPageInfo(2, 20) makes
        // getPageNumber return 2 and getPageSize return 20.
        pageNumber=startIndex;
        this.pageSize=pageSize;
    }

    @Override
    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void cancelOrder(final OrderGoods orderGoods,int reason, boolean refundMoney) {
        final SoldOrderListView view=getView();
        ApiServiceClient client=view.createApiService(ApiServiceClient.class);
        view.showWaitDialog();
        // The serial number comes from the goods item's order. refundMoney true sends 20 and false
        // sends 30.
        client.closeOrder(orderGoods.getOrder().getSerialNumber(),reason,refundMoney? 20:30,Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient<EmptyResultClientResponse>(){
            @Override
            public void onSuccess(EmptyResultClientResponse response) {
                if (isViewAttached()) {
                    // The same OrderGoods that was passed in is handed back, captured by the
                    // callback as a final parameter.
                    view.executeOnCancelSuccess(orderGoods);
                    view.hideWaitDialog();
                }
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                if (isViewAttached()) {
                    Application.showToastShort(errorMsg);
                    view.hideWaitDialog();
                }
            }
        });
    }
}
