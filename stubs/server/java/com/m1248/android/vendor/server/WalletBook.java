package com.m1248.android.vendor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: each user's wallet balance in cents (settled sales income included), withdrawals, withdrawal
 * bank card and withdrawal SMS codes, one per store ({@code store.part(WalletBook.class)}).
 */
public class WalletBook {

    /** SMS code kind of a withdrawal. */
    static final String CODE_WITHDRAW = "withdraw";

    /** A withdrawal (Gson names of model.WithDraw); status 10 processing, 20 paid out, 30 failed. */
    public static class Withdrawal {
        public long id;
        public String serialNumber;
        public long amount;
        public int balancingType;
        public int status;
        public String createTime;
        public String adminRemark;
        transient long userId;
    }

    /** The withdrawal bank card of a user (Gson names of model.BankInfo). */
    public static class BankCard {
        public long id;
        public String name;
        public String account;
        public long bankId;
        public String bankName;
        public String bankAbbr;
        public String branchName;
        public int provinceId;
        public String provinceName;
        public int cityId;
        public String cityName;
        public int districtId;
        public String districtName;
    }

    private final VendorStore store;
    private final Map<Long, Long> balances = new HashMap<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    private final Map<Long, BankCard> cards = new HashMap<>();
    /** user id -> withdrawal SMS code not yet used */
    private final Map<Long, String> codes = new HashMap<>();
    private long nextId = 90001;

    public WalletBook(VendorStore store) {
        this.store = store;
    }

    /** What was added (paid in, spent, withdrawn) plus the income of the user's settled (completed) sold orders. */
    public synchronized long balance(long userId) {
        Long b = balances.get(userId);
        VendorStore.User u = store.user(userId);
        long settled = 0;
        for (OrderBook.Order o : u == null ? new ArrayList<OrderBook.Order>() : WalletRoutes.soldOrders(store, u)) {
            settled += o.status == 40 ? WalletRoutes.itemsAmount(o) : 0;
        }
        return (b == null ? 0 : b) + settled;
    }

    /** Adds delta (negative to spend); refuses what would leave the balance below 0. */
    public synchronized long add(long userId, long delta) {
        long b = balance(userId) + delta;
        if (b < 0) {
            throw new VendorStore.ApiError(3001, "余额不足");
        }
        Long added = balances.get(userId);
        balances.put(userId, (added == null ? 0 : added) + delta);
        return b;
    }

    /** Sends a withdrawal SMS code to the user's own mobile; returns the seconds until the next. */
    public synchronized int sendCode(VendorStore.User u, String mobile) {
        if (mobile == null || !mobile.equals(u.mobile)) {
            throw new VendorStore.ApiError(1009, "请使用当前帐号绑定的手机号");
        }
        int seconds = store.sendCode(CODE_WITHDRAW, mobile, 0);
        codes.put(u.id, store.lastSmsCode(mobile));
        return seconds;
    }

    /**
     * Withdraws the amount to the bank card (type 10) or the bound WeChat wallet (21), with the SMS code and the pay
     * password; the balance goes down at once and the withdrawal waits to be paid out (status 10).
     */
    public synchronized Withdrawal withdraw(VendorStore.User u, long amount, int balancingType, String code, String payPassword) {
        String kept = codes.get(u.id);
        if (VendorStore.empty(code)) {
            throw new VendorStore.ApiError(1002, "请输入验证码");
        }
        if (kept == null || !kept.equals(code.trim())) {
            throw new VendorStore.ApiError(1004, "验证码错误");
        }
        String own = store.payPassword(u.id);
        if (own == null) {
            throw new VendorStore.ApiError(3002, "请先设置支付密码");
        }
        if (!own.equals(payPassword)) {
            throw new VendorStore.ApiError(3003, "支付密码错误");
        }
        if (balancingType == 10 ? card(u.id) == null : balancingType != 21 || store.wechatOf(u.id) == null) {
            throw new VendorStore.ApiError(3004, balancingType == 21 ? "请绑定微信" : "请添加提现银行卡");
        }
        VendorStore.Partner p = store.partnerOf(u.id);
        int lower = p == null ? 0 : p.amountLowerLimit;
        if (amount <= 0 || amount < lower) {
            throw new VendorStore.ApiError(3005, "提现金额不能低于" + lower / 100 + "元");
        }
        add(u.id, -amount);
        codes.remove(u.id);
        Withdrawal w = new Withdrawal();
        w.id = nextId++;
        w.serialNumber = "TX" + w.id;
        w.amount = amount;
        w.balancingType = balancingType;
        w.status = 10;
        w.createTime = VendorStore.now();
        w.userId = u.id;
        withdrawals.add(w);
        return w;
    }

    /** The user's withdrawals, newest first. */
    public synchronized List<Withdrawal> withdrawals(long userId) {
        List<Withdrawal> list = new ArrayList<>();
        for (Withdrawal w : withdrawals) {
            if (w.userId == userId) {
                list.add(0, w);
            }
        }
        return list;
    }

    public synchronized BankCard card(long userId) {
        return cards.get(userId);
    }

    /** Binds or replaces the user's card: holder, account, branch, a bank of the banks list and the branch's area. */
    public synchronized BankCard saveCard(long userId, BankCard c) {
        if (VendorStore.empty(c.name)) {
            throw new VendorStore.ApiError(3006, "请输入开户名");
        }
        if (c.account == null || !c.account.trim().matches("\\d{12,19}")) {
            throw new VendorStore.ApiError(3007, "请输入正确的开户账号");
        }
        if (VendorStore.empty(c.branchName)) {
            throw new VendorStore.ApiError(3008, "请输入开户行");
        }
        JsonObject bank = bank(c.bankId);
        if (bank == null) {
            throw new VendorStore.ApiError(3009, "请选择开户行");
        }
        c.bankName = bank.get("name").getAsString();
        c.bankAbbr = bank.get("abbr").getAsString();
        c.provinceName = areaName("provinces", 0, c.provinceId);
        c.cityName = areaName("cities", c.provinceId, c.cityId);
        c.districtName = areaName("districts", c.cityId, c.districtId);
        c.account = c.account.trim();
        BankCard old = cards.get(userId);
        c.id = old != null ? old.id : nextId++;
        cards.put(userId, c);
        return c;
    }

    /** The banks a card may belong to (data file wallet.json). */
    public List<JsonObject> banks() {
        List<JsonObject> list = new ArrayList<>();
        JsonElement wallet = store.data("wallet");
        if (wallet != null) {
            for (JsonElement b : wallet.getAsJsonObject().getAsJsonArray("banks")) {
                list.add(b.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject bank(long id) {
        for (JsonObject b : banks()) {
            if (b.get("id").getAsLong() == id) {
                return b;
            }
        }
        return null;
    }

    private String areaName(String kind, int parentId, int id) {
        for (JsonObject a : store.areas(kind, parentId)) {
            if (a.get("id").getAsInt() == id) {
                return a.get("name").getAsString();
            }
        }
        throw new VendorStore.ApiError(3010, "请选择开户支行所在地");
    }
}
