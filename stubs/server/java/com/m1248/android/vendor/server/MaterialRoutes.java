package com.m1248.android.vendor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Backend stand-in: the endpoints of this area (see each route's comment). */
final class MaterialRoutes {

    private MaterialRoutes() {
    }

    static void register(Map<String, VendorServer.Handler> routes, final VendorServer server) {
        final VendorStore store = server.store();
        // getMaterialCategoryList: token, uid, client-type -> GetMaterialCategoryResultV2 (data)
        routes.put("farmerDiary/ajaxLabelCategoryList", req -> {
            req.user();
            JsonObject r = new JsonObject();
            r.add("data", store.part(MaterialBook.class).categories());
            return r;
        });
        // getDiscoverShopMaterialCategory: shopId, token, uid -> GetMaterialCategoryResult (categoryList: the categories
        // that the shop's materials are in, as {id, name})
        routes.put("farmerDiary/ajaxListCategory", req -> {
            MaterialBook book = store.part(MaterialBook.class);
            JsonArray list = new JsonArray();
            for (JsonElement e : book.categories()) {
                int id = e.getAsJsonObject().get("categoryId").getAsInt();
                boolean used = false;
                for (JsonObject m : book.materials(req.user().id)) {
                    used |= m.get("shopId").getAsLong() == req.getLong("shopId") && inCategory(m, id);
                }
                if (used) {
                    JsonObject c = new JsonObject();
                    c.addProperty("id", id);
                    c.add("name", e.getAsJsonObject().get("name"));
                    list.add(c);
                }
            }
            JsonObject r = new JsonObject();
            r.add("categoryList", list);
            return r;
        });
        // getMaterialListV2 (categoryId, catCode, keyword) / getMaterialList (shopId, categoryId, keyword) /
        // getNoteList (productId, keyword): pageNumber, pageSize, token, uid -> page of Material
        routes.put("farmerDiary/ajaxList", req -> {
            VendorStore.User u = req.user();
            MaterialBook book = store.part(MaterialBook.class);
            long productId = req.getLong("productId");
            long shopId = req.getLong("shopId");
            int categoryId = req.getInt("categoryId", 0);
            String keyword = req.get("keyword") == null ? "" : req.get("keyword").trim();
            if (!keyword.isEmpty() && productId <= 0) {
                book.searched(u.id, keyword);
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : book.materials(u.id)) {
                if ((productId > 0 && m.get("productId").getAsLong() != productId)
                        || (shopId > 0 && m.get("shopId").getAsLong() != shopId)
                        || (categoryId > 0 && !inCategory(m, categoryId))
                        || (!keyword.isEmpty() && !(m.get("title").getAsString() + m.get("content").getAsString()).contains(keyword))) {
                    continue;
                }
                list.add(m);
            }
            return VendorServer.page(list, req);
        });
        // getFavoriteMaterialList: pageNumber, pageSize, client-type, token, uid -> page of Material
        routes.put("farmerDiary/ajaxFavoriteRecordList",
                req -> VendorServer.page(store.part(MaterialBook.class).favoriteList(req.user().id), req));
        // favoriteMaterial / unFavoriteMaterial: diaryId, client-type, token, uid -> empty
        routes.put("farmerDiary/ajaxAddFavorite", req -> {
            store.part(MaterialBook.class).favorite(req.user().id, req.getLong("diaryId"), true);
            return null;
        });
        routes.put("farmerDiary/ajaxDeleteFavorite", req -> {
            store.part(MaterialBook.class).favorite(req.user().id, req.getLong("diaryId"), false);
            return null;
        });
        // addMaterialShare: diaryId, client-type, token, uid -> empty (the user follows the material's shop)
        routes.put("farmerDiary/ajaxAddShare", req -> {
            store.part(MaterialBook.class).share(req.user().id, req.getLong("diaryId"));
            return null;
        });
        // addMaterialShareV2 / addShareNoteCount: id, token, uid -> empty
        routes.put("farmerDiary/ajaxAddShareCount", req -> {
            MaterialBook book = store.part(MaterialBook.class);
            book.material(req.user().id, req.getLong("id"));
            book.countShare(req.getLong("id"));
            return null;
        });
        // getFollowMaterialList: sortType (10 follow time, 20 update time), pageNumber, pageSize, token, uid
        // -> page of FollowMaterialShop
        routes.put("farmerDiary/ajaxShareRecordList", req -> {
            MaterialBook book = store.part(MaterialBook.class);
            List<MaterialBook.Follow> follows = new ArrayList<>(book.followsOf(req.user().id));
            final boolean byUpdate = req.getInt("sortType", 10) == 20;
            Collections.sort(follows, (a, b) -> byUpdate
                    ? book.updateTime(b.shopId).compareTo(book.updateTime(a.shopId)) : Long.compare(b.order, a.order));
            List<JsonObject> list = new ArrayList<>();
            for (MaterialBook.Follow f : follows) {
                JsonObject o = new JsonObject();
                o.addProperty("shopId", f.shopId);
                o.addProperty("createTime", f.createTime);
                o.addProperty("diaryUpdateTime", book.updateTime(f.shopId));
                o.add("shop", book.shop(f.shopId));
                list.add(o);
            }
            return VendorServer.page(list, req);
        });
        // getSearchMaterialRecord: client-type, token, uid -> GetSearchMaterialRecordResult (data)
        routes.put("farmerDiary/ajaxSearchRecordList", req -> {
            JsonArray data = new JsonArray();
            for (String k : store.part(MaterialBook.class).searchHistory(req.user().id)) {
                JsonObject o = new JsonObject();
                o.addProperty("keyword", k);
                data.add(o);
            }
            JsonObject r = new JsonObject();
            r.add("data", data);
            return r;
        });
        // deleteAllSearchMaterialRecords: client-type, token, uid -> empty
        routes.put("farmerDiary/ajaxDeleteSearchRecord", req -> {
            store.part(MaterialBook.class).searchHistory(req.user().id).clear();
            return null;
        });
        // getMaterialEarn: partnerProductId, client-type, token, uid -> GetMaterialEarnResult: the most a shop earns on one
        // of the material's goods (the largest SKU reward of the GoodsBook, cents)
        routes.put("farmerDiary/ajaxLoadMaxAgentReward", req -> {
            JsonObject m = store.part(MaterialBook.class).byPartnerProduct(req.user().id, req.getLong("partnerProductId"));
            GoodsBook.Goods g = m == null ? null : store.part(GoodsBook.class).find(m.get("productId").getAsLong());
            if (g == null) {
                throw new VendorStore.ApiError(4001, "商品不存在");
            }
            int max = 0;
            for (GoodsBook.Sku s : g.skuList) {
                max = Math.max(max, s.skuRewardMax);
            }
            JsonObject r = new JsonObject();
            r.addProperty("maxAgentReward", max);
            return r;
        });
    }

    /** Whether a material is in a category (its categoryIds, comma-separated). */
    private static boolean inCategory(JsonObject m, int categoryId) {
        return ("," + m.get("categoryIds").getAsString() + ",").contains("," + categoryId + ",");
    }
}
