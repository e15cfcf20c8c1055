package com.m1248.android.vendor.server;

import com.google.gson.JsonObject;

import java.util.Map;

/** Backend stand-in: the endpoints of this area (see each route's comment). */
final class GroupBuyRoutes {

    private GroupBuyRoutes() {
    }

    static void register(Map<String, VendorServer.Handler> routes, final VendorServer server) {
        // group buys under groupbuy/..., same-address groups (presale) under presale/...; same shapes
        register(routes, server, "groupbuy", "groupbuys", "im/imPageGroupbuy");
        register(routes, server, "presale", "presales", "im/imPagePresale");
    }

    private static void register(Map<String, VendorServer.Handler> routes, VendorServer server, String path,
                                 final String kind, String imPath) {
        final VendorStore store = server.store();
        // getMgrAgentGroupBuyList / getMgrAgentGrouponList: pageNumber, pageSize, token, uid -> page of AgentGroupBuy
        routes.put(path + "/agent/list",
                req -> VendorServer.page(store.part(GroupBuyBook.class).mine(req.user().id, kind), req));
        // getProxyMarketGroupBuyList / getProxyMarketGrouponList (getDiscoverShop*: shopId): pageNumber, pageSize,
        // token, uid -> page of AgentGroupBuy
        routes.put(path + "/agent/market", req -> VendorServer.page(
                store.part(GroupBuyBook.class).market(req.user().id, kind, req.getLong("shopId")), req));
        // addAgentGroupBuying / addAgentGroupOn: partnerProductId, token, uid -> AddAgentGroupBuyingResult
        routes.put(path + "/agent/add", req -> {
            long uid = req.user().id;
            GroupBuyBook book = store.part(GroupBuyBook.class);
            long partnerProductId = req.getLong("partnerProductId");
            book.add(uid, kind, partnerProductId);
            JsonObject r = new JsonObject();
            r.add("partnerShopProduct", book.view(uid, kind, book.offer(kind, partnerProductId, false)).get("partnerShopProduct"));
            return r;
        });
        // deleteAgentGroupBuying / deleteAgentGroupon: partnerShopProductId, token, uid -> empty
        routes.put(path + "/agent/delete", req -> {
            store.part(GroupBuyBook.class).delete(req.user().id, kind, req.getLong("partnerShopProductId"));
            return null;
        });
        // getAgentGroupbuyingDetail / getAgentGrouponDetail: partnerProductId, token, uid -> GetGroupBuyingInfoResult
        routes.put(path + "/agent/detail", req -> {
            GroupBuyBook book = store.part(GroupBuyBook.class);
            JsonObject offer = book.offer(kind, req.getLong("partnerProductId"), false);
            JsonObject r = new JsonObject();
            r.add("info", book.view(req.user().id, kind, offer));
            r.add("teamList", offer.get("teamList"));
            return r;
        });
        // getAgentGroupBuyingIM / getAgentGrouponIM: id (of the group buy), token, uid -> the supplier's IM account
        routes.put(imPath, req -> {
            req.user();
            JsonObject r = new JsonObject();
            r.add("netsea_to_accid", store.part(GroupBuyBook.class).offer(kind, req.getLong("id"), true).get("imAccid"));
            return r;
        });
    }
}
