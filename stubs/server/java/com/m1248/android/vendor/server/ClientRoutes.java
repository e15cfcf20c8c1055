package com.m1248.android.vendor.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the endpoints of clients (a shop's buyers, from its orders) and of the agent team
 * (relations in TeamBook, levels and supplier shops from team.json, members' orders from OrderBook).
 */
final class ClientRoutes {

    private static final Gson GSON = new Gson();

    private ClientRoutes() {
    }

    static void register(Map<String, VendorServer.Handler> routes, final VendorServer server) {
        final VendorStore store = server.store();
        final OrderBook orders = store.part(OrderBook.class);
        final TeamBook team = store.part(TeamBook.class);
        // getShopClientList: searchName (null: all), pageNumber, pageSize -> page of ClientInfo
        routes.put("partner/shop/customers", req -> {
            long shopId = req.user().shopId;
            String search = req.get("searchName");
            List<JsonObject> clients = new ArrayList<>();
            for (long buyerId : buyers(orders, shopId)) {
                JsonObject c = client(store, orders, team, shopId, buyerId);
                if (VendorStore.empty(search) || (c.get("markName").isJsonNull() ? "" : c.get("markName").getAsString()).contains(search)
                        || c.get("nickName").getAsString().contains(search) || c.get("mobile").getAsString().contains(search)) {
                    clients.add(c);
                }
            }
            return VendorServer.page(clients, req);
        });
        // getClientInfo: id (the client's user id) -> customer_detail with order counts
        routes.put("partner/shop/customerDetail", req -> {
            long shopId = req.user().shopId;
            long id = req.getLong("id");
            if (!buyers(orders, shopId).contains(id)) {
                throw new VendorStore.ApiError(4004, "客户不存在");
            }
            JsonObject d = client(store, orders, team, shopId, id);
            int[] counts = new int[6];
            for (OrderBook.Order o : orders.all()) {
                if (o.shopId == shopId && o.buyerId == id && o.status >= 20 && o.status <= 50) {
                    counts[o.status / 10 - 2]++;
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("paidCount", counts[0]);
            c.addProperty("deliverCount", counts[1]);
            c.addProperty("successCount", counts[2]);
            c.addProperty("closedCount", counts[3]);
            d.add("order_counts", c);
            JsonObject r = new JsonObject();
            r.add("customer_detail", d);
            return r;
        });
        // setClientMark: id, markName
        routes.put("partner/shop/doRemarkCustomer", req -> {
            long shopId = req.user().shopId;
            if (!buyers(orders, shopId).contains(req.getLong("id"))) {
                throw new VendorStore.ApiError(4004, "客户不存在");
            }
            team.setMark(shopId, req.getLong("id"), req.get("markName"));
            return null;
        });
        // getMemberShopList -> teams: the supplier shops where the user is an agent
        routes.put("agent/teams", req -> {
            long uid = req.user().id;
            JsonArray teams = new JsonArray();
            for (JsonElement shop : platform(store, "shops")) {
                if (team.relationOf(shop.getAsJsonObject().get("id").getAsLong(), uid) != null) {
                    teams.add(shop);
                }
            }
            JsonObject r = new JsonObject();
            r.add("teams", teams);
            return r;
        });
        // getMemberListForShop: shopId (0: the members who applied with the user's invite code) -> levels,
        // the user's own relation, and the members
        routes.put("agent/teamAgents", req -> {
            long uid = req.user().id;
            long shopId = req.getLong("shopId");
            List<JsonObject> members = new ArrayList<>();
            JsonObject r = new JsonObject();
            if (shopId == 0) {
                for (VendorStore.Partner p : store.partners()) {
                    if (p.inviteUid == uid) {
                        members.add(member(store, orders, p.userId, p.userId, 0));
                    }
                }
                r.add("levels", new JsonArray());
            } else {
                TeamBook.Relation own = team.relationOf(shopId, uid);
                if (own == null) {
                    throw new VendorStore.ApiError(4003, "您不是该店铺的代理");
                }
                for (TeamBook.Relation m : team.relations()) {
                    if (m.shopId == shopId && m.parentUid == uid) {
                        members.add(member(store, orders, m.id, m.userId, m.levelId));
                    }
                }
                r.add("levels", platform(store, "levels"));
                r.add("currentUserAgentRelation", GSON.toJsonTree(own));
            }
            r.add("teamAgents", VendorServer.page(members, req).get("page"));
            return r;
        });
        // changeMemberAgentLevel: userAgentRelationId (the member), userAgentLevelId (the new level), which must rank
        // below the user's own level in that shop
        routes.put("agent/changeUserAgentRelation", req -> {
            long uid = req.user().id;
            TeamBook.Relation m = team.relation(req.getLong("userAgentRelationId"));
            if (m == null || m.parentUid != uid) {
                throw new VendorStore.ApiError(4004, "该成员不在您的团队中");
            }
            int to = req.getInt("userAgentLevelId", 0);
            if (levelIndex(store, to) <= levelIndex(store, team.relationOf(m.shopId, uid).levelId)) {
                throw new VendorStore.ApiError(4005, "不能设置为该等级");
            }
            m.levelId = to;
            return null;
        });
        // getMemberInfoV2: userId -> MemberLigthInfo of a member of the user's team
        routes.put("agent/agentDetail", req -> {
            long uid = req.user().id;
            long userId = req.getLong("userId");
            if (!inTeam(store, team, uid, userId)) {
                throw new VendorStore.ApiError(4004, "该成员不在您的团队中");
            }
            VendorStore.User u = store.user(userId);
            JsonObject r = new JsonObject();
            r.addProperty("userId", u.id);
            r.addProperty("nickname", u.nickname);
            r.addProperty("avtar", u.avatar);
            return r;
        });
        // getOrderListV2: userId (a team member), stated (10 unpaid, 20 paid) -> page of the member's sold orders
        routes.put("agent/settledAmount", req -> {
            long uid = req.user().id;
            long userId = req.getLong("userId");
            if (!inTeam(store, team, uid, userId)) {
                throw new VendorStore.ApiError(4004, "该成员不在您的团队中");
            }
            boolean paid = req.getInt("stated", 20) == 20;
            List<JsonObject> list = new ArrayList<>();
            for (OrderBook.Order o : orders.all()) {
                if (o.sellerId == userId && (paid ? o.status >= 20 && o.status < 50 : o.status == 10)) {
                    list.add(record(store, o));
                }
            }
            return VendorServer.page(list, req);
        });
        // searchOrderRecord: serialNumber -> page of the team's sold orders whose serial number contains it
        routes.put("user/partner/partnerOrderDoSearch", req -> {
            long uid = req.user().id;
            String serial = req.get("serialNumber");
            List<JsonObject> list = new ArrayList<>();
            for (OrderBook.Order o : orders.all()) {
                if (!VendorStore.empty(serial) && o.serialNumber.contains(serial.trim()) && inTeam(store, team, uid, o.sellerId)) {
                    list.add(record(store, o));
                }
            }
            return VendorServer.page(list, req);
        });
        // getInviteMemberInfo -> partner with the QR code of the invite link (the PNG of ShopRoutes.qrCode, served under files/)
        routes.put("user/partner/inviteMember", req -> {
            VendorStore.Partner p = store.partnerOf(req.user().id);
            String link = "https://m.vendor-shop.example/activity/other/index.html?inviteCode=" + p.inviteCode;
            JsonObject partner = store.json(p);
            partner.addProperty("qrCodeUrl", server.baseUrl() + "files/" + store.putFile("invite_" + p.userId + ".png", ShopRoutes.qrCode(link)));
            JsonObject r = new JsonObject();
            r.add("partner", partner);
            return r;
        });
    }

    /** The users who ordered from the shop, in order of their first order. */
    private static List<Long> buyers(OrderBook orders, long shopId) {
        List<Long> ids = new ArrayList<>();
        for (OrderBook.Order o : orders.all()) {
            if (o.shopId == shopId && !ids.contains(o.buyerId)) {
                ids.add(o.buyerId);
            }
        }
        return ids;
    }

    /** ClientInfo: the buyer, the shop's remark name, the orders and the paid amount (paid to finished orders). */
    private static JsonObject client(VendorStore store, OrderBook orders, TeamBook team, long shopId, long buyerId) {
        VendorStore.User u = store.user(buyerId);
        long amount = 0;
        int count = 0;
        for (OrderBook.Order o : orders.all()) {
            if (o.shopId == shopId && o.buyerId == buyerId) {
                count++;
                amount += o.status >= 20 && o.status <= 40 ? o.amount : 0;
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", buyerId);
        c.addProperty("userId", buyerId);
        c.addProperty("userName", u.userName);
        c.addProperty("nickName", u.nickname);
        c.addProperty("markName", team.mark(shopId, buyerId));
        c.addProperty("avatar", u.avatar);
        c.addProperty("mobile", u.mobile == null ? "" : u.mobile);
        c.addProperty("consumptionAmount", amount);
        c.addProperty("orderCount", count);
        return c;
    }

    /** Member: the relation id, the user, the level and the orders the member's shop sold. */
    private static JsonObject member(VendorStore store, OrderBook orders, long id, long userId, int levelId) {
        VendorStore.User u = store.user(userId);
        int count = 0;
        for (OrderBook.Order o : orders.all()) {
            count += o.sellerId == userId ? 1 : 0;
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("userId", userId);
        m.addProperty("userNickName", u.nickname);
        m.addProperty("avtar", u.avatar);
        m.addProperty("mobile", u.mobile);
        m.addProperty("levelId", levelId);
        m.addProperty("orderCount", count);
        return m;
    }

    /** True when the user is in uid's team: invited by uid, or uid's agent in some shop. */
    private static boolean inTeam(VendorStore store, TeamBook team, long uid, long userId) {
        VendorStore.Partner p = store.partnerOf(userId);
        if (p != null && p.inviteUid == uid) {
            return true;
        }
        for (TeamBook.Relation r : team.relations()) {
            if (r.userId == userId && r.parentUid == uid) {
                return true;
            }
        }
        return false;
    }

    /** An order record: the order with its buyer, first goods image and the upline's reward (rewardRate %). */
    private static JsonObject record(VendorStore store, OrderBook.Order o) {
        JsonObject r = GSON.toJsonTree(o).getAsJsonObject();
        VendorStore.User buyer = store.user(o.buyerId);
        r.addProperty("userNickName", buyer == null ? o.buyerNickName : buyer.nickname);
        r.addProperty("userAvatar", buyer == null ? null : buyer.avatar);
        r.addProperty("productThumbnail", o.orderProducts.isEmpty() ? null : o.orderProducts.get(0).thumbnail);
        r.addProperty("partnerReward", o.amount * store.data("team").getAsJsonObject().get("rewardRate").getAsInt() / 100);
        return r;
    }

    private static int levelIndex(VendorStore store, int levelId) {
        for (JsonElement l : platform(store, "levels")) {
            if (l.getAsJsonObject().get("id").getAsInt() == levelId) {
                return l.getAsJsonObject().get("levelIndex").getAsInt();
            }
        }
        throw new VendorStore.ApiError(4005, "不能设置为该等级");
    }

    private static JsonArray platform(VendorStore store, String key) {
        return store.data("team").getAsJsonObject().getAsJsonArray(key);
    }
}
