/*
 * Drives the settlement screen. Each confirm method asks the server for a settlement preview,
 * flattens its shops into per-logistics COrder entries plus a flat goods list, adjusts the
 * consignee, and hands it all to the view. Each create method serializes a map of the same shape
 * into a JSON array and submits it with the consignee's id. Every request runs asynchronously
 * through Retrofit's enqueue, and callbacks check that the view is still attached before touching
 * it. No state is kept between calls.
 */
package com.m1248.android.vendor.mvp;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.CreateOrderResultClientResponse;
import com.m1248.android.vendor.api.response.GetSettlementCenterResultClientResponse;
import com.m1248.android.vendor.api.result.GetSettlementCenterResult;
import com.m1248.android.vendor.model.Coupon;
import com.m1248.android.vendor.model.address.Consignee;
import com.m1248.android.vendor.model.settlementcenter.COrder;
import com.m1248.android.vendor.model.settlementcenter.SCGoodsItem;
import com.m1248.android.vendor.model.settlementcenter.SCInnerOrder;
import com.m1248.android.vendor.model.settlementcenter.SCLogisticsItem;
import com.m1248.android.vendor.model.settlementcenter.SCShopItem;
import com.m1248.android.vendor.model.wholesale.WholesaleProduct;
import com.m1248.android.vendor.model.wholesale.WholesaleInfo;

