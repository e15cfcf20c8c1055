/*
 * Static helpers that turn links and navigation requests into started screens, holding no state of
 * their own. String links are checked by isSupportedUrl and isShareUrl. openUrl parses a string
 * and passes the Uri to openUri, which sends tel links to a phone call, two routes of the custom
 * scheme to a browser or an image preview, and anything else to a VIEW intent that isWebUri may
 * pin to this app's package. Each go method builds an explicit Intent for one screen, stores its
 * arguments as extras under string keys, and starts it either plainly or for a result tied to the
 * caller's request code. Some go methods hand off to a static launcher on the target activity
 * instead.
 */
package com.m1248.android.vendor.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.model.BankInfo;
import com.m1248.android.vendor.model.ClientInfo;
import com.m1248.android.vendor.model.Express;
import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.model.GoodsDetailArgs;
import com.m1248.android.vendor.model.Income;
import com.m1248.android.vendor.model.Member;
import com.m1248.android.vendor.model.ShopMessage;
import com.m1248.android.vendor.model.TixianInfo;
import com.m1248.android.vendor.model.WithDraw;
import com.m1248.android.vendor.model.address.Consignee;
import com.m1248.android.vendor.model.message.Message;
import com.m1248.android.vendor.model.order.OrderGoods;
import com.m1248.android.vendor.model.order.Refund;
import com.m1248.android.vendor.model.settlementcenter.SettlementPayInfo;
import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.model.shop.Shop;
import com.m1248.android.vendor.model.shop.ShopTemplate;
import com.midatia.common.kit.util.InputUtils;

import java.util.ArrayList;

