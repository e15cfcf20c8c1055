package com.m1248.android.vendor.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Backend stand-in: the endpoints of this area (see each route's comment). */
final class WalletRoutes {

    /** Income types of the app (IncomeDetailListAdapter, SettleAccountGoodsListAdapter): self-run and proxy goods. */
    static final int TYPE_SELF = 30;
    static final int TYPE_PROXY = 40;

    private WalletRoutes() {
    }

    static void register(Map<String, VendorServer.Handler> routes, final VendorServer server) {
        final VendorStore store = server.store();
        // getWalletBalance: token, uid -> GetWalletBalanceResult (balance in cents)
        routes.put("purse/balance", req -> {
            JsonObject r = new JsonObject();
            r.addProperty("balance", store.part(WalletBook.class).balance(req.user().id));
            return r;
        });
        // getSettleAccountGoodsList: stated (10 paid or shipped, not settled; 20 settled = completed), pageNumber,
        // pageSize, token, uid -> page of SettleAccountGoods, one per sold item
        routes.put("tinyshop/settledAmount", req -> {
            int stated = req.getInt("stated", 10);
            List<JsonObject> rows = new ArrayList<>();
            for (OrderBook.Order o : soldOrders(store, req.user())) {
                if (stated == 20 ? o.status != 40 : o.status != 20 && o.status != 30) {
                    continue;
                }
                for (OrderBook.Item i : o.orderProducts) {
                    JsonObject g = new JsonObject();
                    g.addProperty("serialNumber", o.serialNumber);
                    g.addProperty("title", i.title);
                    g.addProperty("thumbnail", i.thumbnail);
                    g.addProperty("createTime", o.createTime);
                    g.addProperty("price", i.price);
                    g.addProperty("rewardAmount", i.amount);
                    g.addProperty("stated", stated);
                    g.addProperty("type", type(o));
                    rows.add(g);
                }
            }
            return VendorServer.page(rows, req);
        });
        // getIncomeDetailList / getIncomeDetailListAll: type (30 self-run, 40 proxy, 50 reward; none for all),
        // pageNumber, pageSize, token, uid -> page of Income, one per settled (completed) order
        routes.put("tinyshop/ajaxPartnerOrderGainBalanceList", req -> {
            int type = req.getInt("type", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (OrderBook.Order o : soldOrders(store, req.user())) {
                if (o.status != 40 || type > 0 && type != type(o)) {
                    continue;
                }
                JsonObject i = new JsonObject();
                i.addProperty("id", o.id);
                i.addProperty("orderId", o.id);
                i.addProperty("serialNumber", o.serialNumber);
                i.addProperty("type", type(o));
                i.addProperty("channel", o.channel);
                i.addProperty("rewardAmount", itemsAmount(o));
                i.addProperty("stated", 20);
                i.addProperty("createTime", o.createTime);
                i.addProperty("statTime", o.updateTime);
                i.addProperty("isDetailButtonShow", true);
                rows.add(i);
            }
            return VendorServer.page(rows, req);
        });
        // getAccountBalance: pageNumber, pageSize, token, uid -> page of AccountBalance, the shop's sales (paid orders)
        // by day, newest first; totalFee is all sales to date
        routes.put("tinyshop/feeStatisticsLabel", req -> {
            Map<String, JsonObject> days = new TreeMap<>(Collections.reverseOrder());
            long total = 0;
            for (OrderBook.Order o : soldOrders(store, req.user())) {
                if (o.status < 20 || o.status > 40) {
                    continue;
                }
                String day = o.createTime.substring(0, 10);
                JsonObject d = days.get(day);
                if (d == null) {
                    d = new JsonObject();
                    d.addProperty("daySelfFee", 0);
                    d.addProperty("dayAffiliateFee", 0);
                    d.addProperty("statedTime", day);
                    d.addProperty("createTime", day + " 00:00:00");
                    days.put(day, d);
                }
                String field = type(o) == TYPE_PROXY ? "dayAffiliateFee" : "daySelfFee";
                d.addProperty(field, d.get(field).getAsLong() + itemsAmount(o));
                total += itemsAmount(o);
            }
            for (JsonObject d : days.values()) {
                d.addProperty("totalFee", total);
            }
            return VendorServer.page(new ArrayList<>(days.values()), req);
        });
        // getWithdrawInfo: token, uid -> GetWithdrawInfoResult (balance, amountLowerLimit, balancingBank)
        routes.put("purse/withdraw", req -> {
            VendorStore.User u = req.user();
            VendorStore.Partner p = store.partnerOf(u.id);
            JsonObject r = new JsonObject();
            r.addProperty("balance", store.part(WalletBook.class).balance(u.id));
            r.addProperty("amountLowerLimit", p == null ? 0 : p.amountLowerLimit);
            r.add("balancingBank", new Gson().toJsonTree(store.part(WalletBook.class).card(u.id)));
            return r;
        });
        // getTiXianRecordList: token, uid, pageNumber, pageSize -> page of WithDraw
        routes.put("purse/withdrawList", req -> VendorServer.page(store.part(WalletBook.class).withdrawals(req.user().id), req));
        // getTiXianCode: mobile (the user's own), type (text/voice), channel, token, uid -> GetRegCodeResult
        routes.put("purse/withdrawCodeGet", req -> {
            JsonObject r = new JsonObject();
            r.addProperty("seconds", store.part(WalletBook.class).sendCode(req.user(), req.get("mobile")));
            return r;
        });
        // submitTiXian: amount (cents), remark, code, password (pay password), balancingType (10 bank card, 21 WeChat),
        // token, uid -> TiXianResult
        routes.put("purse/withdrawCommit", req -> {
            WalletBook.Withdrawal w = store.part(WalletBook.class).withdraw(req.user(), req.getLong("amount"),
                    req.getInt("balancingType", 0), req.get("code"), req.get("password"));
            JsonObject r = new JsonObject();
            r.addProperty("serialNumber", w.serialNumber);
            r.addProperty("createTime", w.createTime);
            return r;
        });
        // getBankInfo: token, uid -> GetBankInfoResult (balancingBank, null when none)
        routes.put("purse/balancingBank", req -> {
            JsonObject r = new JsonObject();
            r.add("balancingBank", new Gson().toJsonTree(store.part(WalletBook.class).card(req.user().id)));
            return r;
        });
        // getBankList: token, uid -> GetBankListResult (list of Bank)
        routes.put("purse/withdrawBankList", req -> {
            JsonObject r = new JsonObject();
            r.add("list", new Gson().toJsonTree(store.part(WalletBook.class).banks()));
            return r;
        });
        // saveBankInfo / updateBankInfo (with balancingBank.id): balancingBank.* fields, token, uid -> GetBankInfoResult
        routes.put("purse/balancingBankSave", req -> {
            WalletBook.BankCard c = new WalletBook.BankCard();
            c.bankId = req.getLong("balancingBank.bankId");
            c.name = req.get("balancingBank.name");
            c.account = req.get("balancingBank.account");
            c.branchName = req.get("balancingBank.branchName");
            c.provinceId = req.getInt("balancingBank.provinceId", 0);
            c.cityId = req.getInt("balancingBank.cityId", 0);
            c.districtId = req.getInt("balancingBank.districtId", 0);
            JsonObject r = new JsonObject();
            r.add("balancingBank", new Gson().toJsonTree(store.part(WalletBook.class).saveCard(req.user().id, c)));
            return r;
        });
    }

    /** What the order's goods came to (cents). */
    static long itemsAmount(OrderBook.Order o) {
        long sum = 0;
        for (OrderBook.Item i : o.orderProducts) {
            sum += i.amount;
        }
        return sum;
    }

    /** The orders sold by the user's shop, newest first. */
    static List<OrderBook.Order> soldOrders(VendorStore store, VendorStore.User u) {
        List<OrderBook.Order> list = new ArrayList<>();
        for (OrderBook.Order o : store.part(OrderBook.class).all()) {
            if (o.sellerId == u.id || o.shopId == u.shopId) {
                list.add(0, o);
            }
        }
        return list;
    }

    /** Proxy (consignment, channel 80) goods or the shop's own. */
    static int type(OrderBook.Order o) {
        return o.channel == 80 ? TYPE_PROXY : TYPE_SELF;
    }
}
