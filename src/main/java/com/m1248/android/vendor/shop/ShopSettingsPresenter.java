/*
 * Presenter for the shop settings screen. It saves the basic shop info, saves the shop address
 * through two different endpoints and loads the current settings. Each method creates an
 * ApiServiceClient from the attached view, enqueues one request and, in the callback, checks again
 * that the view is attached before using it. Only setShopInfo shows and hides a wait dialog. Every
 * failure is shown as a short toast and never reaches the view as a callback.
 */
package com.m1248.android.vendor.shop;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetShopSettingsResultResponse;
import com.m1248.android.vendor.model.shop.PartnerShop;

public class ShopSettingsPresenter extends MvpBasePresenter<ShopSettingsView> implements ShopEditPresenter {
    /**
     * Saves logo, name, introduction, top background and card fields with a wait dialog shown
     * during the request.
     */
    @Override
    public void setShopInfo(final PartnerShop shop) {
        final ShopSettingsView view = getView();
        if (isViewAttached()) {
            // The dialog is opened before the request and closed on both callback paths, but only
            // while the view is still attached.
            view.showWaitDialog();
            ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
            // The argument list matches ShopInfoPresenterImpl.saveShopSettings2, including the
            // literal 11.
            apiService.saveShopSettings(Application.getAccessToken(), Application.getUID(), 11, shop.getLogo(), shop.getName(), shop.getIntroduce(),
                    shop.getTopBackgroundPic(), shop.getWechatCard())
                    .enqueue(new BaseCallbackClient() {
                        @Override
                        public void onSuccess(ResultClient result) {
                            handleResponse((EmptyResultClientResponse) result);
                        }

                        public void handleResponse(EmptyResultClientResponse result) {
                            if (isViewAttached()) {
                                // The dialog is hidden before the success callback, so the view
                                // sees it closed when it reacts.
                                view.hideWaitDialog();
                                view.executeOnSaveShopSettingsSuccess();
                            }
                        }

                        @Override
                        public void onError(int code, String message) {
                            if (isViewAttached()) {
                                view.hideWaitDialog();
                                Application.showToastShort(message);
                            }
                        }
                    });
        }

    }

    /**
     * Saves only the shop's address, through saveShopOfflineAddress.
     */
    @Override
    public void updateShop(PartnerShop shop) {
        final ShopSettingsView view = getView();
        if (isViewAttached()) {
            // getAddress must not return null, or toJSON throws before any request is sent.
            // Success reuses executeOnSaveShopSettingsSuccess, so the view cannot tell this save
            // apart from setShopInfo.
            view.createApiService(ApiServiceClient.class).saveShopOfflineAddress(Application.getAccessToken(), Application.getUID(), 20, shop.getAddress().toJSON()).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient result) {
                    handleResponse((EmptyResultClientResponse) result);
                }

                public void handleResponse(EmptyResultClientResponse result) {
                    if (isViewAttached()) {
                        view.executeOnSaveShopSettingsSuccess();
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if (isViewAttached()) {
                        Application.showToastShort(message);
                    }
                }
            });
        }
    }

    /**
     * Saves a standalone address and reports through its own callback,
     * executeOnSaveShopAddressSuccess.
     */
    @Override
    public void saveAddress(final PartnerShop.Address address) {
        final ShopSettingsView view = getView();
        if (isViewAttached()) {
            // Unlike updateShop, the argument order here is address JSON, literal 20, token, uid.
            view.createApiService(ApiServiceClient.class).saveShopAddress(address.toJSON(), 20, Application.getAccessToken(), Application.getUID()).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient result) {
                    handleResponse((EmptyResultClientResponse) result);
                }

                public void handleResponse(EmptyResultClientResponse result) {
                    if (isViewAttached()) {
                        view.executeOnSaveShopAddressSuccess();
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if (isViewAttached()) {
                        Application.showToastShort(message);
                    }
                }
            });
        }
    }

    /**
     * Loads the settings with the same request as ShopInfoPresenterImpl.loadShopSettings.
     */
    @Override
    public void loadShop() {
        final ShopSettingsView view = getView();
        if (isViewAttached()) {
            view.createApiService(ApiServiceClient.class).getShopSettingsInfo(Application.getAccessToken(), Application.getUID(), 11)
                    .enqueue(new BaseCallbackClient() {
                        @Override
                        public void onSuccess(ResultClient result) {
                            handleResponse((GetShopSettingsResultResponse) result);
                        }

                        public void handleResponse(GetShopSettingsResultResponse result) {
                            if(isViewAttached()) {
                                // The result data goes unchanged to executeOnLoadShopSettings.
                                view.executeOnLoadShopSettings(result.getData());
                            }
                        }

                        @Override
                        public void onError(int code, String message) {
                            if(isViewAttached()) {
                                Application.showToastShort(message);
                            }
                        }
                    });
        }
    }

}
