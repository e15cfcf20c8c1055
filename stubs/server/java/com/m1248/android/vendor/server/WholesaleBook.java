package com.m1248.android.vendor.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: wholesale rights and payments, one per store ({@code store.part(WholesaleBook.class)}).
 * Keeps the deposits paid, the orders paid on credit and not yet repaid (loans), which team each wholesale
 * order joined, and the cart lines checked out. Pay numbers: "PN" + order id pays an order of the OrderBook,
 * "RP" + order id repays a loan, "DP" + n pays a deposit order.
 */
public class WholesaleBook {

    /** Pay types as the app writes them (SettlementPayActivity): balance, Alipay, WeChat, credit. */
    public static final int PAY_BALANCE = 10;
    public static final int PAY_CREDIT = 40;

    /** A cart line: goods of the GoodsBook, the SKU chosen (0 for none) and a quantity. */
    public static class CartLine {
        public long id;
        public long goodsId;
        public long skuId;
        public int quantity;
    }

    /** One thing a pay number stands for, with what it costs. */
    static class Payable {
        String number;
        String title;
        String seller;
        long fee;
        OrderBook.Order order;
        long repayOrderId;
        boolean deposit;
    }

    private final VendorStore store;
    private final Map<Long, Long> deposits = new HashMap<>();
    private final Map<String, Long> depositOrders = new HashMap<>();
    private final Map<Long, Long> loans = new LinkedHashMap<>();
    private final Map<Long, Long> teamOfOrder = new HashMap<>();
    private final Map<Long, CartLine> carts = new HashMap<>();
    private long nextId = 1;

    public WholesaleBook(VendorStore store) {
        this.store = store;
    }

    /** The platform's wholesale data (stubs/server/data/wholesale.json). */
    JsonObject data() {
        return store.data("wholesale").getAsJsonObject();
    }

    /** The deposit the user paid for wholesale rights, 0 without rights. */
    public synchronized long deposit(long uid) {
        Long d = deposits.get(uid);
        return d == null ? 0 : d;
    }

    /** Gives the user wholesale rights (the platform's deposit paid). */
    public synchronized void depositPaid(long uid) {
        deposits.put(uid, data().get("deposit").getAsLong());
    }

    /** The credit still free: the platform's credit line for users with rights, less what they owe. */
    public synchronized long credit(long uid) {
        return deposit(uid) > 0 ? data().get("credit").getAsLong() - owed(uid) : 0;
    }

    /** The orders of the user paid on credit and not yet repaid. */
    public synchronized List<OrderBook.Order> loans(long uid) {
        List<OrderBook.Order> list = new ArrayList<>();
        for (Long id : loans.keySet()) {
            OrderBook.Order o = store.part(OrderBook.class).find(id);
            if (o != null && o.buyerId == uid) {
                list.add(o);
            }
        }
        return list;
    }

    public synchronized long owed(long uid) {
        long sum = 0;
        for (OrderBook.Order o : loans(uid)) {
            sum += loans.get(o.id);
        }
        return sum;
    }

    /** Puts goods into the user's cart; returns the cart id that checkout is given. */
    public synchronized long addToCart(long goodsId, long skuId, int quantity) {
        CartLine c = new CartLine();
        c.id = nextId++;
        c.goodsId = goodsId;
        c.skuId = skuId;
        c.quantity = quantity;
        carts.put(c.id, c);
        return c.id;
    }

    public synchronized CartLine cart(long id) {
        CartLine c = carts.get(id);
        if (c == null) {
            throw new VendorStore.ApiError(4101, "购物车里没有该商品");
        }
        return c;
    }

    synchronized void joined(OrderBook.Order o, long teamId) {
        teamOfOrder.put(o.id, teamId);
    }

    /** The team an order joined, 0 for none. */
    synchronized long teamOf(long orderId) {
        Long t = teamOfOrder.get(orderId);
        return t == null ? 0 : t;
    }

