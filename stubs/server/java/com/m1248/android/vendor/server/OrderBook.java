package com.m1248.android.vendor.server;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in: the orders of all shops (sold and bought), with their items; one per store
 * ({@code store.part(OrderBook.class)}). Areas that change an order call {@link #changed} so that
 * the listeners (messages, for one) hear of it.
 */
public class OrderBook {

    /** An order as the app reads it (Gson names of model.order.Order). */
    public static class Order {
        public long id;
        public String serialNumber;
        public String payOrderNumber;
        public long shopId;
        public long sellerId;
        public String shopName;
        public long buyerId;
        public String buyerNickName;
        public String title;
        public int status;
        public int channel;
        public int payType;
        public long amount;
        public long logisticsFee;
        public long discountAmount;
        public int goodsCount;
        public String consignee;
        public String shippingAddress;
        public String buyerRemark;
        public String createTime;
        public String updateTime;
        public String payTime;
        public String deliverTime;
        public String confirmTime;
        public String logisticsOrderNumber;
        public boolean refunding;
        public List<Item> orderProducts = new ArrayList<>();
        public boolean buyerDeleted;
        public int closeReason;
        /** The courier given when shipping (none when shipped without express). */
        public String expressName;
        public long expressId;
        /** Tracking steps, newest first (Gson names of model.order.LogisticsTrack). */
        public List<Track> tracks = new ArrayList<>();
    }

    /** One tracking step of a shipment. */
    public static class Track {
        public String time;
        public String context;
    }

    /** A refund of one order line (Gson names of model.order.Refund). */
    public static class Refund {
        public String refundNumber;
        public int type;
        public int status;
        public int refundChannal;
        public long fee;
        public String reason;
        public int reasonId;
        public String shopName;
        public String createTime;
        public String updateTime;
        public List<Remark> remarkList = new ArrayList<>();
    }

    /** A remark on a refund by the buyer or the seller (Gson names of model.order.RefundRemark). */
    public static class Remark {
        public long userId;
        public String name;
        public String avatar;
        public String comment;
        public String images;
        public String createTime;
    }

    /** A buyer's review of an order line (Gson names of model.Comment). */
    public static class Comment {
        public long id;
        public long orderProductId;
        public long productId;
        public long buyerId;
        public String buyerUserName;
        public String thought;
        public float score;
        public boolean anonymous;
        public String images;
        public String specInfo;
        public String createTime;
    }

    /** One line of an order (Gson names of model.order.OrderGoods). */
    public static class Item {
        public long id;
        public long orderId;
        public long buyerId;
        public long productId;
        public long skuId;
        public String title;
        public String thumbnail;
        public String specs;
        public long price;
        public int quantity;
        public long amount;
        public boolean commented;
        public int refundStatus;
        public long discountAmount;
        public Refund refund;
    }

    /** Hears of new orders and of changes (the event names the change, e.g. "paid", "shipped"). */
    public interface Listener {
        void changed(Order order, String event);
    }

    private final VendorStore store;
    private final List<Order> orders = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private long nextId = 70001;

    public OrderBook(VendorStore store) {
        this.store = store;
    }

    public synchronized List<Order> all() {
        return new ArrayList<>(orders);
    }

    public synchronized Order find(long id) {
        for (Order o : orders) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    /** Stores a new order: gives it and its items ids, a serial number and times, sums the goods count; event "created". */
    public Order add(Order o) {
        synchronized (this) {
            o.id = nextId++;
            o.serialNumber = "SN" + o.id;
            o.createTime = o.updateTime = VendorStore.now();
            o.goodsCount = 0;
            for (Item i : o.orderProducts) {
                i.id = nextId++;
                i.orderId = o.id;
                i.buyerId = o.buyerId;
                o.goodsCount += i.quantity;
            }
            orders.add(o);
        }
        changed(o, "created");
        return o;
    }

    /** The order of the serial number, or an error. */
    public synchronized Order find(String serialNumber) {
        for (Order o : orders) {
            if (o.serialNumber.equals(serialNumber)) {
                return o;
            }
        }
        throw new VendorStore.ApiError(4001, "订单不存在");
    }

    /** The order line of the given id with its order, or an error. */
    public synchronized Item item(long itemId) {
        for (Order o : orders) {
            for (Item i : o.orderProducts) {
                if (i.id == itemId) {
                    return i;
                }
            }
        }
        throw new VendorStore.ApiError(4001, "订单不存在");
    }

    /** The order line that has this refund, or an error. */
    public synchronized Item refundItem(String refundNumber) {
        for (Order o : orders) {
            for (Item i : o.orderProducts) {
                if (i.refund != null && i.refund.refundNumber.equals(refundNumber)) {
                    return i;
                }
            }
        }
        throw new VendorStore.ApiError(4002, "退款单不存在");
    }

    public synchronized List<Comment> comments() {
        return new ArrayList<>(comments);
    }

    /** Closes an unpaid order with a reason; by its buyer or its seller. */
    public void close(long uid, Order o, int reason) {
        synchronized (this) {
            party(uid, o, true, true);
            if (o.status != 10) {
                throw new VendorStore.ApiError(4003, "该订单不能取消");
            }
            o.status = 50;
            o.closeReason = reason;
        }
        changed(o, "closed");
    }

    /** Ships a paid order, with a courier and tracking number or (expressName null) without express. */
    public void ship(long uid, Order o, long expressId, String expressName, String expressNumber) {
        synchronized (this) {
            party(uid, o, false, true);
            if (o.status != 20) {
                throw new VendorStore.ApiError(4004, "该订单不是待发货状态");
            }
            if (expressName != null && (empty(expressName) || empty(expressNumber))) {
                throw new VendorStore.ApiError(4005, "请填写快递公司和快递单号");
            }
            o.status = 30;
            o.deliverTime = VendorStore.now();
            o.expressId = expressId;
            o.expressName = expressName;
            o.logisticsOrderNumber = expressName == null ? null : expressNumber.trim();
            track(o, expressName == null ? "卖家已发货，无需物流" : "卖家已发货，" + expressName + " " + o.logisticsOrderNumber);
        }
        changed(o, "shipped");
    }

    /** The buyer confirms receipt of a shipped order. */
    public void confirm(long uid, Order o) {
        synchronized (this) {
            party(uid, o, true, false);
            if (o.status != 30) {
                throw new VendorStore.ApiError(4006, "该订单不能确认收货");
            }
            o.status = 40;
            o.confirmTime = VendorStore.now();
            track(o, "买家已确认收货");
        }
        changed(o, "confirmed");
    }

    /** The buyer removes a finished or closed order from the list. */
    public synchronized void delete(long uid, Order o) {
        party(uid, o, true, false);
        if (o.status != 40 && o.status != 50) {
            throw new VendorStore.ApiError(4007, "该订单不能删除");
        }
        o.buyerDeleted = true;
    }

    /** Adds a tracking step (newest first). */
    public synchronized void track(Order o, String context) {
        Track t = new Track();
        t.time = VendorStore.now();
        t.context = context;
        o.tracks.add(0, t);
    }

    /** The buyer applies for a refund of a paid line (type 10 refund, 20 return), or edits an open one. */
    public Refund applyRefund(VendorStore.User buyer, Item i, int type, int reasonId, String reason, long fee,
                              String comment, String images) {
        Order o = find(i.orderId);
        synchronized (this) {
            party(buyer.id, o, true, false);
            if (o.status != 20 && o.status != 30) {
                throw new VendorStore.ApiError(4008, "该订单不能申请退款");
            }
            if (i.refund != null && i.refund.status == 30) {
                throw new VendorStore.ApiError(4009, "该商品已退款");
            }
            if (reason == null) {
                throw new VendorStore.ApiError(4010, "请选择退款原因");
            }
            if (fee <= 0 || fee > i.price * i.quantity - i.discountAmount) {
                throw new VendorStore.ApiError(4011, "退款金额不正确");
            }
            Refund r = i.refund != null && i.refund.status != 40 ? i.refund : new Refund();
            if (r.refundNumber == null) {
                r.refundNumber = "RF" + i.id + "_" + (nextId++);
                r.createTime = VendorStore.now();
            }
            r.type = type;
            r.status = 10;
            r.refundChannal = o.payType;
            r.fee = fee;
            r.reasonId = reasonId;
            r.reason = reason;
            r.shopName = o.shopName;
            r.updateTime = VendorStore.now();
            remark(r, buyer, comment, images);
            i.refund = r;
            i.refundStatus = 10;
            o.refunding = true;
        }
        changed(o, "refund_applied");
        return i.refund;
    }

    /** The buyer withdraws an open refund. */
    public void cancelRefund(long uid, Item i) {
        Order o = find(i.orderId);
        synchronized (this) {
            party(uid, o, true, false);
            if (i.refund.status != 10 && i.refund.status != 20) {
                throw new VendorStore.ApiError(4012, "该退款不能取消");
            }
            i.refund.status = 40;
            i.refund.updateTime = VendorStore.now();
            i.refundStatus = 40;
            o.refunding = refunding(o);
        }
        changed(o, "refund_cancelled");
    }

    /** The seller agrees to (with the pay password) or refuses an open refund. */
    public void decideRefund(VendorStore.User seller, Item i, boolean agreed, String rejectReason, String password) {
        Order o = find(i.orderId);
        synchronized (this) {
            party(seller.id, o, false, true);
            if (i.refund.status != 10) {
                throw new VendorStore.ApiError(4013, "该退款已处理");
            }
            if (agreed) {
                String payPassword = store.payPassword(seller.id);
                if (payPassword == null) {
                    throw new VendorStore.ApiError(4014, "请先设置支付密码");
                }
                if (!payPassword.equals(password)) {
                    throw new VendorStore.ApiError(4015, "支付密码错误");
                }
                if (o.payType == 10) {
                    store.part(WalletBook.class).add(o.buyerId, i.refund.fee);
                }
            } else if (empty(rejectReason)) {
                throw new VendorStore.ApiError(4016, "请填写拒绝理由");
            }
            i.refund.status = agreed ? 30 : 20;
            i.refund.updateTime = VendorStore.now();
            i.refundStatus = i.refund.status;
            remark(i.refund, seller, agreed ? "同意退款" : rejectReason, null);
            o.refunding = refunding(o);
            boolean allRefunded = true;
            for (Item other : o.orderProducts) {
                allRefunded &= other.refundStatus == 30;
            }
            if (allRefunded) {
                o.status = 50;
            }
        }
        changed(o, agreed ? "refund_agreed" : "refund_refused");
    }

    /** The buyer reviews a line of a finished order once. */
    public synchronized Comment comment(VendorStore.User buyer, Item i, int score, String thought, boolean anonymous,
                                        String images) {
        Order o = find(i.orderId);
        party(buyer.id, o, true, false);
        if (o.status != 40 || i.commented) {
            throw new VendorStore.ApiError(4017, "该商品不能评价");
        }
        if (empty(thought)) {
            throw new VendorStore.ApiError(4018, "请写下您的购物心得");
        }
        Comment c = new Comment();
        c.id = nextId++;
        c.orderProductId = i.id;
        c.productId = i.productId;
        c.buyerId = buyer.id;
        c.buyerUserName = anonymous ? "匿名用户" : buyer.nickname;
        c.thought = thought.trim();
        c.score = Math.max(1, Math.min(5, score));
        c.anonymous = anonymous;
        c.images = images;
        c.specInfo = i.specs;
        c.createTime = VendorStore.now();
        comments.add(c);
        i.commented = true;
        return c;
    }

    private void remark(Refund r, VendorStore.User u, String comment, String images) {
        Remark m = new Remark();
        m.userId = u.id;
        m.name = u.nickname;
        m.avatar = u.avatar;
        m.comment = comment;
        m.images = images;
        m.createTime = VendorStore.now();
        r.remarkList.add(0, m);
    }

    private static boolean refunding(Order o) {
        for (Item i : o.orderProducts) {
            if (i.refundStatus == 10 || i.refundStatus == 20) {
                return true;
            }
        }
        return false;
    }

    /** Checks that the user is the order's buyer (when buyer) or seller (when seller). */
    private static void party(long uid, Order o, boolean buyer, boolean seller) {
        if (!(buyer && o.buyerId == uid || seller && o.sellerId == uid)) {
            throw new VendorStore.ApiError(4001, "订单不存在");
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    public synchronized void listen(Listener l) {
        listeners.add(l);
    }

    /** Marks the order updated and tells the listeners. */
    public void changed(Order o, String event) {
        List<Listener> copy;
        synchronized (this) {
            o.updateTime = VendorStore.now();
            copy = new ArrayList<>(listeners);
        }
        for (Listener l : copy) {
            l.changed(o, event);
        }
    }
}