public class AppNavigator {
    /**
     * Reports true only for a tel link, or for the custom scheme with one of three host and path
     * pairs: image with /preview, webview with /show, or external_webview with /show. The share
     * route is not in this list; isShareUrl checks it separately. Null or empty input skips
     * parsing and returns false, and so does any exception thrown while reading the parts.
     */
    public static boolean isSupportedUrl(String url) {
        boolean b = false;
        try {
            if (!TextUtils.isEmpty(url)) {
                final Uri uri = Uri.parse(url);
                // A string without a scheme gives a null getScheme(), so this call throws; the
                // catch below turns that into a false result rather than a crash.
                if (uri.getScheme().equals("tel")) {
                    b = true;
                } else if (uri.getScheme().equals("mobile1248")) {
                    // Host and path must both match exactly, case included, because String.equals
                    // is used; for example the image host with path /show matches none of the
                    // branches.
                    if (uri.getHost().equals("image") && uri.getPath().equals("/preview")) {
                        b = true;
                    } else if (uri.getHost().equals("webview") && uri.getPath().equals("/show")) {
                        b = true;
                    } else if (uri.getHost().equals("external_webview") && uri.getPath().equals("/show")) {
                        b = true;
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // b is set only on a matched branch, so empty input, an unmatched route and a caught
        // exception all end here as false.
        return b;
    }

    /**
     * The scheme, host and path must all match, and the checks stop at the first mismatch. The
     * caller has to pass a non-null Uri; this method has no catch of its own, unlike isShareUrl.
     */
    public static boolean isShareUri(Uri uri) {
        return uri.getScheme().equals("mobile1248") && uri.getHost().equals("share") && uri.getPath().equals("/content");
    }

    /**
     * Wraps isShareUri for raw strings: empty input and any exception from parsing or from the
     * part checks both give false.
     */
    public static boolean isShareUrl(String url) {
        boolean b = false;
        try {
            if (!TextUtils.isEmpty(url)) {
                b = isShareUri(Uri.parse(url));
            }
        } catch (Exception e) {
        }
        return b;
    }


    /**
     * Does nothing for a null or empty string. ActivityNotFoundException is a RuntimeException, so
     * it has to be caught before the general Exception, and in that case only a stack trace is
     * logged. Every other failure from openUri, such as bad JSON or a non-numeric index in an
     * image preview link, is logged and also shows a short toast.
     */
    public static void openUrl(Context context, String url) {
        try {
            if (!TextUtils.isEmpty(url)) openUri(context, Uri.parse(url));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            Application.showToastShort("不支持的操作~");
        }
    }


    /**
     * Branches are tried in order, and the last one takes everything unmatched. That includes http
     * and https links, the webview and share routes of the custom scheme, and any other scheme.
     * Only openUrl calls this, so any exception thrown here ends up in its handlers.
     */
    private static void openUri(Context context, Uri uri) {
        if (uri.getScheme().equals("tel")) {
            String phoneNum = uri.getPath();
            // For example "tel:10086" leaves getPath() empty, and the substring after the four
            // characters of "tel:" yields "10086".
            if (TextUtils.isEmpty(uri.getPath())) {
                // An opaque tel URI has no path component, so getPath() is empty and the number
                // comes from the raw string instead, after the scheme and its colon.
                phoneNum = uri.toString().substring("tel:".length());
            }
            InputUtils.callPhone(context, phoneNum);
        } else if (uri.getScheme().equals("mobile1248") && uri.getHost().equals("external_webview") && uri.getPath().equals("/show")) {
            // getQueryParameter returns the percent-decoded value of the url parameter, or null
            // when the link has none; that value is handed to the browser helper unchanged.
            String url = uri.getQueryParameter("url");
            InputUtils.openBrowser(context, url);
        } else if (uri.getScheme().equals("mobile1248") && uri.getHost().equals("image") && uri.getPath().equals("/preview")) {
            // The urls parameter has to be a JSON array of strings. For example
            // urls=["a.jpg","b.jpg"] with currentIndex=1 opens a preview of two images at the
            // second one. Gson returns null when the parameter is absent, and malformed JSON
            // throws, which openUrl reports with a toast.
            String urlsStr = uri.getQueryParameter("urls");
            String[] urls = new Gson().fromJson(urlsStr, new TypeToken<String[]>() {
            }.getType());
            String currentIndexStr = uri.getQueryParameter("currentIndex");
            // A null or empty array skips the preview without any message, and in that case
            // currentIndex is never parsed.
            if (urls != null && urls.length > 0) {
                // currentIndex must be a decimal integer; a missing or non-numeric value makes
                // parseInt throw NumberFormatException, which reaches openUrl's general handler.
                ImagePreviewActivity.showImage(context, urls, Integer.parseInt(currentIndexStr));
            }
        } else {
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            // With setPackage, only this app's own activities can resolve the intent. If none
            // declares a matching filter, startActivity throws ActivityNotFoundException, which
            // openUrl only logs. Links that isWebUri rejects are left to whatever app the system
            // resolves.
            if (isWebUri(uri)) {
                i.setPackage(context.getPackageName());
            }
            context.startActivity(i);
        }
    }


    // True for links that should be handled inside this app: own web hosts or the app scheme.
    static boolean isWebUri(Uri uri) {
        // The conditional operator binds looser than ||, so the http and https test decides which
        // side applies. For those schemes only the three listed hosts count, compared exactly; any
        // other scheme counts only if it is the custom one, whatever its host and path. For
        // example an https link to the second listed host gives true, an https link to another
        // host gives false, and a tel link gives false.
        return uri.getScheme().equals("http") || uri.getScheme().equals("https") ? (uri.getHost().equals("m.shop.example")
                || uri.getHost().equals("m.shop-cn.example") || uri.getHost().equals("www.shop.example")) : uri.getScheme().equals("mobile1248");
    }

    /**
     * The text goes under key_data. The edited screen's result comes back through the calling
     * activity's onActivityResult with the same requestCode, as for every startActivityForResult
     * helper here.
     */
    public static void goConsignmentEditSlogan(Activity activity, String data, int requestCode) {
        Intent i = new Intent(activity, ConsignmentEditSloganActivity.class);
        i.putExtra("key_data", data);
        activity.startActivityForResult(i, requestCode);
    }


    public static void goAbout(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    public static void goEditNickname(Context context) {
        context.startActivity(new Intent(context, EditNicknameActivity.class));
    }

    public static void goEditGender(Context context) {
        context.startActivity(new Intent(context, EditGenderActivity.class));
    }

    public static void goUserCenter(Context context) {
        context.startActivity(new Intent(context, UserCenterActivity.class));
    }

    /**
     * putExtra accepts the Goods object only because the model is Serializable or Parcelable; the
     * same holds for every model passed as an extra below.
     */
    public static void goConsignmentSettings(Activity activity, Goods data, int requestCode) {
        Intent i = new Intent(activity, ConsignmentSettingsActivity.class);
        i.putExtra("key_data", data);
        activity.startActivityForResult(i, requestCode);
    }

    /**
     * Opens the same screen as goApplyForShop, but started for a result and without key_next, so
     * that extra is absent here rather than false.
     */
    public static void goApplyForShopForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ApplyForShopActivity.class), requestCode);
    }

    /**
     * key_next carries the flag; this variant returns no result to the caller.
     */
    public static void goApplyForShop(Activity activity, boolean next) {
        Intent i = new Intent(activity, ApplyForShopActivity.class);
        i.putExtra("key_next", next);
        activity.startActivity(i);
    }

    public static void goAccountBalance(Context context) {
        context.startActivity(new Intent(context, AccountBalanceActivity.class));
    }

    /**
     * The partner shop goes under key_shop.
     */
    public static void goShopMe(Context context, PartnerShop data) {
        Intent i = new Intent(context, ShopMeActivity.class);
        i.putExtra("key_shop", data);
        context.startActivity(i);
    }

    /**
     * The int type travels under key_type.
     */
    public static void goSettleAccountGoodsList(Context context, int type) {
        Intent i = new Intent(context, SettleAccountGoodsListActivity.class);
        i.putExtra("key_type", type);
        context.startActivity(i);
    }

    public static void goWithdrawRecordList(Context context) {
        context.startActivity(new Intent(context, WithdrawRecordListActivity.class));
    }

    /**
     * Passes the given BankInfo under key_bank and expects a result keyed by requestCode.
     */
    public static void goSelectBank(Activity activity, BankInfo bi, int requestCode) {
        Intent i = new Intent(activity, SelectBankActivity.class);
        i.putExtra("key_bank", bi);
        activity.startActivityForResult(i, requestCode);
    }

    /**
     * Carries no extras; the chosen account, if any, comes back only through the result for
     * requestCode.
     */
    public static void goTixianWalletChooseAccount(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, TixianWalletChooseAccountActivity.class), requestCode);
    }

