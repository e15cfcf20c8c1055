/*
 * Declares the HTTP endpoints the vendor app calls through Retrofit. Every abstract method maps to
 * one server path, and its annotations decide the verb, the body encoding and whether each
 * argument lands in the URL query, the form body, a multipart part or a header. Retrofit turns the
 * interface into a runtime implementation. Methods returning Call are run with execute() or
 * enqueue(); those returning rx.Observable send nothing until subscribed. Nearly every method
 * takes the session token and uid as plain parameters on each request, so the interface holds no
 * state and needs no call order, apart from sequences the server expects, such as requesting a
 * code before submitting it.
 */
package com.m1248.android.vendor.api;

import com.m1248.android.vendor.api.response.AddAgentGroupBuyingResultResponse;
import com.m1248.android.vendor.api.response.AddToCartResultResponse;
import com.m1248.android.vendor.api.response.ApplyShopResultResponse;
import com.m1248.android.vendor.api.response.CheckWithdrawResultResponse;
import com.m1248.android.vendor.api.response.CreateDepositOrderClientResponse;
import com.m1248.android.vendor.api.response.CreateOrderResultClientResponse;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetAreaListResultResponse;
import com.m1248.android.vendor.api.response.GetBankInfoResultClientResponse;
import com.m1248.android.vendor.api.response.GetBankListResultClientResponse;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.response.GetCheckUpdateResultClientResponse;
import com.m1248.android.vendor.api.response.GetClientInfoResultResponse;
import com.m1248.android.vendor.api.response.GetCloseOrderReasonResultResponse;
import com.m1248.android.vendor.api.response.GetConsignmentSloganResultResponse;
import com.m1248.android.vendor.api.response.GetCurrentShopTemplateResultResponse;
import com.m1248.android.vendor.api.response.GetDiscoverProxyBannerResultResponse;
import com.m1248.android.vendor.api.response.GetDiscoverShopInfoResultResponse;
import com.m1248.android.vendor.api.response.GetGoodsCategoryResultResponse;
import com.m1248.android.vendor.api.response.GetGoodsDetailResultResponse;
import com.m1248.android.vendor.api.response.GetGroupBuyingInfoResultResponse;
import com.m1248.android.vendor.api.response.GetIMAccountByUIDResultResponse;
import com.m1248.android.vendor.api.response.GetIMInfoByGroupBuyingResultResponse;
import com.m1248.android.vendor.api.response.GetIMInfoByPidResultResponse;
import com.m1248.android.vendor.api.response.GetIMInfoByWholesaleResultResponse;
import com.m1248.android.vendor.api.response.GetIMUserInfosResultResponse;
import com.m1248.android.vendor.api.response.GetInviteMemberResultClientResponse;
import com.m1248.android.vendor.api.response.GetLogisticsDetailResultResponse;
import com.m1248.android.vendor.api.response.GetMaterialCategoryResultResponse;
import com.m1248.android.vendor.api.response.GetMaterialCategoryResultResponseV2;
import com.m1248.android.vendor.api.response.GetMaterialEarnResultResponse;
import com.m1248.android.vendor.api.response.GetMeInfoResponse;
import com.m1248.android.vendor.api.response.GetMemberResultClientResponse;
import com.m1248.android.vendor.api.response.GetMessageCenterInfoResultResponse;
import com.m1248.android.vendor.api.response.GetMessageProductInfoResultResponse;
import com.m1248.android.vendor.api.response.GetOrderDetailResultResponse;
import com.m1248.android.vendor.api.response.GetPartnerShopInfoResultResponse;
import com.m1248.android.vendor.api.response.GetPayCheckInfoResponse;
import com.m1248.android.vendor.api.response.GetPayInfoResultResponse;
import com.m1248.android.vendor.api.response.GetPrepareAddGoodsResultResponse;
import com.m1248.android.vendor.api.response.GetPrepareDeliverGoodsResultResponse;
import com.m1248.android.vendor.api.response.GetProxyCountResultResponse;
import com.m1248.android.vendor.api.response.GetReadMessageResultResponse;
import com.m1248.android.vendor.api.response.GetRefundReasonsResultResponse;
import com.m1248.android.vendor.api.response.GetRegCodeResultClientResponse;
import com.m1248.android.vendor.api.response.GetRegResultResponse;
import com.m1248.android.vendor.api.response.GetRepaymentInfoResultResponse;
import com.m1248.android.vendor.api.response.GetSearchHistoryResultResponse;
import com.m1248.android.vendor.api.response.GetSellerRefundInfoResultResponse;
import com.m1248.android.vendor.api.response.GetSettlementCenterResultClientResponse;
import com.m1248.android.vendor.api.response.GetShopDataResultResponse;
import com.m1248.android.vendor.api.response.GetShopDaysDataResultResponse;
import com.m1248.android.vendor.api.response.GetShopMgrInfoResultResponse;
import com.m1248.android.vendor.api.response.GetShopSettingsResultResponse;
import com.m1248.android.vendor.api.response.GetShopTemplateListResultResponse;
import com.m1248.android.vendor.api.response.GetShopTemplateListResultResponseV2;
import com.m1248.android.vendor.api.response.GetShopTemplateTopBgListResultResponse;
import com.m1248.android.vendor.api.response.GetWalletBalanceResultClientResponse;
import com.m1248.android.vendor.api.response.GetWechatInfoResultResponse;
import com.m1248.android.vendor.api.response.GetWholesaleCenterResultClientResponse;
import com.m1248.android.vendor.api.response.GetWholesaleInfoDetailResultResponse;
import com.m1248.android.vendor.api.response.GetWholesaleProductDetailResultResponse;
import com.m1248.android.vendor.api.response.GetWholesaleTeamDetailResultResponse;
import com.m1248.android.vendor.api.response.GetWithdrawInfoResultResponse;
import com.m1248.android.vendor.api.response.PutawayResultResponse;
import com.m1248.android.vendor.api.response.SaveConsigneeResultClientResponse;
import com.m1248.android.vendor.api.response.SaveTemplateResultResponse;
import com.m1248.android.vendor.api.response.SignUpResultClientResponse;
import com.m1248.android.vendor.api.response.SubmitRefundResultResponse;
import com.m1248.android.vendor.api.response.TiXianResultClientResponse;
import com.m1248.android.vendor.api.response.UpdateAvatarResultResponse;
import com.m1248.android.vendor.api.response.UpdateProfileResultResponse;
import com.m1248.android.vendor.api.response.UploadImageResultClientResponse;
import com.m1248.android.vendor.api.response.VerifyChangePwdCodeResultResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.api.result.GetBaseListResultV2;
import com.m1248.android.vendor.api.result.GetConsigneeListResult;
import com.m1248.android.vendor.api.result.GetIMQuickReplyListResult;
import com.m1248.android.vendor.api.result.GetMemberListResult;
import com.m1248.android.vendor.api.result.GetMemberShopListResult;
import com.m1248.android.vendor.api.result.GetOrderRecordListResult;
import com.m1248.android.vendor.api.result.GetSearchMaterialRecordResult;
import com.m1248.android.vendor.api.result.GetShopMessageResult;
import com.m1248.android.vendor.api.result.GetSoldOrderListResult;
import com.m1248.android.vendor.api.result.SearchOrderRecordResult;
import com.m1248.android.vendor.model.AccountBalance;
import com.m1248.android.vendor.model.ClientInfo;
import com.m1248.android.vendor.model.Comment;
import com.m1248.android.vendor.model.DiscoverProxy;
import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.model.Income;
import com.m1248.android.vendor.model.ProxyGoods;
import com.m1248.android.vendor.model.ProxyGoodsV2;
import com.m1248.android.vendor.model.SettleAccountGoods;
import com.m1248.android.vendor.model.WithDraw;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;
import com.m1248.android.vendor.model.material.Material;
import com.m1248.android.vendor.model.materialV2.FollowMaterialShop;
import com.m1248.android.vendor.model.message.Message;
import com.m1248.android.vendor.model.order.Order;
import com.m1248.android.vendor.model.order.OrderGoods;
import com.m1248.android.vendor.model.wholesale.WholesaleInfo;
import com.m1248.android.vendor.model.wholesale.WholesaleProduct;
import com.m1248.android.vendor.model.wholesale.WholesaleRecord;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit.create builds a dynamic proxy from this interface. It reads a method's annotations when
 * that method is first invoked, or eagerly if validation is enabled on the builder, so a bad
 * annotation combination fails at that point and not at compile time.
 */
public interface ApiServiceClient {