    /** The user's orders in teams (newest first). */
    synchronized List<OrderBook.Order> teamOrders(long uid) {
        List<OrderBook.Order> list = new ArrayList<>();
        for (OrderBook.Order o : store.part(OrderBook.class).all()) {
            if (o.buyerId == uid && teamOfOrder.containsKey(o.id)) {
                list.add(0, o);
            }
        }
        return list;
    }

    /** Paid quantity of a team. */
    synchronized int sold(long teamId) {
        int n = 0;
        for (OrderBook.Order o : store.part(OrderBook.class).all()) {
            if (teamOf(o.id) == teamId && o.status >= 20) {
                n += o.goodsCount;
            }
        }
        return n;
    }

    synchronized String newDepositOrder(long uid) {
        if (deposit(uid) > 0) {
            throw new VendorStore.ApiError(4102, "您已缴纳保证金");
        }
        String number = "DP" + nextId++;
        depositOrders.put(number, uid);
        return number;
    }

    /** What the pay numbers (a JSON array) stand for; each must be the user's and still unpaid. */
    synchronized List<Payable> payables(long uid, String numbers) {
        List<Payable> list = new ArrayList<>();
        JsonArray array = numbers == null ? new JsonArray() : new Gson().fromJson(numbers, JsonArray.class);
        for (JsonElement e : array) {
            list.add(payable(uid, e.getAsString()));
        }
        if (list.isEmpty()) {
            throw new VendorStore.ApiError(4103, "没有要支付的订单");
        }
        return list;
    }

    private Payable payable(long uid, String number) {
        Payable p = new Payable();
        p.number = number;
        if (number.startsWith("DP") && depositOrders.containsKey(number) && depositOrders.get(number) == uid) {
            p.deposit = true;
            p.title = "批发权限保证金";
            p.seller = "平台";
            p.fee = data().get("deposit").getAsLong();
            return p;
        }
        long id = number.length() > 2 ? parse(number.substring(2)) : 0;
        OrderBook.Order o = store.part(OrderBook.class).find(id);
        if (o != null && o.buyerId == uid && number.startsWith("RP") && loans.containsKey(id)) {
            p.repayOrderId = id;
            p.title = "还款: " + o.title;
            p.seller = o.shopName;
            p.fee = loans.get(id);
            return p;
        }
        if (o != null && o.buyerId == uid && number.equals(o.payOrderNumber) && o.status == 10) {
            p.order = o;
            p.title = o.title;
            p.seller = o.shopName;
            p.fee = o.amount;
            return p;
        }
        throw new VendorStore.ApiError(4104, "订单不存在或已支付");
    }

    private static long parse(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long total(List<Payable> list) {
        long sum = 0;
        for (Payable p : list) {
            sum += p.fee;
        }
        return sum;
    }

    /** Checks the user's pay password. */
    void checkPayPassword(long uid, String password) {
        String pwd = store.payPassword(uid);
        if (pwd == null) {
            throw new VendorStore.ApiError(4105, "请先设置支付密码");
        }
        if (!pwd.equals(password)) {
            throw new VendorStore.ApiError(4106, "支付密码错误");
        }
    }

    /** Marks all paid: orders status 20 (on credit they become loans), loans repaid, deposits given. */
    void paid(long uid, List<Payable> list, int payType) {
        for (Payable p : list) {
            if (p.deposit) {
                synchronized (this) {
                    depositOrders.remove(p.number);
                    depositPaid(uid);
                }
            } else if (p.repayOrderId != 0) {
                synchronized (this) {
                    loans.remove(p.repayOrderId);
                }
            } else {
                synchronized (this) {
                    p.order.status = 20;
                    p.order.payType = payType;
                    p.order.payTime = VendorStore.now();
                    if (payType == PAY_CREDIT) {
                        loans.put(p.order.id, p.fee);
                    }
                }
                store.part(OrderBook.class).changed(p.order, "paid");
            }
        }
    }
}