    /**
     * The keys do not follow the parameter names: mode goes under key_type, assets under key_money
     * as a long, and accountNo under key_name. The receiving screen must read those keys with
     * matching types, for example getLongExtra for key_money.
     */
    public static void goTixianWalletStep2(Activity activity, BankInfo info, int mode, long assets, String accountNo, int requestCode) {
        Intent i = new Intent(activity, TixianWalletStep2Activity.class);
        i.putExtra("key_info", info);
        i.putExtra("key_type", mode);
        i.putExtra("key_money", assets);
        i.putExtra("key_name", accountNo);
        activity.startActivityForResult(i, requestCode);
    }

    /**
     * Started for a result with no extras at all.
     */
    public static void goTixianWallet(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, TiXianWalletActivity.class), requestCode);
    }

    /**
     * Unlike most helpers here, the key is the bare name data, without the key_ prefix.
     */
    public static void goTixianResult(Context context, TixianInfo data) {
        Intent i = new Intent(context, TixianResultActivity.class);
        i.putExtra("data", data);
        context.startActivity(i);
    }

    public static void goFinance(Context context) {
        context.startActivity(new Intent(context, FinanceActivity.class));
    }

    public static void goSearchOrderRecord(Context context) {
        context.startActivity(new Intent(context, SearchOrderRecordActivity.class));
    }

    /**
     * The extras for this screen are chosen inside its own static launcher, not here.
     */
    public static void goOrderRecordList(Context context, long memberId) {
        OrderRecordListActivity.goOrderRecordList(context, memberId);
    }

    public static void goMemberDetail(Context context, Member m) {
        Intent i = new Intent(context, MemberDetailActivity.class);
        i.putExtra("key_m", m);
        context.startActivity(i);
    }

    public static void goInviteShare(Context context) {
        context.startActivity(new Intent(context, InviteShareActivity.class));
    }

    /**
     * This short form calls the same launcher as goLogisticsDetailFull. The id takes the code
     * position, codeIsLast4 is forced to true, and the company name is null.
     */
    public static void goLogisticsDetail(Context context, String expressCorpId) {
        LogisticsDetailActivity.goLogisticsDetail(context, expressCorpId, true, null);
    }


    public static void goLogisticsDetailFull(Context context, String expressCode, boolean codeIsLast4, String expressCorpName) {
        LogisticsDetailActivity.goLogisticsDetail(context, expressCode, codeIsLast4, expressCorpName);
    }

    /**
     * Starting from the fragment routes the result to the fragment's own onActivityResult.
     * fragment.getContext() is null until the fragment is attached, so call this only while it is
     * attached.
     */
    public static void goHandleRefundFromFragment(Fragment fragment, String id, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), HandleRefundActivity.class);
        intent.putExtra("key_id", id);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The Activity counterpart of the fragment variant; the refund id goes under key_id as a
     * String.
     */
    public static void goHandleRefund(Activity activity, String id, int requestCode) {
        Intent intent = new Intent(activity, HandleRefundActivity.class);
        intent.putExtra("key_id", id);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Both DeliverGoods helpers call one launcher overloaded on Activity and Fragment, so the
     * result goes back to whichever object started it.
     */
    public static void goDeliverGoods(Activity activity, String orderId, int requestCode) {
        DeliverGoodsActivity.goDeliverGoods(activity, orderId, requestCode);
    }

    public static void goDeliverGoodsFromFragment(Fragment fragment, String orderId, int requestCode) {
        DeliverGoodsActivity.goDeliverGoods(fragment, orderId, requestCode);
    }

    /**
     * Here key_id holds a long, while the refund helpers store a String under the same name; each
     * target screen reads its own type.
     */
    public static void goShopDetail(Context context, long shopId) {
        Intent i = new Intent(context, ShopDetailActivity.class);
        i.putExtra("key_id", shopId);
        context.startActivity(i);
    }

    public static void goPublishComment(Fragment fragment, OrderGoods orderGoods, int requestCode) {
        PublishCommentActivity.goPublishComment(fragment, orderGoods, requestCode);
    }

    public static void goMessagePaybackList(Context context) {
        context.startActivity(new Intent(context, MessagePaybackListActivity.class));
    }

    /**
     * Two overloads of the same launcher pick the message list either by category id or by a
     * ShopMessage.
     */
    public static void goMessageList(Activity activity, int categoryId, int requestCode) {
        MessageListActivity.getMessageList(activity, categoryId, requestCode);
    }

    public static void goMessageListForShopMessage(Activity activity, ShopMessage shopMessage, int requestCode) {
        MessageListActivity.getMessageList(activity, shopMessage, requestCode);
    }

    public static void goMessageCenter(Context context) {
        context.startActivity(new Intent(context, MessageCenterActivity.class));
    }

    /**
     * The three GoodsDetail helpers share one argument object. Only the Context variant passes
     * isNewTask instead of a request code, and it returns no result.
     */
    public static void goGoodsDetail(Activity activity, GoodsDetailArgs args, int requestCode) {
        GoodsDetailActivity.goDetail(activity, args, requestCode);
    }

    public static void goGoodsDetailFromFragment(Fragment fragment, GoodsDetailArgs args, int requestCode) {
        GoodsDetailActivity.goDetail(fragment, args, requestCode);
    }

    public static void goGoodsDetailFromContext(Context context, GoodsDetailArgs args, boolean isNewTask) {
        GoodsDetailActivity.goDetail(context, args, isNewTask);
    }

    public static void goMyWholesaleOrderList(Context context) {
        Intent intent = new Intent(context, MyWholesaleOrderListActivity.class);
        context.startActivity(intent);
    }

    public static void goGoodsManager(Context context) {
        Intent intent = new Intent(context, GoodsManagerActivity.class);
        context.startActivity(intent);
    }

    public static void goConsignmentList(Context context) {
        Intent intent = new Intent(context, ConsignmentListActivity.class);
        context.startActivity(intent);
    }

    public static void goSoldOrderList(Context context) {
        SoldOrderListActivity.goOrderList(context);
    }

    public static void goMemberList(Context context) {
        Intent intent = new Intent(context, MemberListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The shop goes under the short key kd.
     */
    public static void goMemberList4Shop(Context context, Shop data) {
        Intent intent = new Intent(context, MemberList4ShopActivity.class);
        intent.putExtra("kd", data);
        context.startActivity(intent);
    }

    public static void goShopSettings(Context context) {
        Intent intent = new Intent(context, ShopSettingsActivity.class);
        context.startActivity(intent);
    }

    public static void goClientList(Context context) {
        Intent intent = new Intent(context, ClientListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both result variants set key_s to true, while goClientList leaves it unset; a caller that
     * wants the list's result should use one of these two.
     */
    public static void goClientListForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ClientListActivity.class);
        intent.putExtra("key_s", true);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void goClientListFromFragment(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ClientListActivity.class);
        intent.putExtra("key_s", true);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the statistics screen on tab 1, the value passed by default.
     */
    public static void goShopDataStatistics(Context context) {
        goShopDataStatisticsTab(context, 1);
    }

    public static void goShopDataStatisticsTab(Context context, int tab) {
        Intent intent = new Intent(context, ShopDataStatisticsActivity.class);
        intent.putExtra("key_tab", tab);
        context.startActivity(intent);
    }

    /**
     * Does the same start as goSignIn and adds key_exit set to true. Both add
     * FLAG_ACTIVITY_BROUGHT_TO_FRONT and wait for a result.
     */
    public static void goSignInExit(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SignInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("key_exit", true);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void goSignIn(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SignInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The boolean goes under key_change and is read by the one screen for both of its uses.
     */
    public static void goForgetPwd(Context context, boolean change) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        intent.putExtra("key_change", change);
        context.startActivity(intent);
    }

    public static void goPayPwd(Context context) {
        Intent intent = new Intent(context, PayPwdActivity.class);
        context.startActivity(intent);
    }

    /**
     * This key uses the intent_key_ prefix instead of key_.
     */
    public static void goPayPwd2(Activity activity, String key, int requestCode) {
        Intent intent = new Intent(activity, PayPwdActivity2.class);
        intent.putExtra("intent_key_k", key);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void goSignUp(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SignUpActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void goWebView(Context context, String title, String url) {
        SimpleWebViewActivity.goWebView(context, title, url);
    }

    /**
     * The contract page is a fixed http address opened through goWebView with the caller's title.
     */
    public static void goContract(Context context, String title) {
        goWebView(context, title, "http://m.shop.example/user/contract");
    }

    public static void goBindMobile(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, BindMobileActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * from_sign has no key_ prefix; goBindMobile leaves it unset.
     */
    public static void goBindMobileFromSign(Activity activity, boolean fromSign, int requestCode) {
        Intent intent = new Intent(activity, BindMobileActivity.class);
        intent.putExtra("from_sign", fromSign);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Builds the intent from fragment.getActivity(), which is null while the fragment is detached,
     * and starts it from the fragment so the result returns there.
     */
    public static void goBindMobileFromFragment(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), BindMobileActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Three AddressEdit helpers reach one screen: one with no extra, one with key_def, and one
     * with an existing Consignee under key_consignee.
     */
    public static void goAddressEdit(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddressEditActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void goAddressEditDefault(Activity activity, boolean isDefault, int requestCode) {
        Intent intent = new Intent(activity, AddressEditActivity.class);
        intent.putExtra("key_def", isDefault);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void goAddressEditWithConsignee(Activity activity, Consignee consignee, int requestCode) {
        Intent intent = new Intent(activity, AddressEditActivity.class);
        intent.putExtra("key_consignee", consignee);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The list screen receives the current selection under the same key_consignee key that
     * goAddressEditWithConsignee uses.
     */
    public static void goAddressList(Activity activity, Consignee selected, int requestCode) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.putExtra("key_consignee", selected);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void goSettings(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    public static void goSettingsSecurity(Context context) {
        Intent intent = new Intent(context, SettingsSecurityActivity.class);
        context.startActivity(intent);
    }


    public static void goMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * The client goes under key_u and the screen is started for a result.
     */
    public static void goClientInfo(Activity activity, ClientInfo data, int requestCode) {
        Intent i = new Intent(activity, ClientInfoActivity.class);
        i.putExtra("key_u", data);
        activity.startActivityForResult(i, requestCode);
    }

    /**
     * categoryId, type and shopId go straight to the list screen's launcher, which decides the
     * extras.
     */
    public static void goOrderList(Context context, int categoryId, int type, long shopId) {
        OrderListActivity.goOrderList(context, categoryId, type, shopId);
    }

    /**
     * The four WholesaleProductDetail helpers each set exactly one of key_id, key_out_id, key_id_2
     * and key_out_id_2, so the method chosen decides which key the screen gets; the first two are
     * marked deprecated.
     */
    @Deprecated
    public static void goWholesaleProductDetail(Context context, long id) {
        Intent intent = new Intent(context, WholesaleProductDetailActivity.class);
        intent.putExtra("key_id", id);
        context.startActivity(intent);
    }

    @Deprecated
    public static void goWholesaleProductDetailOutId(Context context, long outId) {
        Intent intent = new Intent(context, WholesaleProductDetailActivity.class);
        intent.putExtra("key_out_id", outId);
        context.startActivity(intent);
    }

    public static void goWholesaleProductDetailId2(Context context, long id) {
        Intent intent = new Intent(context, WholesaleProductDetailActivity.class);
        intent.putExtra("key_id_2", id);
        context.startActivity(intent);
    }

    public static void goWholesaleProductDetailOutId2(Context context, long outId) {
        Intent intent = new Intent(context, WholesaleProductDetailActivity.class);
        intent.putExtra("key_out_id_2", outId);
        context.startActivity(intent);
    }

    /**
     * Team detail is opened either by tid under key_tid or, in the next helper, by outTid under
     * key_out_tid.
     */
    public static void goWholesaleTeamDetail(Context context, long tid) {
        Intent intent = new Intent(context, WholesaleTeamDetailActivity.class);
        intent.putExtra("key_tid", tid);
        context.startActivity(intent);
    }

    public static void goWholesaleTeamDetailOutTid(Context context, long outTid) {
        Intent intent = new Intent(context, WholesaleTeamDetailActivity.class);
        intent.putExtra("key_out_tid", outTid);
        context.startActivity(intent);
    }


    /**
     * The info id goes under key_id as a long.
     */
    public static void goWholesaleInfoDetail(Context context, long infoId) {
        Intent intent = new Intent(context, WholesaleInfoDetailActivity.class);
        intent.putExtra("key_id", infoId);
        context.startActivity(intent);
    }

    public static void goWholesaleList(Context context) {
        Intent intent = new Intent(context, WholesaleListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The plain variant and the result variant both pass the pay info under key_spi; only the
     * second expects a result.
     */
    public static void goSettlementPayResult(Context context, SettlementPayInfo info) {
        Intent intent = new Intent(context, SettlementPayResultActivity.class);
        intent.putExtra("key_spi", info);
        context.startActivity(intent);
    }

    public static void goSettlementPayResultForResult(Activity activity, SettlementPayInfo info, int requestCode) {
        Intent intent = new Intent(activity, SettlementPayResultActivity.class);
        intent.putExtra("key_spi", info);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void goSettlementPay(Activity activity, SettlementPayInfo info, int requestCode) {
        Intent intent = new Intent(activity, SettlementPayActivity.class);
        intent.putExtra("key_spi", info);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The three SettlementCenter helpers put different key sets into the same screen: a product
     * and SKU pair, a team id, or cart and SKU id strings. The quantity travels under
     * key_groupbuying_num as a long in both wholesale forms.
     */
    public static void goSettlementCenterWholesale(Activity activity, long wholesalePid, long wholesaleSkuId, long quantity, int requestCode) {
        Intent intent = new Intent(activity, SettlementCenterActivity.class);
        intent.putExtra("key_wholesale_pid", wholesalePid);
        intent.putExtra("key_wholesale_sku_id", wholesaleSkuId);
        intent.putExtra("key_groupbuying_num", quantity);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void goSettlementCenterWholesaleTid(Activity activity, long tid, long quantity, int requestCode) {
        Intent intent = new Intent(activity, SettlementCenterActivity.class);
        intent.putExtra("key_wholesale_tid", tid);
        intent.putExtra("key_groupbuying_num", quantity);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Cart ids and selected SKU ids go as strings, and this variant starts the screen plainly, so
     * no result returns.
     */
    public static void goSettlementCenterCart(Context context, String cartIds, String selectedSkuIds) {
        Intent intent = new Intent(context, SettlementCenterActivity.class);
        intent.putExtra("cart_ids", cartIds);
        intent.putExtra("key_sku_id", selectedSkuIds);
        context.startActivity(intent);
    }

    /**
     * The three step helpers differ only in the step number they pass to one launcher, 1, 2 or 3,
     * along with the same shop.
     */
    public static void goShopInputInfoStep1(Activity context, PartnerShop shop, int requestCode) {
        ShopInputInfoActivity.goInputInfo(context, shop, 1, requestCode);
    }

    public static void goShopInputInfoStep2(Activity context, PartnerShop shop, int requestCode) {
        ShopInputInfoActivity.goInputInfo(context, shop, 2, requestCode);
    }

    public static void goShopInputInfoStep3(Activity context, PartnerShop shop, int requestCode) {
        ShopInputInfoActivity.goInputInfo(context, shop, 3, requestCode);
    }

    /**
     * The shop goes under key_data, the same key the QR code helper uses.
     */
    public static void goShopWechatCode(Activity context, PartnerShop shop, int requestCode) {
        Intent intent = new Intent(context, ShopWechatCodeActivity.class);
        intent.putExtra("key_data", shop);
        context.startActivityForResult(intent, requestCode);
    }

    public static void goShopQRCode(Activity context, PartnerShop shop, int requestCode) {
        Intent intent = new Intent(context, ShopQRCodeActivity.class);
        intent.putExtra("key_data", shop);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Extras are typed: key_ratio is stored as a float and key_size as an int, so the crop screen
     * has to read them with getFloatExtra and getIntExtra. Bundle returns the default value when a
     * key is read as another type.
     */
    public static void goPhotoCrop(Activity context, String path, float ratio, int size, int requestCode) {
        Intent intent = new Intent(context, PhotoCropActivityV2.class);
        intent.putExtra("key_path", path);
        intent.putExtra("key_ratio", ratio);
        intent.putExtra("key_size", size);
        context.startActivityForResult(intent, requestCode);
    }

    public static void goWholesaleRepayment(Context context) {
        Intent intent = new Intent(context, WholesaleRepaymentActivity.class);
        context.startActivity(intent);
    }

    /**
     * The new-goods helpers put no id. The edit helpers add the goods id under key_id as a long.
     */
    public static void goGoodsPublishFromFragment(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), GoodsPublishActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void goGoodsPublish(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, GoodsPublishActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The fragment variants build the intent from getActivity() and start it from the fragment so
     * the result returns there.
     */
    public static void goGoodsPublishEditFromFragment(Fragment fragment, long id, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), GoodsPublishActivity.class);
        intent.putExtra("key_id", id);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void goGoodsPublishEdit(Activity activity, long id, int requestCode) {
        Intent intent = new Intent(activity, GoodsPublishActivity.class);
        intent.putExtra("key_id", id);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void goGoodsSort(Context context) {
        Intent intent = new Intent(context, GoodsSortActivity.class);
        context.startActivity(intent);
    }

    public static void goSelectProxyGoodsList(Context context) {
        Intent intent = new Intent(context, SelectProxyGoodsListActivity.class);
        context.startActivity(intent);
    }

    public static void goProxyMarket(Context context) {
        Intent intent = new Intent(context, ProxyMarketActivityV2.class);
        context.startActivity(intent);
    }

    /**
     * The four OrderDetail helpers call overloads of one launcher; only this variant passes
     * updateBtnStatus.
     */
    public static void goOrderDetailFromFragment(Fragment fragment, String orderId, int requestCode) {
        OrderDetailActivity.goOrderDetail(fragment, orderId, requestCode);
    }

    public static void goOrderDetailFromFragmentFlag(Fragment fragment, String orderId, boolean updateBtnStatus, int requestCode) {
        OrderDetailActivity.goOrderDetail(fragment, orderId, updateBtnStatus, requestCode);
    }

    public static void goOrderDetailForResult(Activity activity, String orderId, int requestCode) {
        OrderDetailActivity.goOrderDetail(activity, orderId, requestCode);
    }

    public static void goOrderDetail(Context context, String orderId) {
        OrderDetailActivity.goOrderDetail(context, orderId);
    }

    /**
     * goodsCategory travels under key_type.
     */
    public static void goSearchSoldOrderList(Context context, int goodsCategory) {
        Intent intent = new Intent(context, SearchSoldOrderListActivity.class);
        intent.putExtra("key_type", goodsCategory);
        context.startActivity(intent);
    }

    /**
     * The ArrayList goes through the Serializable overload, so every Express in it must be
     * Serializable too, or writing the extras fails.
     */
    public static void goSelectExpress(Activity activity, ArrayList<Express> selected, int requestCode) {
        Intent intent = new Intent(activity, SelectExpressActivity.class);
        intent.putExtra("key_list", selected);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The order id, price and category go to the screen's own launcher, which builds the intent.
     */
    public static void goRefundWaiting(Activity activity, String orderId,
                                       long goodsPrice, int goodsCategory, int requestCode) {
        RefundWaitingActivity.goRefundWaiting(activity, orderId, goodsPrice, goodsCategory, requestCode);
    }

    /**
     * Both refund detail helpers share key_price, key_os and key_pay_type, with goodsCategory
     * under key_os. This one sends the pid as a long under key_pid, and the next sends a whole
     * Refund under key_refund.
     */
    public static void goRefundDetailById(Activity activity, long pid, long goodsPrice, int goodsCategory, int payType, int requestCode) {
        Intent intent = new Intent(activity, RefundDetailActivity.class);
        intent.putExtra("key_pid", pid);
        intent.putExtra("key_price", goodsPrice);
        intent.putExtra("key_os", goodsCategory);
        intent.putExtra("key_pay_type", payType);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void goRefundDetail(Activity activity, Refund refund, long goodsPrice, int goodsCategory, int payType, int requestCode) {
        Intent intent = new Intent(activity, RefundDetailActivity.class);
        intent.putExtra("key_refund", refund);
        intent.putExtra("key_os", goodsCategory);
        intent.putExtra("key_price", goodsPrice);
        intent.putExtra("key_pay_type", payType);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void goPublishCommentSuccess(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PublishCommentSuccessActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void goRefundList(Context context) {
        Intent intent = new Intent(context, RefundListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The shop goes under key_data.
     */
    public static void goShopTemplateList(Activity activity, PartnerShop shop, int requestCode) {
        Intent intent = new Intent(activity, ShopTemplateListActivity.class);
        intent.putExtra("key_data", shop);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The template screen receives the shop, the template to show and the current one, under
     * key_shop, key_data and key_current.
     */
    public static void goShopTemplateInfo(Activity activity, PartnerShop shop, ShopTemplate data, ShopTemplate current, int requestCode) {
        Intent intent = new Intent(activity, ShopTemplateInfoActivityV2.class);
        intent.putExtra("key_shop", shop);
        intent.putExtra("key_data", data);
        intent.putExtra("key_current", current);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The currently selected background URL goes under key_url and may be any string the caller
     * holds.
     */
    public static void goShopTemplateTopBgList(Activity activity, String currentSelectedUrl, int requestCode) {
        Intent intent = new Intent(activity, ShopTemplateTopBgListActivity.class);
        intent.putExtra("key_url", currentSelectedUrl);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Puts the source id, the goods arguments and the putaway flag under key_from, key_args and
     * key_showputaway.
     */
    public static void goNoteList(Activity activity, int from, GoodsDetailArgs args, boolean showPutaway, int requestCode) {
        Intent intent = new Intent(activity, NoteListActivity.class);
        intent.putExtra("key_from", from);
        intent.putExtra("key_args", args);
        intent.putExtra("key_showputaway", showPutaway);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Both group helpers use key names unlike their parameters: wholesalePid under key_info_id,
     * wholesaleSkuId under key_id and tid under key_psid. The two differ only in the target
     * screen.
     */
    public static void goGroupBuyingDetail(Fragment fragment, long wholesalePid, long wholesaleSkuId,
                                           long tid, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), GroupBuyingDetailActivity.class);
        intent.putExtra("key_info_id", wholesalePid);
        intent.putExtra("key_id", wholesaleSkuId);
        intent.putExtra("key_psid", tid);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void goGrouponDetail(Fragment fragment, long wholesalePid, long wholesaleSkuId,
                                       long tid, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), GrouponDetailActivity.class);
        intent.putExtra("key_info_id", wholesalePid);
        intent.putExtra("key_id", wholesaleSkuId);
        intent.putExtra("key_psid", tid);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void goInputKeyword(Context context) {
        Intent intent = new Intent(context, InputKeywordActivity.class);
        context.startActivity(intent);
    }

    public static void goMessageShopList(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MessageShopListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    public static void goIncomeDetailPager(Context context) {
        Intent intent = new Intent(context, IncomeDetailPagerActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only this variant sets key_4_withdraw to true; goIncomeDetailPager leaves it absent.
     */
    public static void goIncomeDetailPagerWithdraw(Context context) {
        Intent intent = new Intent(context, IncomeDetailPagerActivity.class);
        intent.putExtra("key_4_withdraw", true);
        context.startActivity(intent);
    }

    /**
     * One detail screen is fed either a WithDraw under key_withdraw or, in the next helper, an
     * Income under key_income.
     */
    public static void goIncomeDetailInfoWithdraw(Context context, WithDraw withDraw) {
        Intent intent = new Intent(context, IncomeDetailInfoActivity.class);
        intent.putExtra("key_withdraw", withDraw);
        context.startActivity(intent);
    }

    public static void goIncomeDetailInfo(Context context, Income income) {
        Intent intent = new Intent(context, IncomeDetailInfoActivity.class);
        intent.putExtra("key_income", income);
        context.startActivity(intent);
    }

    public static void goIncomePagerDesc(Context context) {
        Intent intent = new Intent(context, IncomePagerDescActivity.class);
        context.startActivity(intent);
    }

    /**
     * Takes an Activity yet starts the screen plainly, so no result comes back.
     */
    public static void goMaterialList(Activity activity) {
        Intent intent = new Intent(activity, MaterialListActivity.class);
        activity.startActivity(intent);
    }


    /**
     * The category id goes under key_ctg and the Message under key_msg.
     */
    public static void goCustomMessageDetail(Context context, Message message, int categoryId) {
        Intent intent = new Intent(context, CustomMessageDetailActivity.class);
        intent.putExtra("key_ctg", categoryId);
        intent.putExtra("key_msg", message);
        context.startActivity(intent);
    }
}