    /**
     * Partner
     */
    @FormUrlEncoded
    @POST("/user/partner/commitBecomePartner")
    Call<ApplyShopResultResponse> submitApplyPartner(
            @Field("partnerName") String partnerName,
            @Field("mobile") String mobile,
            @Field("verifyCode") String verifyCode,
            @Field("provinceId") int provinceId,
            @Field("cityId") int cityId,
            @Field("districtId") int districtId,
            @Field("detailAddr") String detailAddr,
            @Field("inviteCode") String inviteCode,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * A path that starts with "/" resolves against the host root and drops any path segment of the
     * Retrofit base URL; a path without one is appended to the base URL's path. Mobile, type and
     * channel go in the form body, and a null String field is omitted instead of being sent as the
     * text "null".
     */
    @FormUrlEncoded
    @POST("/user/partner/getPartnerCode")
    Call<GetRegCodeResultClientResponse> verifySmsPartner(
            @Field("mobile") String mobile,
            @Field("type") String type,
            @Field("channel") String channel);

    /**
     * This path has no leading slash, so it resolves under the base URL's path. Both values go
     * into the query string: a null token is dropped, while the primitive uid is always present.
     */
    @GET("user/partner/inviteMember")
    Call<GetInviteMemberResultClientResponse> getInviteMemberInfo(
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * A Call can run only once; to repeat the request, clone() it. On Android, a blocking
     * execute() must run off the main thread, whereas enqueue() delivers its result through a
     * callback.
     */
    @GET("/partner/shop/mgr")
    Call<GetShopMgrInfoResultResponse> getShopMgrInfo(
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * Its parameter shape matches getShopMgrInfo exactly. Only the path and the response type
     * differ, and the Retrofit converter decides how the JSON body maps onto
     * GetProxyCountResultResponse.
     */
    @GET("/partner/loadProxyProductCount")
    Call<GetProxyCountResultResponse> getProxyCount(
            @Query("token") String token,
            @Query("uid") long uid);

    @FormUrlEncoded
    @POST("/partner/ajaxDelete")
    Call<EmptyResultClientResponse> cancelConsignment(
            @Field("id") long id,
            @Field("channel") int channel,
            @Field("token") String token,
            @Field("uid") long uid,
            @Field("client-type") int client_type);

    /**
     * Returning Observable needs an RxJava 1 call adapter registered on the Retrofit instance, or
     * Retrofit cannot create the method. Each new subscription issues a fresh request. Paging is
     * set by pageNumber and pageSize, and the reply nests a paged Goods list inside the shared
     * list envelope.
     */
    @GET("/product/ajaxListOnlineProxy")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> getConsignmentList(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("channel") int channel,
            @Query("ptype") int ptype,
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("client-type") int client_type);

    /**
     * Relative "partner/shop/..." and root-based "/partner/shop/..." paths, both used in this
     * interface, reach the same URL only when the base URL has no path beyond "/".
     */
    @GET("partner/shop/loadShopProxyShareMsg")
    Call<GetConsignmentSloganResultResponse> getConsignmentSlogan(
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("client-type") int client_type);

    /**
     * Returns the same response type that getConsignmentSlogan reads. A null proxyDesc, proxyTitle
     * or proxyImage is left out of the body, while an empty string is sent as an empty value.
     */
    @FormUrlEncoded
    @POST("partner/shop/saveShopShareMsg")
    Call<GetConsignmentSloganResultResponse> saveConsignmentSlogan(
            @Field("token") String token,
            @Field("uid") long uid,
            @Field("target") int target,
            @Field("proxyDesc") String proxyDesc,
            @Field("proxyTitle") String proxyTitle,
            @Field("proxyImage") String proxyImage);

    /**
     * skuSettings is a single form value, so any structured SKU data must already be serialized
     * into one string by the caller. Retrofit URL-encodes it as a whole.
     */
    @FormUrlEncoded
    @POST("/partner/ajaxRewardSave")
    Call<EmptyResultClientResponse> setConsignment(
            @Field("id") long id,
            @Field("skuSettings") String skuSettings,
            @Field("token") String token,
            @Field("uid") long uid,
            @Field("client-type") int client_type,
            @Field("channel") int channel);

    /**
     * Reads with only the session pair. deleteAllSearchHistory further down posts to a different
     * /partner/shop path with the same two values.
     */
    @GET("/partner/shop/chooseSearch")
    Call<GetSearchHistoryResultResponse> getSearchHistory(
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * A null markName is left out of the body, but an empty string is sent as "markName=". These
     * are two distinct requests if the server treats a missing field differently from an empty
     * one.
     */
    @FormUrlEncoded
    @POST("/partner/shop/doRemarkCustomer")
    Call<EmptyResultClientResponse> setClientMark(
            @Field("token") String token,
            @Field("uid") long uid,
            @Field("id") long id,
            @Field("markName") String markName);

    /**
     * This list is fetched by POST with form fields rather than by GET with a query, so paging and
     * searchName travel in the body. It is still returned as an Observable paged list of
     * ClientInfo.
     */
    @FormUrlEncoded
    @POST("/partner/shop/customers")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<ClientInfo>>> getShopClientList(
            @Field("token") String token,
            @Field("uid") long uid,
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("searchName") String searchName);

    /**
     * The customer id goes under the query name "id". getClientOrderList uses the same name and
     * adds status and paging.
     */
    @GET("/partner/shop/customerDetail")
    Call<GetClientInfoResultResponse> getClientInfo(
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("id") long id);

    /**
     * status is sent on every call because it is a primitive int. There is no "all" variant here,
     * unlike the income list pair further down.
     */
    @GET("/partner/shop/customerOrders")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>> getClientOrderList(
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("id") long id,
            @Query("status") int status,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    /**
     * Income
     */
    @GET("/tinyshop/feeStatisticsLabel")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<AccountBalance>>> getAccountBalance(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * Shares its path with getIncomeDetailListAll. This variant adds the type query; the other
     * leaves type out entirely, because a primitive int here could never be omitted.
     */
    @GET("/tinyshop/ajaxPartnerOrderGainBalanceList")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Income>>> getIncomeDetailList(
            @Query("type") int type,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * Identical to getIncomeDetailList except that no type parameter exists, so the request
     * carries only paging and the session pair.
     */
    @GET("/tinyshop/ajaxPartnerOrderGainBalanceList")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Income>>> getIncomeDetailListAll(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * MeInfo
     */
    @GET("/user/me")
    Call<GetMeInfoResponse> getMeInfo(
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("shopId") long shopId);

    /**
     * Account
     */
    @GET("verify/sms/reg")
    Call<GetRegResultResponse> verifySmsReg(
            @Query("mobile") String mobile,
            @Query("type") String type,
            @Query("channel") String channel);

    /**
     * The password goes in the form body. signIn and wechatLogin return the same
     * SignUpResultClientResponse, so one handler type can process all three replies.
     */
    @FormUrlEncoded
    @POST("user/registerService")
    Call<SignUpResultClientResponse> signUp(
            @Field("mobile") String mobile,
            @Field("password") String pwd,
            @Field("code") String code);

    /**
     * Unlike most methods here, it takes no token or uid: only loginName and password, both in the
     * form body.
     */
    @FormUrlEncoded
    @POST("user/loginService")
    Call<SignUpResultClientResponse> signIn(
            @Field("loginName") String loginName,
            @Field("password") String pwd);

    /**
     * It has the same parameter list and types as findPwdResetGetCode. Only the path tells them
     * apart, so calling the wrong one compiles fine and hits a different server action.
     */
    @GET("findPwd/codeGet")
    Call<GetRegResultResponse> findPwdGetCode(
            @Query("mobile") String mobile,
            @Query("type") String type,
            @Query("channel") String channel,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * This is the resetCodeGet twin of findPwdGetCode. Mobile, type, channel and the session pair
     * all go in the query string.
     */
    @GET("findPwd/resetCodeGet")
    Call<GetRegResultResponse> findPwdResetGetCode(
            @Query("mobile") String mobile,
            @Query("type") String type,
            @Query("channel") String channel,
            @Query("token") String token,
            @Query("uid") long uid);

    @FormUrlEncoded
    @POST("findPwd/reset")
    Call<EmptyResultClientResponse> findPwdReset(
            @Field("mobile") String mobile,
            @Field("newPassword") String newPassword,
            @Field("code") String code,
            @Field("type") int type,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * Order
     */
    @GET("/partner/shop/products")
    Observable<GetBaseListResultClientResponse<GetBaseListResultV2<Goods>>> getShopGoodsList(
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("client-type") int client_type,
            @Query("shopId") long shopId,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    /**
     * Two methods named getOrderList exist. Java picks between them by argument types: this one
     * takes four ints before the token. The deprecated one takes a long userId in the fourth slot,
     * so passing an int there selects this order/list endpoint instead.
     */
    @GET("order/list")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>> getOrderList(
            @Query("status") int status,
            @Query("channel") int channel,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * serialNumber is a String; a null value is dropped from the query rather than sent.
     */
    @GET("order/detail")
    Call<GetOrderDetailResultResponse> getOrderDetail(
            @Query("serialNumber") String serialNumber,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * Returns paged Order items, the same item type as getOrderList and getClientOrderList.
     */
    @GET("order/refundList")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>> getRefundList(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * type is a primitive int and is always sent.
     */
    @GET("order/refundReasons")
    Call<GetRefundReasonsResultResponse> getRefundReasons(
            @Query("type") int type,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * This is the Observable twin of submitRefund: same path, same fields in the same order.
     * Changing the fields of one without the other makes the two code paths send different
     * requests.
     */
    @FormUrlEncoded
    @POST("order/refundSubmit")
    Observable<SubmitRefundResultResponse> submitRefundRX(
            @Field("reason") int reason,
            @Field("orderProductId") long orderProductId,
            @Field("fee") long fee,
            @Field("comment") String comment,
            @Field("images") String images,
            @Field("type") int type,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * Call-returning twin of submitRefundRX. fee and orderProductId are longs, always present in
     * the body.
     */
    @FormUrlEncoded
    @POST("order/refundSubmit")
    Call<SubmitRefundResultResponse> submitRefund(
            @Field("reason") int reason,
            @Field("orderProductId") long orderProductId,
            @Field("fee") long fee,
            @Field("comment") String comment,
            @Field("images") String images,
            @Field("type") int type,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * Returns SubmitRefundResultResponse, the same type as submitRefund and updateRefund, so one
     * parser covers creation, update and lookup of a refund.
     */
    @GET("order/refundDetail")
    Call<SubmitRefundResultResponse> getRefundDetail(
            @Query("refundNumber") String refundNumber,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * Mirrors submitRefund but identifies the refund by refundNumber instead of orderProductId.
     * The other fields keep the same names and order.
     */
    @FormUrlEncoded
    @POST("order/refundModify")
    Call<SubmitRefundResultResponse> updateRefund(
            @Field("refundNumber") String refundNumber,
            @Field("reason") int reason,
            @Field("fee") long fee,
            @Field("comment") String comment,
            @Field("images") String images,
            @Field("type") int type,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * This is a separate seller-side detail endpoint under the root /order path; getRefundDetail
     * uses the relative order/ path with the same parameters.
     */
    @GET("/order/sellerRefundDetail")
    Call<GetSellerRefundInfoResultResponse> getSellerRefundInfo(
            @Query("refundNumber") String refundNumber,
            @Query("token") String token,
            @Query("uid") long uid
    );

    /**
     * agreed is written as "true" or "false". A null rejectReason is omitted, which matters when
     * agreed is true and no reason applies. The password travels in the form body with the other
     * fields.
     */
    @FormUrlEncoded
    @POST("/order/refundHandle")
    Call<EmptyResultClientResponse> handleRefund(
            @Field("refundNumber") String refundNumber,
            @Field("agreed") boolean agreed,
            @Field("rejectReason") String rejectReason,
            @Field("password") String password,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * Only the refund number and the session pair are sent.
     */
    @FormUrlEncoded
    @POST("order/refundCancel")
    Call<EmptyResultClientResponse> cancelRefund(
            @Field("refundNumber") String refundNumber,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * Takes no token or uid, only the operator code; closeOrder sends an operator field under the
     * same name.
     */
    @GET("order/closeReasons")
    Call<GetCloseOrderReasonResultResponse> getOrderCloseReasons(
            @Query("operator") int operator);

    /**
     * reason and operator are primitive ints, so both are always present in the form body.
     */
    @FormUrlEncoded
    @POST("order/close")
    Call<EmptyResultClientResponse> closeOrder(
            @Field("serialNumber") String serialNumber,
            @Field("reason") int reason,
            @Field("operator") int operator,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * The order is identified only by serialNumber, the same key used by getOrderDetail and
     * getLogisDetail.
     */
    @FormUrlEncoded
    @POST("order/delete")
    Call<EmptyResultClientResponse> deleteOrder(
            @Field("serialNumber") String serialNumber,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * Sends the serial number and session pair as query parameters.
     */
    @GET("order/logisDetail")
    Call<GetLogisticsDetailResultResponse> getLogisDetail(
            @Query("serialNumber") String serialNumber,
            @Query("token") String token,
            @Query("uid") long uid);

    @FormUrlEncoded
    @POST("/order/doDeliver")
    Call<EmptyResultClientResponse> deliverGoods(
            @Field("shippingAddressId") long shippingAddressId,
            @Field("expressId") long expressId,
            @Field("expressName") String expressName,
            @Field("deliverInfos") String deliverInfos,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * Posts to the same path as deliverGoods but has no expressId or expressName parameters, so
     * those fields are absent from the body rather than sent as zero or empty.
     */
    @FormUrlEncoded
    @POST("/order/doDeliver")
    Call<EmptyResultClientResponse> deliverGoodsWithoutExpress(
            @Field("shippingAddressId") long shippingAddressId,
            @Field("deliverInfos") String deliverInfos,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * serialNumbers is one query value, so several serial numbers must be joined into a single
     * string before the call; Retrofit URL-encodes the result.
     */
    @GET("/order/deliver")
    Call<GetPrepareDeliverGoodsResultResponse> getPrepareDeliverGoodsDetail(
            @Query("serialNumbers") String serialNumbers,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * All numeric fields and reset are primitives, so every one is always sent, with reset as
     * "true" or "false". Callers cannot omit wPid or pShopId; they can only pass a value.
     */
    @FormUrlEncoded
    @POST("cart/add")
    Call<AddToCartResultResponse> addCart(
            @Field("skuId") long skuId,
            @Field("quantity") long quantity,
            @Field("reset") boolean reset,
            @Field("wPid") long wPid,
            @Field("pShopId") long pShopId,
            @Field("category") int category,
            @Field("client-type") int client_type,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * This is a deprecated variant on the same cart/add path. It sends agentProductId instead of
     * wPid and has no category field.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("cart/add")
    Call<AddToCartResultResponse> addCartV2(
            @Field("skuId") long skuId,
            @Field("quantity") long quantity,
            @Field("reset") boolean reset,
            @Field("agentProductId") long agentProductId,
            @Field("pShopId") long pShopId,
            @Field("client-type") int client_type,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * cartIds is a single string value. The settlement response type is shared with the three
     * wholesale orderConfirm methods.
     */
    @FormUrlEncoded
    @POST("order/confirm")
    Call<GetSettlementCenterResultClientResponse> confirmOrder(
            @Field("cartIds") String cartIds,
            @Field("consigneeId") long consigneeId,
            @Field("client-type") int client_type,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * couponId is a primitive long, so a coupon value is sent on every order creation. orders and
     * cartIds are caller-built strings.
     */
    @FormUrlEncoded
    @POST("order/create")
    Call<CreateOrderResultClientResponse> createOrder(
            @Field("consigneeId") long consigneeId,
            @Field("orders") String orders,
            @Field("cartIds") String cartIds,
            @Field("couponId") long couponId,
            @Field("client-type") int client_type,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * Comment
     */
    @GET("comment/neededList")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<OrderGoods>>> getNeedCommentGoods(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * imageRequired is sent as "true" or "false" in the query; type and paging are always present.
     */
    @GET("product/commentList")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Comment>>> getGoodsComments(
            @Query("id") long id,
            @Query("type") int type,
            @Query("imageRequired") boolean imageRequired,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * It returns an Observable even though it is a single write, so nothing is posted until it is
     * subscribed, and subscribing twice posts twice.
     */
    @FormUrlEncoded
    @POST("comment/commit")
    Observable<EmptyResultClientResponse> publishComment(
            @Field("orderProductId") long orderProductId,
            @Field("thought") String thought,
            @Field("score") int score,
            @Field("anonymous") boolean anonymous,
            @Field("images") String images,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * ConsigneeAddress
     */
    @GET("consignee/list")
    Observable<GetBaseListResultClientResponse<GetConsigneeListResult>> getConsigneeList(
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * The dotted names such as "consignee.name" are sent literally as field names. This method
     * includes consignee.id; addConsignee posts to the same path without it.
     */
    @FormUrlEncoded
    @POST("consignee/save")
    Call<SaveConsigneeResultClientResponse> saveConsignee(
            @Field("consignee.id") long id,
            @Field("consignee.name") String consigneeName,
            @Field("consignee.provinceId") int consigneeProvinceId,
            @Field("consignee.cityId") int consigneeCityId,
            @Field("consignee.districtId") int consigneeDistrictId,
            @Field("consignee.address") String consigneeAddress,
            @Field("consignee.zipCode") String consigneeZipCode,
            @Field("consignee.mobile") String consigneeMobile,
            @Field("consignee.defaulted") boolean consigneeDefaulted,
            @Field("consignee.nature") int consigneeNature,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * Posts to the same consignee/save path as saveConsignee but has no consignee.id parameter, so
     * the body carries no id field.
     */
    @FormUrlEncoded
    @POST("consignee/save")
    Call<SaveConsigneeResultClientResponse> addConsignee(
            @Field("consignee.name") String consigneeName,
            @Field("consignee.provinceId") int consigneeProvinceId,
            @Field("consignee.cityId") int consigneeCityId,
            @Field("consignee.districtId") int consigneeDistrictId,
            @Field("consignee.address") String consigneeAddress,
            @Field("consignee.zipCode") String consigneeZipCode,
            @Field("consignee.mobile") String consigneeMobile,
            @Field("consignee.defaulted") boolean consigneeDefaulted,
            @Field("consignee.nature") int consigneeNature,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * Both consigneeId and id are primitive longs, so both are always present in the body.
     */
    @FormUrlEncoded
    @POST("/consignee/delete")
    Call<EmptyResultClientResponse> deleteConsignee(
            @Field("consigneeId") long consigneeId,
            @Field("id") long id,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * Income
     */
    @GET("/tinyshop/feeStatistics")
    Call<GetShopDaysDataResultResponse> getShopIncomeDaysData(
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("days") int days);

    /**
     * Order
     */
    @GET("/tinyshop/orderStatistics")
    Call<GetShopDaysDataResultResponse> getShopOrderDaysData(
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("days") int days);

    /**
     * Data
     */
    @GET("/tinyshop/visitStatistics")
    Call<GetShopDaysDataResultResponse> getShopVisitDaysData(
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("days") int days);

    /**
     * Unlike the three days-data methods, which return Call, this one returns an Observable; the
     * days value is always sent.
     */
    @GET("/tinyshop/productVisitTop")
    Observable<GetShopDataResultResponse> getShopVisitGoodsRankTop(
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("days") int days);

    /**
     * It has the same shape as getShopVisitGoodsRankTop, a different path and the same response
     * type.
     */
    @GET("/tinyshop/productSoldTop")
    Observable<GetShopDataResultResponse> getShopSoldGoodsRankTop(
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("days") int days);

    /**
     * Area
     */
    @GET("area/getProvinces")
    Call<GetAreaListResultResponse> getProvinces(
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * The provinceId here shares its name and int type with the provinceId fields in
     * submitApplyPartner and saveConsignee. The bank methods further down send such ids as long.
     */
    @GET("area/getCities")
    Call<GetAreaListResultResponse> getCities(
            @Query("provinceId") int provinceId,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * cityId follows the same int convention as getCities.
     */
    @GET("area/getDistricts")
    Call<GetAreaListResultResponse> getDistricts(
            @Query("cityId") int cityId,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * The part name embeds a quoted filename. Retrofit writes it into the Content-Disposition
     * header, giving the part name "avatar" and a filename of "avatar.png". token and uid must be
     * wrapped as RequestBody parts, uid included.
     */
    @Multipart
    @POST("user/avatarUpdate")
    Call<UpdateAvatarResultResponse> uploadImage(
            @Part("avatar\"; filename=\"avatar.png\" ") RequestBody file,
            @Part("token") RequestBody token,
            @Part("uid") RequestBody uid);

    /**
     * This is one of three methods on user/profileUpdate. Each sends a single profile.* field, so
     * an update touches only the field its method names.
     */
    @FormUrlEncoded
    @POST("user/profileUpdate")
    Call<UpdateProfileResultResponse> updateProfileNickname(
            @Field("profile.nickname") String nickname,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * gender is a primitive int and is always sent with the session pair.
     */
    @FormUrlEncoded
    @POST("user/profileUpdate")
    Call<UpdateProfileResultResponse> updateProfileGender(
            @Field("profile.gender") int gender,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * birthday is a String, and the caller must format it; null is omitted from the body.
     */
    @FormUrlEncoded
    @POST("user/profileUpdate")
    Call<UpdateProfileResultResponse> updateProfileBirthday(
            @Field("profile.birthday") String birthday,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * GoodsCategory
     */
    @GET("/partner/shop/ajaxLoadCategory")
    Call<GetGoodsCategoryResultResponse> getProxyCtgList(
            @Query("parentCode") String parentCode,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * ProxyGoodsList
     */
    @GET("/partner/shop/chooseProducts")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyGoods>>> getProxyGoodsList(
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("client-type") int client_type,
            @Query("ptype") int ptype,
            @Query("channel") int channel,
            @Query("catCode") String catCode,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    /**
     * This is the V2 list on a different path. It drops the ptype, channel and catCode filters
     * that getProxyGoodsList takes and returns ProxyGoodsV2 items.
     */
    @GET("/partner/shop/chooseAgentProducts")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyGoodsV2>>> getProxyGoodsListV2(
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("client-type") int client_type,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    /**
     * shopId and status are both always sent, because they are primitives.
     */
    @GET("/partner/shop/asyncProducts")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> getGoodsMgrGoodsList4Proxy(
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("shopId") long shopId,
            @Query("status") int status,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    /**
     * This is the deprecated agent-products counterpart of getGoodsMgrGoodsList4Proxy, with
     * identical parameters and a different path.
     */
    @Deprecated
    @GET("/partner/shop/asyncAgentProducts")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> getGoodsMgrGoodsList4ProxyV2(
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("shopId") long shopId,
            @Query("status") int status,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    /**
     * The online list; getGoodsMgrGoodsList4SelfSoldOut uses the same parameters on the offline
     * path.
     */
    @GET("/product/list/online")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> getGoodsMgrGoodsList4SelfOnOffer(
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("ptype") int ptype,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    /**
     * It mirrors the online list, with only the path differing.
     */
    @GET("/product/list/offline")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> getGoodsMgrGoodsList4SelfSoldOut(
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("ptype") int ptype,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    /**
     * Reads the list in its current order; sortShopGoodsList posts a reordered id string back.
     */
    @GET("/partner/shop/listSortProducts")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> getGoodsSortList(
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("client-type") int client_type,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    /**
     * showManage and fromAgent are query booleans sent as "true" or "false" on every request.
     */
    @GET("product/detail")
    Call<GetGoodsDetailResultResponse> getGoodsDetail(
            @Query("id") long id,
            @Query("showManage") boolean showManage,
            @Query("fromAgent") boolean fromAgent,
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("client-type") int client_type);

    /**
     * This is deprecated and has no fromAgent parameter; otherwise it matches getGoodsDetail4Proxy
     * on a different path.
     */
    @GET("/partner/shop/agentDetail")
    @Deprecated
    Call<GetGoodsDetailResultResponse> getGoodsDetail4ProxyV2(
            @Query("id") long id,
            @Query("showManage") boolean showManage,
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("client-type") int client_type);

    /**
     * It has the same parameters as the deprecated getGoodsDetail4ProxyV2 and the same response
     * type as getGoodsDetail.
     */
    @GET("/partner/shop/detail")
    Call<GetGoodsDetailResultResponse> getGoodsDetail4Proxy(
            @Query("id") long id,
            @Query("showManage") boolean showManage,
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("client-type") int client_type);

    /**
     * product.price is a primitive long and is always included; saveGoodsInfoWithout posts to the
     * same path without that field. skus, imgs, props and specDefine are caller-serialized
     * strings.
     */
    @FormUrlEncoded
    @POST("/product/save")
    Observable<EmptyResultClientResponse> saveGoodsInfo(
            @Field("token") String token,
            @Field("uid") long uid,
            @Field("client-type") int client_type,
            @Field("custcatIds") String custcatIds,
            @Field("product.id") long id,
            @Field("product.title") String title,
            @Field("product.subtitle") String subtitle,
            @Field("product.description") String description,
            @Field("product.startType") int startType,
            @Field("product.specDefine") String specDefine,
            @Field("product.price") long price,
            @Field("product.stock") int stock,
            @Field("product.ptype") int ptype,
            @Field("product.catCode") String catCode,
            @Field("product.props") String props,
            @Field("skus") String skus,
            @Field("imgs") String imgs);

    /**
     * Identical to saveGoodsInfo except that it has no product.price parameter, so the body
     * carries no price field at all.
     */
    @FormUrlEncoded
    @POST("/product/save")
    Observable<EmptyResultClientResponse> saveGoodsInfoWithout(
            @Field("token") String token,
            @Field("uid") long uid,
            @Field("client-type") int client_type,
            @Field("custcatIds") String custcatIds,
            @Field("product.id") long id,
            @Field("product.title") String title,
            @Field("product.subtitle") String subtitle,
            @Field("product.description") String description,
            @Field("product.startType") int startType,
            @Field("product.specDefine") String specDefine,
            @Field("product.stock") int stock,
            @Field("product.ptype") int ptype,
            @Field("product.catCode") String catCode,
            @Field("product.props") String props,
            @Field("skus") String skus,
            @Field("imgs") String imgs);

    /**
     * productId is a primitive long, so some value is always sent.
     */
    @GET("/product/edit")
    Call<GetPrepareAddGoodsResultResponse> prepareAddGoods(
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("client-type") int client_type,
            @Query("ptype") int ptype,
            @Query("productId") long productId);

    /**
     * ids is one string carrying the whole batch, which the caller must join. The Proxy, ProxyV2
     * and SelfOffer triplets for delete, putaway and sold-out all follow this shape.
     */
    @FormUrlEncoded
    @POST("/partner/shop/delete")
    Call<EmptyResultClientResponse> goodsDelete4Proxy(
            @Field("token") String token,
            @Field("uid") long uid,
            @Field("client-type") int client_type,
            @Field("ids") String ids);

    /**
     * This is the deprecated agent-shelf variant of goodsDelete4Proxy, with identical fields.
     */
    @FormUrlEncoded
    @POST("/partner/shop/deleteAgent")
    @Deprecated
    Call<EmptyResultClientResponse> goodsDelete4ProxyV2(
            @Field("token") String token,
            @Field("uid") long uid,
            @Field("client-type") int client_type,
            @Field("ids") String ids);

    /**
     * This is the self-offer batch delete under /product rather than /partner/shop.
     */
    @FormUrlEncoded
    @POST("/product/ajaxDeleteBatch")
    Call<EmptyResultClientResponse> goodsDelete4SelfOffer(
            @Field("token") String token,
            @Field("uid") long uid,
            @Field("client-type") int client_type,
            @Field("ids") String ids);

    /**
     * Putaway methods return PutawayResultResponse, while the matching sold-out methods return
     * EmptyResultClientResponse.
     */
    @FormUrlEncoded
    @POST("/partner/shop/takeOnShelves")
    Call<PutawayResultResponse> goodsPutaway4Proxy(
            @Field("token") String token,
            @Field("uid") long uid,
            @Field("client-type") int client_type,
            @Field("ids") String ids);

    /**
     * This is the deprecated counterpart of goodsPutaway4Proxy on the agent-shelves path.
     */
    @FormUrlEncoded
    @POST("/partner/shop/takeOnAgentShelves")
    @Deprecated
    Call<PutawayResultResponse> goodsPutaway4ProxyV2(
            @Field("token") String token,
            @Field("uid") long uid,
            @Field("client-type") int client_type,
            @Field("ids") String ids);

    /**
     * The self-offer putaway; same fields and response type as the proxy variant.
     */
    @FormUrlEncoded
    @POST("/product/ajaxOnline")
    Call<PutawayResultResponse> goodsPutaway4SelfOffer(
            @Field("token") String token,
            @Field("uid") long uid,
            @Field("client-type") int client_type,
            @Field("ids") String ids);

    /**
     * The take-off-shelves call pairs with goodsPutaway4Proxy and returns only the empty envelope.
     */
    @FormUrlEncoded
    @POST("/partner/shop/takeOffShelves")
    Call<EmptyResultClientResponse> goodsSoldOut4Proxy(
            @Field("token") String token,
            @Field("uid") long uid,
            @Field("client-type") int client_type,
            @Field("ids") String ids);

    /**
     * This is deprecated, and mirrors goodsSoldOut4Proxy on the agent path.
     */
    @FormUrlEncoded
    @POST("/partner/shop/takeOffAgentShelves")
    @Deprecated
    Call<EmptyResultClientResponse> goodsSoldOut4ProxyV2(
            @Field("token") String token,
            @Field("uid") long uid,
            @Field("client-type") int client_type,
            @Field("ids") String ids);

    /**
     * The self-offer offline call under /product/ajaxOffline.
     */
    @FormUrlEncoded
    @POST("/product/ajaxOffline")
    Call<EmptyResultClientResponse> goodsSoldOut4SelfOffer(
            @Field("token") String token,
            @Field("uid") long uid,
            @Field("client-type") int client_type,
            @Field("ids") String ids);

    /**
     * The order of the ids inside the string is the only ordering information sent.
     */
    @FormUrlEncoded
    @POST("/partner/shop/ajaxResortProducts")
    Call<EmptyResultClientResponse> sortShopGoodsList(
            @Field("token") String token,
            @Field("uid") long uid,
            @Field("client-type") int client_type,
            @Field("ids") String ids);

    /**
     * It uses the same filename-in-part-name technique as uploadImage, here naming the part
     * "imageFile". target, token and uid must all be supplied as RequestBody parts.
     */
    @Multipart
    @POST("image/upload")
    Call<UploadImageResultClientResponse> commonUploadImage(
            @Part("imageFile\"; filename=\"imageFile.png\" ") RequestBody file,
            @Part("target") RequestBody target,
            @Part("token") RequestBody token,
            @Part("uid") RequestBody uid);

    /**
     * This is the Observable twin of commonUploadImage with identical parts; the upload runs on
     * each subscription.
     */
    @Multipart
    @POST("image/upload")
    Observable<UploadImageResultClientResponse> commonUploadImageRX(
            @Part("imageFile\"; filename=\"imageFile.png\" ") RequestBody file,
            @Part("target") RequestBody target,
            @Part("token") RequestBody token,
            @Part("uid") RequestBody uid);

    /**
     * Message
     */
    @GET("app/message/list")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Message>>> getMessageList4Shop(
            @Query("category") int category,
            @Query("sourceId") long sourceId,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * It shares its path with getMessageList4Shop but has no sourceId parameter, so that query key
     * is absent from this request.
     */
    @GET("app/message/list")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Message>>> getMessageList(
            @Query("category") int category,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * The root-based "/app/message" path resolves independently of the base path, whereas the
     * relative "app/message/..." paths nearby are appended to it.
     */
    @GET("/app/message")
    Call<GetMessageCenterInfoResultResponse> getMessageCenterInfo(
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * It posts to the same path as setMessageReadedAll but sends messageId and groupId, and
     * expects a typed read response.
     */
    @FormUrlEncoded
    @POST("app/message/read")
    Call<GetReadMessageResultResponse> setMessageReaded(
            @Field("messageId") long messageId,
            @Field("groupId") long groupId,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * On the same read path, it sends category, sourceId and groupId instead of messageId.
     * category is a long here but an int in the list methods.
     */
    @FormUrlEncoded
    @POST("app/message/read")
    Call<EmptyResultClientResponse> setMessageReadedAll(
            @Field("category") long category,
            @Field("sourceId") long sourceId,
            @Field("groupId") long groupId,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * productId is sent with the session pair as query parameters.
     */
    @GET("/partner/shop/ajaxCheckInPartnerShop")
    Call<GetMessageProductInfoResultResponse> getMessageProductInfo(
            @Query("productId") long productId,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * ShopTemplate
     */
    @GET("/partner/shop/systemShopTemplate")
    Observable<GetShopTemplateListResultResponse> getSystemTemplateList(
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * This is the V2 template list under /partnershop/template/ with its own V2 response type.
     */
    @GET("/partnershop/template/systemList")
    Observable<GetShopTemplateListResultResponseV2> getSystemTemplateListV2(
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * It reads top backgrounds from the /partner/shop path; getTemplateTopBgListV2 does the same
     * under /partnershop/template/ with the same response type.
     */
    @GET("/partner/shop/systemShopTemplateBgTop")
    Observable<GetShopTemplateTopBgListResultResponse> getTemplateTopBgList(
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * It has the same response type as getTemplateTopBgList, on the V2 path.
     */
    @GET("/partnershop/template/systemBgTopList")
    Observable<GetShopTemplateTopBgListResultResponse> getTemplateTopBgListV2(
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * Only the session pair is sent.
     */
    @GET("/partnershop/template/currentTemplate")
    Call<GetCurrentShopTemplateResultResponse> getCurrentTemplate(
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * It sends templateCode and bgTop; the V2 save adds list style and components.
     */
    @FormUrlEncoded
    @POST("/partner/shop/saveShopTemplate")
    Call<SaveTemplateResultResponse> saveShopTemplate(
            @Field("templateCode") String templateCode,
            @Field("bgTop") String bgTop,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * productListStyle is a primitive int and is always sent. components is a single
     * caller-serialized string.
     */
    @FormUrlEncoded
    @POST("/partnershop/template/saveTemplate")
    Call<SaveTemplateResultResponse> saveShopTemplateV2(
            @Field("templateCode") String templateCode,
            @Field("bgTop") String bgTop,
            @Field("productListStyle") int productListStyle,
            @Field("components") String components,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * User
     */
    @FormUrlEncoded
    @POST("oauth/doBind")
    @Deprecated
    Call<SignUpResultClientResponse> wechatOauth(
            @Field("access_token") String accessToken,
            @Field("openid") String openId,
            @Header("client-version") String clientVersion);

    /**
     * Only the code is sent, with no token or uid. The reply type matches signUp and signIn.
     */
    @FormUrlEncoded
    @POST("wechat/userLogin")
    Call<SignUpResultClientResponse> wechatLogin(
            @Field("code") String code);

    /**
     * The password travels in the form body along with the mobile number and code.
     */
    @FormUrlEncoded
    @POST("user/bindMobile")
    Call<EmptyResultClientResponse> bindMobile(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("code") String code,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * Its parameters match the other code-request methods; only the path "verify/sms/bindmobile"
     * differs.
     */
    @GET("verify/sms/bindmobile")
    Call<GetRegResultResponse> getBindCode(
            @Query("mobile") String mobile,
            @Query("type") String type,
            @Query("channel") String channel,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * Reads with the session pair only.
     */
    @GET("wechat/userInfo")
    Call<GetWechatInfoResultResponse> getWechatInfo(
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * The code is sent in the form body with the session pair.
     */
    @FormUrlEncoded
    @POST("wechat/bindUser")
    Call<EmptyResultClientResponse> bindWechat(
            @Field("code") String code,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * Uses a root-based "/app/api" path.
     */
    @GET("/app/api/checkWithdraw")
    Call<CheckWithdrawResultResponse> checkWithdraw(
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * The request body holds only token and uid.
     */
    @FormUrlEncoded
    @POST("/fc/deposit/orderCreate")
    Call<CreateDepositOrderClientResponse> createDepositOrder(
            @Field("token") String token,
            @Field("uid") long uid);

    /*************************************************************************
     * Deposit Ends
     *************************************************************************/

    @FormUrlEncoded
    @POST("/im/addNewReplay")
    Call<EmptyResultClientResponse> addNewReply(
            @Field("content") String content,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * id is sent under the query name "id".
     */
    @GET("/im/ajaxImPage")
    Call<GetIMInfoByPidResultResponse> getIMInfoByPID(
            @Query("id") long id,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * userId and uid are separate query parameters; both are primitive longs and always sent.
     */
    @GET("/im/getImAccount")
    Call<GetIMAccountByUIDResultResponse> getIMInfoByUID(
            @Query("userId") long userId,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * type is a primitive int and is always included next to id.
     */
    @GET("/im/imPageWholeSale")
    Call<GetIMInfoByWholesaleResultResponse> getIMInfoByWholesale(
            @Query("id") long id,
            @Query("type") int type,
            @Query("token") String token,
            @Query("uid") long uid);

    @POST("/im/getUserInfos")
    Call<GetIMUserInfosResultResponse> getUserInfosByACCIDS(
            @Query("accids") String accids,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * This is the Observable list counterpart to addNewReply and updateReply.
     */
    @GET("/im/quickReplays")
    Observable<GetBaseListResultClientResponse<GetIMQuickReplyListResult>> getIMQuickReplyList(
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * id is an int here, while most ids in this interface are long; status is always sent.
     */
    @FormUrlEncoded
    @POST("/im/updateReplay")
    Call<EmptyResultClientResponse> updateReply(
            @Field("id") int id,
            @Field("content") String content,
            @Field("status") int status,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * id, token and uid are sent as query parameters.
     */
    @GET("partner/shop/idx")
    Call<GetPartnerShopInfoResultResponse> getPartnerShopInfo(
            @Query("id") long id,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * It posts form fields to the same path that getProxyGoodsList and getDiscoverShopProducts
     * call with GET. This variant filters by keyword.
     */
    @FormUrlEncoded
    @POST("/partner/shop/chooseProducts")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyGoods>>> postProxyGoodsList(
            @Field("token") String token,
            @Field("uid") long uid,
            @Field("client-type") int client_type,
            @Field("ptype") int ptype,
            @Field("channel") int channel,
            @Field("keyword") String keyword,
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize);

    /**
     * It posts to the same choose-products path as postProxyGoodsList but sends slideId where that
     * method sends keyword.
     */
    @FormUrlEncoded
    @POST("/partner/shop/chooseProducts")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyGoods>>> postProxyGoodsListTarget(
            @Field("token") String token,
            @Field("uid") long uid,
            @Field("client-type") int client_type,
            @Field("ptype") int ptype,
            @Field("channel") int channel,
            @Field("slideId") int slideId,
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize);

    /**
     * The group-buy agent list; the /presale/agent/list method below has an identical shape.
     */
    @GET("/groupbuy/agent/list")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>> getMgrAgentGroupBuyList(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * It has the same parameters as the group-buy list, on the presale path.
     */
    @GET("/presale/agent/list")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>> getMgrAgentGrouponList(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * getDiscoverShopGroupbuys calls the same market path with an added shopId and returns a Call
     * instead.
     */
    @GET("/groupbuy/agent/market")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>> getProxyMarketGroupBuyList(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * This is the presale market list, paired with getDiscoverShopGroupons on the same path.
     */
    @GET("/presale/agent/market")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>> getProxyMarketGrouponList(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * partnerProductId goes in the form body; the presale add has the same fields.
     */
    @FormUrlEncoded
    @POST("/groupbuy/agent/add")
    Call<AddAgentGroupBuyingResultResponse> addAgentGroupBuying(
            @Field("partnerProductId") long partnerProductId,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * It mirrors addAgentGroupBuying on the presale path.
     */
    @FormUrlEncoded
    @POST("/presale/agent/add")
    Call<AddAgentGroupBuyingResultResponse> addAgentGroupOn(
            @Field("partnerProductId") long partnerProductId,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * These detail calls key on partnerProductId, while the infoDetail pair below keys on
     * partnerShopProductId.
     */
    @GET("/groupbuy/agent/detail")
    Call<GetGroupBuyingInfoResultResponse> getAgentGroupbuyingDetail(
            @Query("partnerProductId") long partnerProductId,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * The presale counterpart of getAgentGroupbuyingDetail.
     */
    @GET("/presale/agent/detail")
    Call<GetGroupBuyingInfoResultResponse> getAgentGrouponDetail(
            @Query("partnerProductId") long partnerProductId,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * The query name is partnerShopProductId, unlike the agent detail calls above.
     */
    @GET("/groupbuy/infoDetail")
    Call<GetGroupBuyingInfoResultResponse> getAgentMgrGroupbuyingDetail(
            @Query("partnerShopProductId") long partnerShopProductId,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * The presale counterpart with the same response type.
     */
    @GET("/presale/infoDetail")
    Call<GetGroupBuyingInfoResultResponse> getAgentMgrGrouponDetail(
            @Query("partnerShopProductId") long partnerShopProductId,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * Deletion takes partnerShopProductId, the same key as the infoDetail reads.
     */
    @FormUrlEncoded
    @POST("/groupbuy/agent/delete")
    Call<EmptyResultClientResponse> deleteAgentGroupBuying(
            @Field("partnerShopProductId") long partnerShopProductId,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * The presale counterpart of deleteAgentGroupBuying.
     */
    @FormUrlEncoded
    @POST("/presale/agent/delete")
    Call<EmptyResultClientResponse> deleteAgentGroupon(
            @Field("partnerShopProductId") long partnerShopProductId,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * Both the group-buy and presale IM pages return GetIMInfoByGroupBuyingResultResponse.
     */
    @GET("/im/imPageGroupbuy")
    Call<GetIMInfoByGroupBuyingResultResponse> getAgentGroupBuyingIM(
            @Query("id") long id,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * It has the same shape as getAgentGroupBuyingIM, on the presale path.
     */
    @GET("/im/imPagePresale")
    Call<GetIMInfoByGroupBuyingResultResponse> getAgentGrouponIM(
            @Query("id") long id,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * shopId is sent with the session pair.
     */
    @GET("/partner/shop/discoveryShopPage")
    Call<GetDiscoverShopInfoResultResponse> getDiscoverShopInfo(
            @Query("shopId") long shopId,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * A paged list of DiscoverProxy items by pageNumber and pageSize.
     */
    @GET("/partner/shop/chooseShops")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<DiscoverProxy>>> getDiscoverProxyList(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * Only the session pair is sent.
     */
    @GET("/partner/shop/ajaxLoadSlide")
    Call<GetDiscoverProxyBannerResultResponse> getDiscoverProxyBanner(
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * It uses the same GET path as getProxyGoodsList but sends only shopId and paging, with no
     * client-type, ptype, channel or catCode. It returns a Call.
     */
    @GET("/partner/shop/chooseProducts")
    Call<GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyGoods>>> getDiscoverShopProducts(
            @Query("shopId") long shopId,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * It uses the same path as getProxyMarketGroupBuyList plus shopId, and returns a Call where
     * that method returns an Observable.
     */
    @GET("/groupbuy/agent/market")
    Call<GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>> getDiscoverShopGroupbuys(
            @Query("shopId") long shopId,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * The presale market path with shopId, returned as a Call.
     */
    @GET("/presale/agent/market")
    Call<GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>> getDiscoverShopGroupons(
            @Query("shopId") long shopId,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * shopId is sent as a query parameter.
     */
    @GET("/farmerDiary/ajaxListCategory")
    Call<GetMaterialCategoryResultResponse> getDiscoverShopMaterialCategory(
            @Query("shopId") long shopId,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * It returns the V2 category response type.
     */
    @GET("/farmerDiary/ajaxLabelCategoryList")
    Call<GetMaterialCategoryResultResponseV2> getMaterialCategoryList(
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("client-type") int client_type);

    /**
     * partnerProductId is a primitive long and is always sent.
     */
    @GET("/farmerDiary/ajaxLoadMaxAgentReward")
    Call<GetMaterialEarnResultResponse> getMaterialEarn(
            @Query("client-type") int client_type,
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("partnerProductId") long partnerProductId);

    /**
     * All three values go in the query string.
     */
    @GET("/farmerDiary/ajaxSearchRecordList")
    Observable<GetBaseListResultClientResponse<GetSearchMaterialRecordResult>> getSearchMaterialRecord(
            @Query("client-type") int client_type,
            @Query("token") String token,
            @Query("uid") long uid);

    @FormUrlEncoded
    @POST("/farmerDiary/ajaxDeleteSearchRecord")
    Call<EmptyResultClientResponse> deleteAllSearchMaterialRecords(
            @Field("client-type") int client_type,
            @Field("token") String token,
            @Query("uid") long uid);

    @FormUrlEncoded
    @POST("/farmerDiary/ajaxList")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>> getMaterialList(
            @Field("shopId") long shopId,
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("categoryId") int categoryId,
            @Field("keyword") String keyword,
            @Field("token") String token,
            @Query("uid") long uid);

    /**
     * It posts to the same path as getMaterialList, but all values, uid included, go in the form
     * body. It adds fromFavorite and catCode and has no shopId.
     */
    @FormUrlEncoded
    @POST("/farmerDiary/ajaxList")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>> getMaterialListV2(
            @Field("fromFavorite") boolean fromFavorite,
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("categoryId") int categoryId,
            @Field("catCode") String catCode,
            @Field("keyword") String keyword,
            @Field("client-type") int client_type,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * It sends diaryId to ajaxAddShare, with uid in the URL.
     */
    @FormUrlEncoded
    @POST("/farmerDiary/ajaxAddShare")
    Call<EmptyResultClientResponse> addMaterialShare(
            @Field("diaryId") long diaryId,
            @Field("client-type") int client_type,
            @Field("token") String token,
            @Query("uid") long uid);

    /**
     * It sends id, not diaryId, to ajaxAddShareCount; uid is in the URL.
     */
    @FormUrlEncoded
    @POST("/farmerDiary/ajaxAddShareCount")
    Call<EmptyResultClientResponse> addMaterialShareV2(
            @Field("id") long id,
            @Field("client-type") int client_type,
            @Field("token") String token,
            @Query("uid") long uid);

    /**
     * It uses the same path as addMaterialShareV2 but has no client-type, and sends uid in the
     * body.
     */
    @FormUrlEncoded
    @POST("/farmerDiary/ajaxAddShareCount")
    Call<EmptyResultClientResponse> addShareNoteCount(
            @Field("id") long id,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * diaryId and client-type go in the body, and uid goes in the query.
     */
    @FormUrlEncoded
    @POST("/farmerDiary/ajaxAddFavorite")
    Call<EmptyResultClientResponse> favoriteMaterial(
            @Field("diaryId") long diaryId,
            @Field("client-type") int client_type,
            @Field("token") String token,
            @Query("uid") long uid);

    /**
     * It mirrors favoriteMaterial on the delete path, with the same field placement.
     */
    @FormUrlEncoded
    @POST("/farmerDiary/ajaxDeleteFavorite")
    Call<EmptyResultClientResponse> unFavoriteMaterial(
            @Field("diaryId") long diaryId,
            @Field("client-type") int client_type,
            @Field("token") String token,
            @Query("uid") long uid);

    /**
     * The Java parameter is sort_type, but the wire name is "sortType".
     */
    @GET("/farmerDiary/ajaxShareRecordList")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<FollowMaterialShop>>> getFollowMaterialList(
            @Query("sortType") int sort_type,
            @Query("client-type") int client_type,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * All values go in the form body.
     */
    @FormUrlEncoded
    @POST("/farmerDiary/ajaxFavoriteRecordList")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>> getFavoriteMaterialList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("client-type") int client_type,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * Only token and uid are sent, as form fields.
     */
    @FormUrlEncoded
    @POST("/partner/shop/ajaxDeleteSearchKeyword")
    Call<EmptyResultClientResponse> deleteAllSearchHistory(
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * It uses the same path as the material lists but adds productId and has no category or
     * client-type fields.
     */
    @FormUrlEncoded
    @POST("/farmerDiary/ajaxList")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>> getNoteList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("productId") long productId,
            @Field("keyword") String keyword,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * Only the session pair is sent.
     */
    @GET("wholesale/index")
    Call<GetWholesaleCenterResultClientResponse> getWholesaleCenterInfo(
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * Only the session pair is sent.
     */
    @GET("loan/index")
    Call<GetRepaymentInfoResultResponse> getRepaymentInfo(
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * A paged list of OrderGoods.
     */
    @GET("loan/orderList")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<OrderGoods>>> getRepaymentOrderList(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * A paged list of WholesaleInfo by pageNumber and pageSize.
     */
    @GET("wholesale/infoList")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<WholesaleInfo>>> getWholesaleInfoList(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * It has the same parameters as getWholesaleInfoList but returns WholesaleRecord items.
     */
    @GET("wholesale/userRecordList")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<WholesaleRecord>>> getWholesaleInfoRecordList(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * id is sent with the session pair.
     */
    @GET("wholesale/infoDetail")
    Call<GetWholesaleInfoDetailResultResponse> getWholesaleInfoDetail(
            @Query("id") long id,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * A paged list of WholesaleProduct items.
     */
    @GET("wholesaleGoods/list")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<WholesaleProduct>>> getWholesaleProductList(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * It sends both id and outId, always, since both are primitives; the multi-SKU detail takes
     * the same pair on a root-based path.
     */
    @GET("wholesaleProduct/detail")
    Call<GetWholesaleProductDetailResultResponse> getWholesaleProductDetail(
            @Query("id") long id,
            @Query("outId") long outId,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * It has the same id and outId pair as the product detail and a team response type.
     */
    @GET("wholesale/teamDetail")
    Call<GetWholesaleTeamDetailResultResponse> getWholesaleTeamDetail(
            @Query("id") long id,
            @Query("outId") long outId,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * The confirm is sent as a GET, so every value sits in the query string.
     * wholesaleTeamCreateOrder posts the same teamId, consigneeId and quantity as form fields.
     */
    @GET("wholesale/orderConfirm")
    Call<GetSettlementCenterResultClientResponse> wholesaleTeamConfirmOrder(
            @Query("teamId") long teamId,
            @Query("consigneeId") long consigneeId,
            @Query("quantity") long quantity,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * Product confirm by id, using the same settlement response type as the other confirms.
     */
    @GET("wholesaleProduct/orderConfirm")
    Call<GetSettlementCenterResultClientResponse> wholesaleProductConfirmOrder(
            @Query("id") long id,
            @Query("consigneeId") long consigneeId,
            @Query("quantity") long quantity,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * A root-based path, unlike the relative "wholesaleProduct/detail"; it has the same parameters
     * and response type.
     */
    @GET("/wholesaleGoods/detail")
    Call<GetWholesaleProductDetailResultResponse> getWholesaleProductDetailMultiSKU(
            @Query("id") long id,
            @Query("outId") long outId,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * It adds goodsSkuId to the product confirm shape; all values are in the query.
     */
    @GET("/wholesaleGoods/orderConfirm")
    Call<GetSettlementCenterResultClientResponse> wholesaleProductConfirmOrder4MultiSKU(
            @Query("id") long id,
            @Query("goodsSkuId") long goodsSkuId,
            @Query("consigneeId") long consigneeId,
            @Query("quantity") long quantity,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * orders is a single caller-built string. Every numeric field is always sent.
     */
    @FormUrlEncoded
    @POST("wholesale/orderCreate")
    Call<CreateOrderResultClientResponse> wholesaleTeamCreateOrder(
            @Field("teamId") long teamId,
            @Field("consigneeId") long consigneeId,
            @Field("quantity") long quantity,
            @Field("orders") String orders,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * The product counterpart of wholesaleTeamCreateOrder, keyed by id.
     */
    @FormUrlEncoded
    @POST("wholesaleProduct/orderCreate")
    Call<CreateOrderResultClientResponse> wholesaleProductCreateOrder(
            @Field("id") long id,
            @Field("consigneeId") long consigneeId,
            @Field("quantity") long quantity,
            @Field("orders") String orders,
            @Field("token") String token,
            @Field("uid") long uid);

    @FormUrlEncoded
    @POST("/wholesaleGoods/orderCreate")
    Call<CreateOrderResultClientResponse> wholesaleProductCreateOrder4MultiSKU(
            @Field("id") long id,
            @Query("goodsSkuId") long goodsSkuId,
            @Field("consigneeId") long consigneeId,
            @Field("quantity") long quantity,
            @Field("orders") String orders,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * payOrderNumbers is one string, so several numbers must be joined by the caller.
     */
    @GET("pay/checkout")
    Call<GetPayCheckInfoResponse> getPayCheckInfo(
            @Query("payOrderNumbers") String payOrderNumbers,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * payByLess has the identical parameter list, so only the method chosen decides which pay path
     * is hit.
     */
    @FormUrlEncoded
    @POST("pay/paidByBalance")
    Call<EmptyResultClientResponse> payByBalance(
            @Field("payOrderNumbers") String payOrderNumbers,
            @Field("password") String password,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * It has the same fields as payByBalance and posts to the pay/paidByCredit path.
     */
    @FormUrlEncoded
    @POST("pay/paidByCredit")
    Call<EmptyResultClientResponse> payByLess(
            @Field("payOrderNumbers") String payOrderNumbers,
            @Field("password") String password,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * A form POST that returns the pay-info response, the same type as payByWechat.
     */
    @FormUrlEncoded
    @POST("pay/paidByAlipay")
    Call<GetPayInfoResultResponse> payByAlipay(
            @Field("payOrderNumbers") String payOrderNumbers,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * Unlike payByAlipay, this is a GET, so payOrderNumbers and which_app travel in the URL query.
     */
    @GET("pay/paidByWeixin")
    Call<GetPayInfoResultResponse> payByWechat(
            @Query("payOrderNumbers") String payOrderNumbers,
            @Query("which_app") String which_app,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * The password goes in the form body with the serial number.
     */
    @FormUrlEncoded
    @POST("pay/confirmDelivery")
    Call<EmptyResultClientResponse> confirmDelivery(
            @Field("serialNumber") String serialNumber,
            @Field("password") String password,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * Only the session pair is sent.
     */
    @GET("purse/withdraw")
    Call<GetWithdrawInfoResultResponse> getWithdrawInfo(
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * Paging parameters come after the session pair here, unlike many list methods; the order in
     * Java does not affect the wire.
     */
    @GET("purse/withdrawList")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<WithDraw>>> getTiXianRecordList(
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    /**
     * It has the same parameter shape as the other code-request methods, on the purse path.
     */
    @GET("purse/withdrawCodeGet")
    Call<GetRegResultResponse> getTiXianCode(
            @Query("mobile") String mobile,
            @Query("type") String type,
            @Query("channel") String channel,
            @Query("token") String token,
            @Query("uid") long uid);

    @FormUrlEncoded
    @POST("purse/withdrawCommit")
    Call<TiXianResultClientResponse> submitTiXian(
            @Field("amount") long amount,
            @Field("remark") String remark,
            @Field("code") String code,
            @Field("password") String password,
            @Field("balancingType") int balancingType,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * Reads with the session pair only.
     */
    @GET("purse/balancingBank")
    Call<GetBankInfoResultClientResponse> getBankInfo(
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * Reads with the session pair only.
     */
    @GET("purse/withdrawBankList")
    Call<GetBankListResultClientResponse> getBankList(
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * The province, city and district ids are longs here, while the area and consignee methods use
     * int. Unlike updateBankInfo, no balancingBank.id field is sent.
     */
    @FormUrlEncoded
    @POST("purse/balancingBankSave")
    Call<GetBankInfoResultClientResponse> saveBankInfo(
            @Field("balancingBank.bankId") long bankId,
            @Field("balancingBank.name") String name,
            @Field("balancingBank.account") String account,
            @Field("balancingBank.branchName") String branchName,
            @Field("balancingBank.provinceId") long provinceId,
            @Field("balancingBank.cityId") long cityId,
            @Field("balancingBank.districtId") long districtId,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * It posts to the same path as saveBankInfo and adds balancingBank.id; the field names
     * otherwise match.
     */
    @FormUrlEncoded
    @POST("purse/balancingBankSave")
    Call<GetBankInfoResultClientResponse> updateBankInfo(
            @Field("balancingBank.id") long id,
            @Field("balancingBank.bankId") long bankId,
            @Field("balancingBank.name") String name,
            @Field("balancingBank.account") String account,
            @Field("balancingBank.branchName") String branchName,
            @Field("balancingBank.provinceId") long provinceId,
            @Field("balancingBank.cityId") long cityId,
            @Field("balancingBank.districtId") long districtId,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * Only the session pair is sent.
     */
    @GET("purse/balance")
    Call<GetWalletBalanceResultClientResponse> getWalletBalance(
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * It has the same parameter shape as the other code-request methods, on the pay/pwdModify
     * path.
     */
    @GET("pay/pwdModify/smsCodeGet")
    Call<GetRegResultResponse> getVerifyChangePayPwdSmsCode(
            @Query("mobile") String mobile,
            @Query("type") String type,
            @Query("channel") String channel,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * code is sent in the form body with the session pair.
     */
    @FormUrlEncoded
    @POST("pay/pwdModify/smsCodeValidate")
    Call<VerifyChangePwdCodeResultResponse> verifyChangePayPwdCode(
            @Field("code") String code,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * k and newPassword are form fields, and k is passed through as the caller supplies it.
     */
    @FormUrlEncoded
    @POST("pay/pwdModify/passwordReset")
    Call<EmptyResultClientResponse> changePayPwd(
            @Field("k") String k,
            @Field("newPassword") String newPassword,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * It uses the relative "partner/shop/saveAddress" path; saveShopAddress uses the root-based
     * form with the same field names in a different Java order. The two resolve to one URL only
     * when the base URL has no path.
     */
    @FormUrlEncoded
    @POST("partner/shop/saveAddress")
    Call<EmptyResultClientResponse> saveShopOfflineAddress(
            @Field("token") String token,
            @Field("uid") long uid,
            @Field("category") int category,
            @Field("address") String address);

    /**
     * It has the same wire fields as saveShopOfflineAddress; Java parameter order does not change
     * the body's field names.
     */
    @FormUrlEncoded
    @POST("/partner/shop/saveAddress")
    Call<EmptyResultClientResponse> saveShopAddress(
            @Field("address") String address,
            @Field("category") int category,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * client-type is sent with the session pair.
     */
    @GET("partner/shop/manageShop")
    Call<GetShopSettingsResultResponse> getShopSettingsInfo(
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("client-type") int client_type);

    /**
     * Each null String among logo, name, introduce, topBackgroundPic and wechatCard is omitted
     * from the body, whereas an empty string is sent as empty.
     */
    @FormUrlEncoded
    @POST("partner/shop/saveAttr")
    Call<EmptyResultClientResponse> saveShopSettings(
            @Field("token") String token,
            @Field("uid") long uid,
            @Field("client-type") int client_type,
            @Field("logo") String logo,
            @Field("name") String name,
            @Field("introduce") String introduce,
            @Field("topBackgroundPic") String topBackgroundPic,
            @Field("wechatCard") String wechatCard);

    @Multipart
    @POST("image/upload1")
    Observable<UploadImageResultClientResponse> errorText();

    /**
     * It takes no token or uid. channel is a String here, while os and versionCode are ints and
     * are always sent.
     */
    @GET("/appUpgrade/getLastVersion")
    Call<GetCheckUpdateResultClientResponse> checkUpdate(
            @Query("packageName") String packageName,
            @Query("versionCode") int versionCode,
            @Query("os") int os,
            @Query("channel") String channel);

    /**
     * stated is a primitive int and is always included.
     */
    @GET("/tinyshop/settledAmount")
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<SettleAccountGoods>>> getSettleAccountGoodsList(
            @Query("token") String token,
            @Query("uid") long uid,
            @Query("stated") int stated,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    /**
     * A null serialNumber is dropped from the query.
     */
    @GET("user/partner/partnerOrderDoSearch")
    Observable<GetBaseListResultClientResponse<SearchOrderRecordResult>> searchOrderRecord(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("serialNumber") String serialNumber,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * This is the deprecated overload of getOrderList. It is reached only when the fourth argument
     * is a long, as with userId; an int there resolves to the order/list method above.
     */
    @Deprecated
    @GET("user/partner/ajaxPartnerOrderDetails")
    Observable<GetBaseListResultClientResponse<GetOrderRecordListResult>> getOrderList(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("stated") int stated,
            @Query("userId") long userId,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * It has the same parameters as the deprecated getOrderList, on the agent/settledAmount path.
     */
    @GET("agent/settledAmount")
    Observable<GetBaseListResultClientResponse<GetOrderRecordListResult>> getOrderListV2(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("stated") int stated,
            @Query("userId") long userId,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * Only the session pair is sent.
     */
    @GET("agent/teams")
    Observable<GetBaseListResultClientResponse<GetMemberShopListResult>> getMemberShopList(
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * It is deprecated; getMemberListForShop returns the same GetMemberListResult type filtered by
     * shopId.
     */
    @GET("user/partner/ajaxMyMember")
    @Deprecated
    Observable<GetBaseListResultClientResponse<GetMemberListResult>> getMemberList(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * The member is identified by mUid, a separate query key from uid.
     */
    @GET("user/partner/memberView")
    Call<GetMemberResultClientResponse> getMemberInfo(
            @Query("mUid") long mUid,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * It uses userId instead of mUid and returns the same response type as getMemberInfo.
     */
    @GET("agent/agentDetail")
    Call<GetMemberResultClientResponse> getMemberInfoV2(
            @Query("userId") long userId,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * shopId and paging are always sent.
     */
    @GET("agent/teamAgents")
    Observable<GetBaseListResultClientResponse<GetMemberListResult>> getMemberListForShop(
            @Query("shopId") long shopId,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * Only the session pair is sent.
     */
    @GET("/app/message/shopDynamic")
    Observable<GetBaseListResultClientResponse<GetShopMessageResult>> getShopMessage(
            @Query("token") String token,
            @Query("uid") long uid);

    /**
     * Both relation and level ids are ints and are always sent.
     */
    @FormUrlEncoded
    @POST("agent/changeUserAgentRelation")
    Call<EmptyResultClientResponse> changeMemberAgentLevel(
            @Field("userAgentRelationId") int userAgentRelationId,
            @Field("userAgentLevelId") int userAgentLevelId,
            @Field("token") String token,
            @Field("uid") long uid);

    /**
     * category is a String here, where most category parameters in this interface are numeric. All
     * values go in the form body, and a null category or keyword is omitted.
     */
    @FormUrlEncoded
    @POST("/order/soldList")
    Observable<GetBaseListResultClientResponse<GetSoldOrderListResult>> getSoldOrderList(
            @Field("token") String token,
            @Field("uid") long uid,
            @Field("client-type") int clientType,
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("category") String category,
            @Field("keyword") String keyword,
            @Field("status") int status);

}
