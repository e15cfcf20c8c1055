package com.m1248.android.vendor.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the endpoints of this area (see each route's comment). Orders, their logistics, refunds and
 * reviews live in {@link OrderBook}; reasons and couriers come from data file orders.json.
 */
final class OrderRoutes {

    private static final Gson GSON = new Gson();

    private OrderRoutes() {
    }

    static void register(Map<String, VendorServer.Handler> routes, final VendorServer server) {
        final VendorStore store = server.store();
        final OrderBook book = store.part(OrderBook.class);
        // getSoldOrderList: category (proxy / partner / all), keyword, status (0 all, 60 refunding), pageNumber,
        // pageSize -> GetSoldOrderListResult (orders of the signed-in seller with their lines by order id)
        routes.put("order/soldList", req -> {
            long uid = req.user().id;
            String category = req.get("category");
            int status = req.getInt("status", 0);
            List<OrderBook.Order> found = new ArrayList<>();
            for (OrderBook.Order o : book.all()) {
                boolean proxy = o.channel == 80;
                if (o.sellerId == uid && ("proxy".equals(category) ? proxy : !"partner".equals(category) || !proxy)
                        && (status == 0 || o.status == status || status == 60 && o.refunding)
                        && matches(o, req.get("keyword"))) {
                    found.add(0, o);
                }
            }
            int size = req.getInt("pageSize", 20);
            int page = req.getInt("pageNumber", 1);
            JsonArray list = new JsonArray();
            JsonObject lines = new JsonObject();
            for (OrderBook.Order o : slice(found, page, size)) {
                JsonObject order = GSON.toJsonTree(o).getAsJsonObject();
                lines.add(Long.toString(o.id), order.remove("orderProducts"));
                list.add(order);
            }
            JsonObject r = new JsonObject();
            r.addProperty("pageIndex", page);
            r.addProperty("pageSize", size);
            r.add("orderList", list);
            r.add("orderProductsMap", lines);
            return r;
        });
        // getOrderList: status (0 all), channel (0 all), pageNumber, pageSize -> page of the buyer's orders with productList
        routes.put("order/list", req -> {
            long uid = req.user().id;
            int status = req.getInt("status", 0);
            int channel = req.getInt("channel", 0);
            List<JsonObject> found = new ArrayList<>();
            for (OrderBook.Order o : book.all()) {
                if (o.buyerId == uid && !o.buyerDeleted && (status == 0 || o.status == status)
                        && (channel == 0 || o.channel == channel)) {
                    found.add(0, order(o, "productList"));
                }
            }
            return VendorServer.page(found, req);
        });
        // getClientOrderList: id (the client's user id), status -> page of the client's orders in the seller's shop
        routes.put("partner/shop/customerOrders", req -> {
            long uid = req.user().id;
            int status = req.getInt("status", 0);
            List<JsonObject> found = new ArrayList<>();
            for (OrderBook.Order o : book.all()) {
                if (o.sellerId == uid && o.buyerId == req.getLong("id") && (status == 0 || o.status == status)) {
                    found.add(0, order(o, "orderProducts"));
                }
            }
            return VendorServer.page(found, req);
        });
        // getOrderDetail: serialNumber -> GetOrderDetailResult (order, logistics once shipped, productList)
        routes.put("order/detail", req -> {
            OrderBook.Order o = own(book, req);
            JsonObject r = new JsonObject();
            r.add("order", GSON.toJsonTree(o));
            r.add("logistics", logistics(o));
            r.add("productList", GSON.toJsonTree(o.orderProducts));
            return r;
        });
        // getLogisDetail: serialNumber -> GetLogisticsDetailResult
        routes.put("order/logisDetail", req -> {
            OrderBook.Order o = own(book, req);
            JsonObject r = new JsonObject();
            r.add("order", GSON.toJsonTree(o));
            r.add("logistics", logistics(o));
            return r;
        });
        // getOrderCloseReasons: operator (20 buyer, 30 seller) -> GetCloseOrderReasonResult
        routes.put("order/closeReasons", req -> reasons(store, "closeReasons", req.get("operator")));
        // closeOrder: serialNumber, reason, operator -> empty
        routes.put("order/close", req -> {
            OrderBook.Order o = own(book, req);
            reasonText(store, "closeReasons", req.get("operator"), req.getInt("reason", 0));
            book.close(req.user().id, o, req.getInt("reason", 0));
            return null;
        });
        // deleteOrder: serialNumber -> empty
        routes.put("order/delete", req -> {
            book.delete(req.user().id, own(book, req));
            return null;
        });
        // confirmDelivery: serialNumber, password (the app sends none) -> empty
        routes.put("pay/confirmDelivery", req -> {
            book.confirm(req.user().id, own(book, req));
            return null;
        });
        // getPrepareDeliverGoodsDetail: serialNumbers ("[SN1,SN2]") -> GetPrepareDeliverGoodsResult: the buyers with
        // their orders, the seller's addresses to ship from, the couriers
        routes.put("order/deliver", req -> {
            long uid = req.user().id;
            JsonArray buyers = new JsonArray();
            for (String sn : req.get("serialNumbers").replaceAll("[\\[\\]\" ]", "").split(",")) {
                OrderBook.Order o = book.find(sn);
                if (o.sellerId != uid) {
                    throw new VendorStore.ApiError(4001, "订单不存在");
                }
                JsonObject consignee = GSON.fromJson(o.consignee, JsonObject.class);
                JsonArray orders = new JsonArray();
                orders.add(order(o, "productList"));
                consignee.add("orderList", orders);
                JsonObject buyer = new JsonObject();
                buyer.add("consignee", consignee);
                buyers.add(buyer);
            }
            JsonObject r = new JsonObject();
            r.add("buyerList", buyers);
            r.add("shippingAddressList", GSON.toJsonTree(store.consignees(uid)));
            r.add("expressList", data(store).get("expressList"));
            r.addProperty("expressId", 0);
            return r;
        });
        // deliverGoods: shippingAddressId, expressId, expressName, deliverInfos ([{serialNumber, expressNumber}]);
        // deliverGoodsWithoutExpress: the same without the express fields -> empty
        routes.put("order/doDeliver", req -> {
            long uid = req.user().id;
            boolean express = req.params.containsKey("expressName");
            for (JsonElement e : GSON.fromJson(req.get("deliverInfos"), JsonArray.class)) {
                JsonObject info = e.getAsJsonObject();
                JsonElement no = info.get("expressNumber");
                book.ship(uid, book.find(info.get("serialNumber").getAsString()), req.getLong("expressId"),
                        express ? req.get("expressName") : null, no == null || no.isJsonNull() ? null : no.getAsString());
            }
            return null;
        });
        // getRefundReasons: type (10 refund before shipping, 20 refund, 30 return) -> GetRefundReasonsResult
        routes.put("order/refundReasons", req -> reasons(store, "refundReasons", req.get("type")));
        // submitRefund(RX): reason, orderProductId, fee, comment, images, type -> SubmitRefundResult
        routes.put("order/refundSubmit", req -> refund(book.applyRefund(req.user(), book.item(req.getLong("orderProductId")),
                req.getInt("type", 10), req.getInt("reason", 0), refundReason(store, req), req.getLong("fee"),
                req.get("comment"), req.get("images"))));
        // updateRefund: refundNumber, reason, fee, comment, images, type -> SubmitRefundResult
        routes.put("order/refundModify", req -> refund(book.applyRefund(req.user(), book.refundItem(req.get("refundNumber")),
                req.getInt("type", 10), req.getInt("reason", 0), refundReason(store, req), req.getLong("fee"),
                req.get("comment"), req.get("images"))));
        // getRefundDetail: refundNumber -> SubmitRefundResult (the buyer's or the seller's refund)
        routes.put("order/refundDetail", req -> {
            OrderBook.Item i = ownRefund(book, req);
            return refund(i.refund);
        });
        // cancelRefund: refundNumber -> empty
        routes.put("order/refundCancel", req -> {
            book.cancelRefund(req.user().id, ownRefund(book, req));
            return null;
        });
        // getSellerRefundInfo: refundNumber -> GetSellerRefundInfoResult (refund as RefundV2, order)
        routes.put("order/sellerRefundDetail", req -> {
            OrderBook.Item i = ownRefund(book, req);
            JsonObject refund = GSON.toJsonTree(i.refund).getAsJsonObject();
            refund.add("remarks", refund.remove("remarkList"));
            JsonObject r = new JsonObject();
            r.add("refund", refund);
            r.add("order", GSON.toJsonTree(book.find(i.orderId)));
            return r;
        });
        // handleRefund: refundNumber, agreed, rejectReason, password -> empty
        routes.put("order/refundHandle", req -> {
            book.decideRefund(req.user(), ownRefund(book, req), Boolean.parseBoolean(req.get("agreed")),
                    req.get("rejectReason"), req.get("password"));
            return null;
        });
        // getRefundList: pageNumber, pageSize -> page of the buyer's orders, productList = the lines with a refund
        routes.put("order/refundList", req -> {
            long uid = req.user().id;
            List<JsonObject> found = new ArrayList<>();
            for (OrderBook.Order o : book.all()) {
                List<OrderBook.Item> refunded = new ArrayList<>();
                for (OrderBook.Item i : o.orderProducts) {
                    if (i.refund != null) {
                        refunded.add(i);
                    }
                }
                if (o.buyerId == uid && !refunded.isEmpty()) {
                    JsonObject order = order(o, "productList");
                    order.add("productList", GSON.toJsonTree(refunded));
                    found.add(0, order);
                }
            }
            return VendorServer.page(found, req);
        });
        // getNeedCommentGoods: pageNumber, pageSize -> page of the buyer's lines of finished orders not yet reviewed
        routes.put("comment/neededList", req -> {
            long uid = req.user().id;
            List<JsonObject> found = new ArrayList<>();
            for (OrderBook.Order o : book.all()) {
                for (OrderBook.Item i : o.orderProducts) {
                    if (o.buyerId == uid && o.status == 40 && !i.commented) {
                        found.add(0, GSON.toJsonTree(i).getAsJsonObject());
                    }
                }
            }
            return VendorServer.page(found, req);
        });
        // publishComment: orderProductId, thought, score, anonymous, images -> empty
        routes.put("comment/commit", req -> {
            book.comment(req.user(), book.item(req.getLong("orderProductId")), req.getInt("score", 5), req.get("thought"),
                    Boolean.parseBoolean(req.get("anonymous")), req.get("images"));
            return null;
        });
    }

    /** The order of serialNumber, if the signed-in user is its buyer or seller. */
    private static OrderBook.Order own(OrderBook book, VendorServer.Request req) {
        long uid = req.user().id;
        OrderBook.Order o = book.find(req.get("serialNumber"));
        if (o.buyerId != uid && o.sellerId != uid) {
            throw new VendorStore.ApiError(4001, "订单不存在");
        }
        return o;
    }

    /** The line with refund refundNumber, if the signed-in user is its order's buyer or seller. */
    private static OrderBook.Item ownRefund(OrderBook book, VendorServer.Request req) {
        long uid = req.user().id;
        OrderBook.Item i = book.refundItem(req.get("refundNumber"));
        OrderBook.Order o = book.find(i.orderId);
        if (o.buyerId != uid && o.sellerId != uid) {
            throw new VendorStore.ApiError(4002, "退款单不存在");
        }
        return i;
    }

    private static boolean matches(OrderBook.Order o, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        String k = keyword.trim();
        boolean hit = o.serialNumber.contains(k) || o.consignee != null && o.consignee.contains(k)
                || o.buyerNickName != null && o.buyerNickName.contains(k);
        for (OrderBook.Item i : o.orderProducts) {
            hit |= i.title != null && i.title.contains(k);
        }
        return hit;
    }

    /** The order with its lines under the given name (order/list reads productList, customerOrders orderProducts). */
    private static JsonObject order(OrderBook.Order o, String linesName) {
        JsonObject order = GSON.toJsonTree(o).getAsJsonObject();
        order.add(linesName, order.remove("orderProducts"));
        return order;
    }

    private static JsonElement logistics(OrderBook.Order o) {
        if (o.deliverTime == null) {
            return null;
        }
        JsonObject l = new JsonObject();
        l.addProperty("expressName", o.expressName);
        l.addProperty("expressNumber", o.logisticsOrderNumber);
        l.add("trackList", GSON.toJsonTree(o.tracks));
        return l;
    }

    private static JsonObject refund(OrderBook.Refund r) {
        JsonObject o = new JsonObject();
        o.add("refund", GSON.toJsonTree(r));
        return o;
    }

    private static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        return all.subList(from, Math.min(all.size(), from + Math.max(1, size)));
    }

    private static JsonObject data(VendorStore store) {
        JsonElement d = store.data("orders");
        return d == null ? new JsonObject() : d.getAsJsonObject();
    }

    /** {reasons: {id: text}} of a reason table of orders.json for the given kind. */
    private static JsonObject reasons(VendorStore store, String table, String kind) {
        JsonObject all = data(store).getAsJsonObject(table);
        JsonObject r = new JsonObject();
        r.add("reasons", all == null || kind == null || !all.has(kind) ? new JsonObject() : all.get(kind));
        return r;
    }

    private static String reasonText(VendorStore store, String table, String kind, int id) {
        JsonElement text = reasons(store, table, kind).getAsJsonObject("reasons").get(Integer.toString(id));
        if (text == null) {
            throw new VendorStore.ApiError(4010, "请选择原因");
        }
        return text.getAsString();
    }

    /** The text of a refund reason, looked up in every refund reason table. */
    private static String refundReason(VendorStore store, VendorServer.Request req) {
        JsonObject all = data(store).getAsJsonObject("refundReasons");
        String id = Integer.toString(req.getInt("reason", 0));
        for (String kind : all == null ? new ArrayList<String>() : new ArrayList<>(all.keySet())) {
            if (all.getAsJsonObject(kind).has(id)) {
                return all.getAsJsonObject(kind).get(id).getAsString();
            }
        }
        return null;
    }
}
