package com.m1248.android.vendor.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/** Backend stand-in: the endpoints of this area (see each route's comment). */
final class MessageRoutes {

    /** Order events that make a message: event, to the seller (s) or buyer (b), template code, title, text. */
    private static final String[][] ORDER_MESSAGES = {
            {"paid", "s", "202001", "新订单", "买家已付款，请尽快发货"},
            {"refund_applied", "s", "202002", "退款申请", "买家申请退款，请及时处理"},
            {"refund_cancelled", "s", "202003", "退款撤销", "买家已撤销退款申请"},
            {"confirmed", "s", "202003", "交易完成", "买家已确认收货"},
            {"closed", "s", "202004", "订单关闭", "订单已关闭"},
            {"shipped", "b", "202002", "订单发货", "卖家已发货"},
            {"refund_agreed", "b", "202003", "退款成功", "卖家已同意退款"},
            {"refund_refused", "b", "202003", "退款被拒", "卖家已拒绝退款"},
    };

    private MessageRoutes() {
    }

    static void register(Map<String, VendorServer.Handler> routes, final VendorServer server) {
        final VendorStore store = server.store();
        final Gson gson = new Gson();
        // order and refund changes -> order messages (model.MessageOrder: title, content, serialNumber)
        store.part(OrderBook.class).listen((order, event) -> {
            for (String[] m : ORDER_MESSAGES) {
                long uid = "s".equals(m[1]) ? (order.sellerId != 0 ? order.sellerId : order.shopId) : order.buyerId;
                if (m[0].equals(event) && store.user(uid) != null) {
                    JsonObject content = new JsonObject();
                    content.addProperty("title", m[3]);
                    content.addProperty("content", m[4] + "（订单号 " + order.serialNumber + "）");
                    content.addProperty("serialNumber", order.serialNumber);
                    store.part(MessageBook.class).add(uid, Integer.parseInt(m[2]), 0, content);
                }
            }
        });
        // getMessageCenterInfo: token, uid -> GetMessageCenterInfoResult (list of category, unreadCount, latest message)
        routes.put("app/message", req -> {
            long uid = req.user().id;
            MessageBook book = store.part(MessageBook.class);
            JsonArray list = new JsonArray();
            for (int category : new int[]{2020, 9910, 3010}) {
                List<MessageBook.Message> messages = book.list(uid, category, 0);
                JsonObject item = new JsonObject();
                item.addProperty("category", category);
                item.addProperty("unreadCount", book.unread(uid, category, 0));
                item.add("message", messages.isEmpty() ? null : gson.toJsonTree(messages.get(0)));
                list.add(item);
            }
            JsonObject r = new JsonObject();
            r.add("list", list);
            return r;
        });
        // getMessageList / getMessageList4Shop: category, sourceId (shop updates), pageNumber (from 1), pageSize, token, uid
        // -> GetBaseListPageResultV2 (page)
        routes.put("app/message/list", req -> {
            List<MessageBook.Message> all = store.part(MessageBook.class).list(req.user().id, req.getInt("category", 0),
                    req.getLong("sourceId"));
            int size = req.getInt("pageSize", 20);
            int from = Math.min(all.size(), (Math.max(1, req.getInt("pageNumber", 1)) - 1) * size);
            JsonObject page = new JsonObject();
            page.addProperty("pageNumber", req.getInt("pageNumber", 1));
            page.addProperty("pageSize", size);
            page.addProperty("totalRow", all.size());
            page.add("list", gson.toJsonTree(all.subList(from, Math.min(all.size(), from + size))));
            JsonObject r = new JsonObject();
            r.add("page", page);
            return r;
        });
        // setMessageReaded: messageId, groupId, token, uid -> GetReadMessageResult (message);
        // setMessageReadedAll: category, sourceId (0: the whole category), groupId, token, uid -> empty
        routes.put("app/message/read", req -> {
            MessageBook book = store.part(MessageBook.class);
            if (req.get("messageId") == null) {
                book.readAll(req.user().id, req.getInt("category", 0), req.getLong("sourceId"));
                return null;
            }
            JsonObject r = new JsonObject();
            r.add("message", gson.toJsonTree(book.read(req.user().id, req.getLong("messageId"))));
            return r;
        });
        // getShopMessage: token, uid -> GetShopMessageResult (shopList)
        routes.put("app/message/shopDynamic", req -> {
            JsonObject r = new JsonObject();
            r.add("shopList", gson.toJsonTree(store.part(MessageBook.class).shops(req.user().id)));
            return r;
        });
        // getMessageProductInfo: productId, token, uid -> GetMessageProductInfoResult: whether the suppliers still offer
        // the product of an update for consignment (the GoodsBook) and the user's shop has it on its shelves
        routes.put("partner/shop/ajaxCheckInPartnerShop", req -> {
            long productId = req.getLong("productId");
            GoodsBook.Goods offered = store.part(GoodsBook.class).find(productId);
            JsonObject r = new JsonObject();
            r.addProperty("isAgentProduct", offered != null && offered.type == GoodsBook.TYPE_SELF && offered.isProxyPartnerProduct);
            r.addProperty("hasOnShelves", false);
            for (GoodsBook.Goods g : store.part(GoodsBook.class).all()) {
                if (g.productId == productId && g.shopId == req.user().shopId) {
                    JsonObject shopProduct = new JsonObject();
                    shopProduct.addProperty("id", g.id);
                    shopProduct.addProperty("productId", g.productId);
                    r.addProperty("hasOnShelves", true);
                    r.add("shopProduct", shopProduct);
                }
            }
            return r;
        });
        // getIMInfoByUID: userId, token, uid -> GetIMAccountByUIDResult (imAccount.accid)
        routes.put("im/getImAccount", req -> {
            req.user();
            VendorStore.User u = store.user(req.getLong("userId"));
            if (u == null) {
                throw new VendorStore.ApiError(4101, "该用户不存在");
            }
            JsonObject account = new JsonObject();
            account.addProperty("accid", u.netsea_from_accid);
            JsonObject r = new JsonObject();
            r.add("imAccount", account);
            return r;
        });
        // getIMQuickReplyList: token, uid -> GetIMQuickReplyListResult (userReplays)
        routes.put("im/quickReplays", req -> {
            JsonObject r = new JsonObject();
            r.add("userReplays", gson.toJsonTree(store.part(MessageBook.class).replies(req.user().id)));
            return r;
        });
        // addNewReply: content, token, uid -> empty
        routes.put("im/addNewReplay", req -> {
            store.part(MessageBook.class).saveReply(req.user().id, 0, req.get("content"), 0);
            return null;
        });
        // updateReply: id, content, status, token, uid -> empty
        routes.put("im/updateReplay", req -> {
            store.part(MessageBook.class).saveReply(req.user().id, req.getInt("id", -1), req.get("content"), req.getInt("status", 0));
            return null;
        });
    }
}
