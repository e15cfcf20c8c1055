/*
 * Shows one refund to the seller and lets them accept it. setRefundId must be called first,
 * because loadRefundInfo and acceptRefund both send the stored refundId. A successful load also
 * stores the order serial number, which getSerialNumber2 returns. It then hands the result to
 * showRefundInfo, which picks the title and the sections to show from the refund's type and status
 * codes. Requests are skipped when no view is attached, and responses are dropped if the view has
 * detached.
 */
package com.m1248.android.vendor.mvp;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetSellerRefundInfoResultResponse;
import com.m1248.android.vendor.api.result.GetSellerRefundInfoResult;
import com.m1248.android.vendor.model.order.RefundV2;

public class SellerRefundPresenterImpl extends MvpBasePresenter<SellerRefundView> implements SellerRefundPresenter{
    private String refundId;
    /**
     * Null until loadRefundInfo succeeds, so getSerialNumber2 returns null before that.
     */
    private String serialNumber;
    @Override
    public void setRefundId(String refundId) {
        this.refundId=refundId;
    }

    @Override
    public void loadRefundInfo() {
        if (isViewAttached()){
            final SellerRefundView view=getView();
            // No loading state is shown before this request. Success ends with showContent and
            // failure with showError.
            view.createApiService(ApiServiceClient.class).getSellerRefundInfo(refundId,Application.getAccessToken(),Application.getUID())
                    .enqueue(new BaseCallbackClient<GetSellerRefundInfoResultResponse>(){
                        @Override
                        public void onSuccess(GetSellerRefundInfoResultResponse response) {
                            if (isViewAttached()){
                                // Read through the data, its order and the serial number in turn,
                                // and stored before the view is updated.
                                SellerRefundPresenterImpl.this.serialNumber=response.getData().getOrder().getSerialNumber();
                                showRefundInfo(response.getData());
                                view.showContent();
                            }
                        }

                        @Override
                        public void onError(int statusCode, String errorMsg) {
                            if (isViewAttached()){
                                view.showError(errorMsg,statusCode);
                            }
                        }
                    });
        }
    }

    @Override
    public String getSerialNumber2() {
        return serialNumber;
    }

    @Override
    public void acceptRefund(String remark) {
        if (isViewAttached()){
            final SellerRefundView view=getView();
            view.showWaitDialog();
            // Accepts with the flag set to true and a null third argument, passing the seller's
            // remark as given.
            view.createApiService(ApiServiceClient.class).handleRefund(refundId,true,null,remark,Application.getAccessToken(),Application.getUID())
                    .enqueue(new BaseCallbackClient<EmptyResultClientResponse>(){
                        @Override
                        public void onSuccess(EmptyResultClientResponse response) {
                            if (isViewAttached()){
                                // The dialog is hidden before the success callback or the error
                                // toast.
                                view.hideWaitDialog();
                                view.executeOnAcceptSuccess();
                            }
                        }

                        @Override
                        public void onError(int statusCode, String errorMsg) {
                            if (isViewAttached()){
                                view.hideWaitDialog();
                                Application.showToastShort(errorMsg);
                            }
                        }
                    });
        }
    }

    private void showRefundInfo(GetSellerRefundInfoResult result) {
        SellerRefundView view = getView();
        RefundV2 refund = result.getRefund();
        // Type 10 and type 20 each set their own title. Any other type leaves the title as it was.
        if (refund.getType() == 10) {
            view.setTitleName("仅退款");
        } else if (refund.getType() == 20) {
            view.setTitleName("退款退货");
        }
        // Status 10 shows only the bottom section, 20 and 30 show the top section and then the
        // bottom, 40 calls errorRefund, and any other status shows nothing extra.
        switch (refund.getStatus()) {
            case 10:
                view.showBottomItem(result);
                break;
            case 20:
                view.showTopItem(result);
                view.showBottomItem(result);
                break;
            case 30:
                view.showTopItem(result);
                view.showBottomItem(result);
                break;
            case 40:
                view.errorRefund();
                break;
            default:
                break;
        }
    }
}