import org.json.JSONArray;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class SettlementPresenterImpl extends MvpBasePresenter<SettlementCenterView>
        implements SettlementPresenter {
    /**
     * Returns the response's consignee after overwriting its name and mobile: with the consignee
     * fields when teamId is 0, otherwise with the leader fields. An empty or null override leaves
     * the existing value, and a null consignee is returned unchanged. The object from the response
     * is changed in place.
     */
    private Consignee extractConsignee(GetSettlementCenterResult settlementCenterResult) {
        Consignee consignee = settlementCenterResult.getConsignee();
        if (consignee != null) {
            if (settlementCenterResult.getTeamId() == 0) {
                if (!TextUtils.isEmpty(settlementCenterResult.getConsigneeName())) {
                    consignee.setName(settlementCenterResult.getConsigneeName());
                }
                if (!TextUtils.isEmpty(settlementCenterResult.getConsigneeMobile())) {
                    consignee.setMobile(settlementCenterResult.getConsigneeMobile());
                }
            } else {

                if (!TextUtils.isEmpty(settlementCenterResult.getLeaderName())) {
                    consignee.setName(settlementCenterResult.getLeaderName());
                }

                if (!TextUtils.isEmpty(settlementCenterResult.getLeaderMobile())) {
                    consignee.setMobile(settlementCenterResult.getLeaderMobile());
                }
            }
        }
        return consignee;
    }

    @Override
    public void confirmOrder2(String source, long skuId) {
        if (isViewAttached()) {
            final SettlementCenterView view = getView();
            view.showLoading();
            ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
            Call<GetSettlementCenterResultClientResponse> call = apiService.confirmOrder(source, skuId, 11, Application.getAccessToken(), Application.getUID());
            call.enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient resultClientResponse) {
                    handleSettlement((GetSettlementCenterResultClientResponse) resultClientResponse);
                }

                // Skipped entirely if the view detached while the request was in flight; otherwise
                // fresh collections are filled by buildOrders and shown as the preview.
                public void handleSettlement(GetSettlementCenterResultClientResponse resultClientResponse) {
                    if (isViewAttached()) {
                        List<SCShopItem> shopList = resultClientResponse.getData().getShopList();
                        ArrayList<SCGoodsItem> goodsItems = new ArrayList<>();
                        Map<String, COrder> orders = new HashMap<>();
                        int goodsCount = buildOrders(shopList, goodsItems, orders);
                        Consignee consignee = extractConsignee(resultClientResponse.getData());
                        view.executeOnLoadedSettlementCenter(consignee, resultClientResponse.getData().getConsigneeDisplayType(), orders, goodsItems, goodsCount, resultClientResponse.getData().getItemCouponRecordList(), resultClientResponse.getData().getCurrentTime());
                        view.showContent();
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (isViewAttached()) {
                        // A failed regular confirm goes to executeOnLoadFailure, while the
                        // wholesale confirm calls use showError instead.
                        view.executeOnLoadFailure(errorMsg, errorCode);
                    }
                }
            });
        }
    }

    @Override
    public void createOrder2(String remark, Map<String, COrder> orders, Consignee consignee, Coupon coupon, String deliveryInfo) {
        // Unlike the confirm calls, this does not check that the view is attached first, but the
        // callbacks check it before touching the view.
        final SettlementCenterView view = getView();
        view.showWaitDialog();
        ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
        // A null coupon is sent as id 0; consignee must be non-null because its id is read here.
        Call<CreateOrderResultClientResponse> call = apiService.createOrder(consignee.getId(),
                toJson2(orders), remark, coupon != null ? coupon.getId() : 0, 11, Application.getAccessToken(), Application.getUID());
        call.enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient resultClientResponse) {
                handleCreateOrder((CreateOrderResultClientResponse) resultClientResponse);
            }

            // On success the view gets the created-order data before the wait dialog closes; on
            // error only a short toast appears and the view gets no order callback.
            public void handleCreateOrder(CreateOrderResultClientResponse resultClientResponse) {
                if (isViewAttached()) {
                    view.executeOnCreateOrder(resultClientResponse.getData());
                    view.hideWaitDialog();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewAttached()) {
                    Application.showToastShort(errorMsg);
                    view.hideWaitDialog();
                }
            }
        });

    }

    /**
     * Confirms a wholesale product purchase. The view must be attached when this is called,
     * because getView is used without a check. count and quantity are both sent to the server, and
     * quantity is also used locally as every goods item's quantity.
     */
    public void wholesaleProductConfirm(long productId, long skuId, long quantity, long count) {
        final SettlementCenterView view = getView();
        view.showLoading();
        ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
        Call<GetSettlementCenterResultClientResponse> call = null;
        // A positive skuId selects the multi-SKU endpoint; 0 or a negative value uses the
        // product-level endpoint, which takes no SKU.
        if (skuId > 0) {
            call = apiService.wholesaleProductConfirmOrder4MultiSKU(productId, skuId, count, quantity, Application.getAccessToken(), Application.getUID());
        } else {
            call = apiService.wholesaleProductConfirmOrder(productId, count, quantity, Application.getAccessToken(), Application.getUID());
        }
        call.enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient resultClientResponse) {
                handleSettlement((GetSettlementCenterResultClientResponse) resultClientResponse);
            }

            public void handleSettlement(GetSettlementCenterResultClientResponse resultClientResponse) {
                if (isViewAttached()) {
                    List<SCShopItem> shopList = resultClientResponse.getData().getShopList();
                    ArrayList<SCGoodsItem> goodsItems = new ArrayList<>();
                    Map<String, COrder> orders = new HashMap<>();
                    // Prices shown come from the wholesale product or team price times quantity,
                    // not from the server's item prices.
                    int goodsCount = buildWholesaleOrders(shopList, goodsItems, orders, resultClientResponse.getData().getWholesaleProduct(), resultClientResponse.getData().getTeam(), quantity);
                    Consignee consignee = extractConsignee(resultClientResponse.getData());
                    view.executeOnLoadedSettlementCenter(consignee, resultClientResponse.getData().getConsigneeDisplayType(), orders, goodsItems, goodsCount, resultClientResponse.getData().getItemCouponRecordList(), resultClientResponse.getData().getCurrentTime());
                    view.showContent();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewAttached()) {
                    // Load failures are shown through showError with the server's message and
                    // code.
                    view.showError(errorMsg, errorCode);
                }
            }
        });
    }

    /**
     * Submits a wholesale product order with the serialized orders and the consignee's id; a
     * positive skuId again picks the multi-SKU endpoint. The view must be attached and consignee
     * non-null.
     */
    public void wholesaleProductCreate(long productId, long skuId, long quantity, Map<String, COrder> orders, Consignee consignee) {
        final SettlementCenterView view = getView();
        view.showWaitDialog();
        ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
        Call<CreateOrderResultClientResponse> call = null;

        if (skuId > 0) {
            call = apiService.wholesaleProductCreateOrder4MultiSKU(productId, skuId, consignee.getId(), quantity, toJson2(orders), Application.getAccessToken(), Application.getUID());
        } else {
            call = apiService.wholesaleProductCreateOrder(productId, consignee.getId(), quantity, toJson2(orders), Application.getAccessToken(), Application.getUID());
        }
        call.enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient resultClientResponse) {
                handleCreateOrder((CreateOrderResultClientResponse) resultClientResponse);
            }

            public void handleCreateOrder(CreateOrderResultClientResponse resultClientResponse) {
                if (isViewAttached()) {
                    view.executeOnCreateOrder(resultClientResponse.getData());
                    view.hideWaitDialog();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewAttached()) {
                    Application.showToastShort(errorMsg);
                    view.hideWaitDialog();
                }
            }
        });

    }

    /**
     * Confirms a team wholesale purchase. The second parameter, count, is sent to the server and
     * is also used by buildWholesaleOrders as each goods item's quantity; the third is sent as the
     * team id.
     */
    public void wholesaleTeamConfirm(long productId, long count, long teamId) {
        final SettlementCenterView view = getView();
        view.showLoading();
        ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
        Call<GetSettlementCenterResultClientResponse> call = apiService.wholesaleTeamConfirmOrder(productId, teamId, count, Application.getAccessToken(), Application.getUID());
        call.enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient resultClientResponse) {
                handleSettlement((GetSettlementCenterResultClientResponse) resultClientResponse);
            }

            public void handleSettlement(GetSettlementCenterResultClientResponse resultClientResponse) {
                if (isViewAttached()) {
                    List<SCShopItem> shopList = resultClientResponse.getData().getShopList();
                    ArrayList<SCGoodsItem> goodsItems = new ArrayList<>();
                    Map<String, COrder> orders = new HashMap<>();
                    int goodsCount = buildWholesaleOrders(shopList, goodsItems, orders, resultClientResponse.getData().getWholesaleProduct(), resultClientResponse.getData().getTeam(), count);
                    Consignee consignee = extractConsignee(resultClientResponse.getData());
                    view.executeOnLoadedSettlementCenter(consignee, resultClientResponse.getData().getConsigneeDisplayType(), orders, goodsItems, goodsCount, resultClientResponse.getData().getItemCouponRecordList(), resultClientResponse.getData().getCurrentTime());
                    view.showContent();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewAttached()) {
                    view.showError(errorMsg, errorCode);
                }
            }
        });
    }

    /**
     * Submits a team wholesale order with the consignee's id, the team id and the serialized
     * orders. Success and error handling match the other create methods.
     */
    public void wholesaleTeamCreate(long productId, long teamId, Map<String, COrder> orders, Consignee consignee) {
        final SettlementCenterView view = getView();
        view.showWaitDialog();
        ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
        Call<CreateOrderResultClientResponse> call = apiService.wholesaleTeamCreateOrder(productId, consignee.getId(), teamId, toJson2(orders), Application.getAccessToken(), Application.getUID());
        call.enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient resultClientResponse) {
                handleCreateOrder((CreateOrderResultClientResponse) resultClientResponse);
            }

            public void handleCreateOrder(CreateOrderResultClientResponse resultClientResponse) {
                if (isViewAttached()) {
                    view.executeOnCreateOrder(resultClientResponse.getData());
                    view.hideWaitDialog();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewAttached()) {
                    Application.showToastShort(errorMsg);
                    view.hideWaitDialog();
                }
            }
        });
    }


    /**
     * Builds a JSON array of strings from keys, for example a and b give ["a","b"]; an empty array
     * gives [].
     */
    private String toJsonArray(String[] keys) {
        JSONArray arr = new JSONArray();
        for (String s : keys) {
            arr.put((Object) s);
        }
        return arr.toString();
    }


    /**
     * Flattens shops, then logistics groups, then goods into one COrder per logistics group, keyed
     * by the group id as a string. Every goods item is appended to goodsItems, and the summed
     * quantity is returned. A null or empty shop list yields no orders and 0. Each shop's
     * logistics list and each group's goods list must be non-null. A repeated logistics id
     * replaces the earlier order in the map, while its goods stay in goodsItems.
     */
    private int buildOrders(List<SCShopItem> shopList, List<SCGoodsItem> goodsItems, Map<String, COrder> orders) {
        int goodsCount = 0;
        if (shopList != null && shopList.size() > 0) {
            for (SCShopItem shopItem : shopList) {
                List<SCLogisticsItem> logisticsItems = shopItem.getLogisticsList();
                for (SCLogisticsItem logisticsItem : logisticsItems) {
                    COrder order = new COrder();
                    order.setShopId(shopItem.getId());
                    order.setLogisticsId(logisticsItem.getId());
                    // The first key the fee map's iterator yields becomes the delivery type,
                    // stored on both the logistics item and the order. That key must parse as an
                    // integer. Without fees, the order gets no type or fee.
                    if (logisticsItem.getDeliveryFee() != null && logisticsItem.getDeliveryFee().size() > 0) {
                        Iterator<String> it = logisticsItem.getDeliveryFee().keySet().iterator();
                        String deliveryType = it.next();
                        logisticsItem.setDeliverType(deliveryType);
                        order.setDeliveryType(Integer.valueOf(deliveryType));
                        order.setDeliverFee(logisticsItem.getDeliveryFee().get(deliveryType));
                    }
                    List<SCGoodsItem> goodsItemList = logisticsItem.getItemMapList();
                    Map<String, String> skuMap = new HashMap<>();
                    int goodsPrice = 0;
                    int couponPrice = 0;
                    for (SCGoodsItem goodsItem : goodsItemList) {
                        // Back-references link each flat goods item to its shop and logistics
                        // group.
                        goodsItem.setLogistics(logisticsItem);
                        goodsItem.setShop(shopItem);
                        goodsItems.add(goodsItem);
                        // Worked example: items priced 1200 × 2 and 500 × 1, with discounts 100
                        // and 0, give goodsPrice 2900, couponPrice 100, and add 3 to goodsCount.
                        goodsPrice += goodsItem.getPrice() * goodsItem.getQuantity();
                        couponPrice += goodsItem.getDiscountAmount();
                        goodsCount += goodsItem.getQuantity();
                        // Maps cart id to SKU id as strings, for example cart 7 and SKU 31 give
                        // "7" → "31"; a repeated cart id keeps the last SKU.
                        skuMap.put(goodsItem.getCartId() + "", goodsItem.getSkuId() + "");
                    }
                    order.setSkuMap(skuMap);
                    order.setGoodsPrice(goodsPrice);
                    order.setCouponPrice(couponPrice);
                    orders.put("" + logisticsItem.getId(), order);
                }
            }
        }
        return goodsCount;
    }

    /**
     * Copies the map's values into a list and serializes them with Gson as a JSON array of COrder
     * objects. The keys are dropped, and element order follows the map's key iteration rather than
     * insertion. An empty map gives [].
     */
    private String toJson2(Map<String, COrder> orders) {
        List<COrder> list = new ArrayList<>();
        for (Object key : orders.keySet()) {
            list.add(orders.get(key));
        }
        Type type = new TypeToken<List<COrder>>() {
        }.getType();
        return new Gson().toJson(list, type);
    }

    /**
     * Works like buildOrders for wholesale responses, which list inner orders per shop instead of
     * logistics groups. Each goods item's price is replaced by the wholesale product's price, or
     * by the team's price when there is no product, and its quantity by the given quantity. No
     * skuMap is set. The map key comes from the inner order's logistics object id, while the
     * COrder's logisticsId comes from getLogisticsId.
     */
    private int buildWholesaleOrders(List<SCShopItem> shopList, List<SCGoodsItem> goodsItems, Map<String, COrder> orders, WholesaleProduct wholesaleProduct, WholesaleInfo wholesaleTeam, long quantity) {
        int goodsCount = 0;
        if (shopList != null && shopList.size() > 0) {
            for (SCShopItem shopItem : shopList) {
                List<SCInnerOrder> orderList = shopItem.getOrderList();
                for (SCInnerOrder inneOrder : orderList) {
                    COrder order = new COrder();
                    order.setShopId(shopItem.getId());
                    order.setLogisticsId(inneOrder.getLogisticsId());
                    if (inneOrder.getDeliveryFee() != null && inneOrder.getDeliveryFee().size() > 0) {
                        Iterator<String> it = inneOrder.getDeliveryFee().keySet().iterator();
                        String deliveryType = it.next();
                        inneOrder.setDeliverType(deliveryType);
                        // The chosen fees and type are copied onto the inner order's logistics
                        // object, the same object the goods items reference below, so both see one
                        // selection. getLogistics must be non-null here.
                        inneOrder.getLogistics().setDeliveryFee(inneOrder.getDeliveryFee());
                        inneOrder.getLogistics().setDeliverType(inneOrder.getDeliverType());
                        order.setDeliveryType(Integer.valueOf(deliveryType));
                        order.setDeliverFee(inneOrder.getDeliveryFee().get(deliveryType));
                    }
                    List<SCGoodsItem> goodsItemList = inneOrder.getItemList();
                    int goodsPrice = 0;
                    int couponPrice = 0;
                    for (SCGoodsItem goodsItem : goodsItemList) {
                        goodsItem.setLogistics(inneOrder.getLogistics());
                        goodsItem.setShop(shopItem);
                        // If neither a product nor a team is present, the server's item price is
                        // kept.
                        if (wholesaleProduct != null) {
                            goodsItem.setPrice(wholesaleProduct.getPrice());
                        } else if (wholesaleTeam != null) {
                            goodsItem.setPrice(wholesaleTeam.getPrice());
                        }
                        // Worked example: wholesale price 800, quantity 3 and two items give
                        // goodsPrice 4800 and add 6 to goodsCount.
                        goodsItem.setQuantity(quantity);
                        goodsItems.add(goodsItem);
                        goodsPrice += goodsItem.getPrice() * goodsItem.getQuantity();
                        couponPrice += goodsItem.getDiscountAmount();
                        goodsCount += goodsItem.getQuantity();
                    }
                    order.setGoodsPrice(goodsPrice);
                    order.setCouponPrice(couponPrice);
                    orders.put("" + inneOrder.getLogistics().getId(), order);
                }
            }
        }
        return goodsCount;
    }


}
