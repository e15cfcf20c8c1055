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
    }

    /** Hears of new orders and of changes (the event names the change, e.g. "paid", "shipped"). */
    public interface Listener {
        void changed(Order order, String event);
    }

    private final VendorStore store;
    private final List<Order> orders = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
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
