package com.m1248.android.vendor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: what each user did with the platform's materials (data file material.json), one per store
 * ({@code store.part(MaterialBook.class)}): favourites, shares (and the supplier shops they follow), search
 * history. A material's goods are supplier goods of the GoodsBook, put on a shop's shelf by the goods area.
 */
public class MaterialBook {

    /** A followed supplier shop: the first share of one of its materials. */
    public static class Follow {
        public long shopId;
        String createTime;
        long order;
    }

    private final VendorStore store;
    /** uid -> material id -> time favourited (newest last) */
    private final Map<Long, LinkedHashMap<Long, String>> favorites = new HashMap<>();
    /** uid -> followed shops */
    private final Map<Long, List<Follow>> follows = new HashMap<>();
    /** uid -> keywords searched (newest first) */
    private final Map<Long, List<String>> keywords = new HashMap<>();
    /** material id -> times shared */
    private final Map<Long, Integer> shareCounts = new HashMap<>();
    private long nextOrder;

    public MaterialBook(VendorStore store) {
        this.store = store;
    }

    private JsonObject data() {
        return store.data("material").getAsJsonObject();
    }

    public JsonArray categories() {
        return data().getAsJsonArray("categories");
    }

    /** The platform's materials as this user sees them (favourite, share count, goods on his shelf). */
    public synchronized List<JsonObject> materials(long uid) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("materials")) {
            all.add(view(uid, e.getAsJsonObject()));
        }
        return all;
    }

    private JsonObject view(long uid, JsonObject m) {
        JsonObject v = m.deepCopy();
        long id = v.get("id").getAsLong();
        v.addProperty("hasInFavorite", favoritesOf(uid).containsKey(id));
        Integer shares = shareCounts.get(id);
        v.addProperty("shareCount", shares == null ? 0 : shares);
        if (v.has("partnerProduct")) {
            JsonObject p = v.getAsJsonObject("partnerProduct");
            GoodsBook.Goods g = store.part(GoodsBook.class).proxyOf(store.user(uid).shopId, p.get("id").getAsLong());
            p.addProperty("hasOnShelves", g != null && g.status == GoodsBook.ON_SHELF);
            p.addProperty("proxyProductId", g == null ? 0 : g.id);
        }
        return v;
    }

    public synchronized JsonObject material(long uid, long id) {
        for (JsonObject m : materials(uid)) {
            if (m.get("id").getAsLong() == id) {
                return m;
            }
        }
        throw new VendorStore.ApiError(4001, "素材不存在");
    }

    private LinkedHashMap<Long, String> favoritesOf(long uid) {
        LinkedHashMap<Long, String> f = favorites.get(uid);
        if (f == null) {
            favorites.put(uid, f = new LinkedHashMap<>());
        }
        return f;
    }

    public synchronized void favorite(long uid, long id, boolean on) {
        material(uid, id);
        if (on) {
            favoritesOf(uid).remove(id);
            favoritesOf(uid).put(id, VendorStore.now());
        } else {
            favoritesOf(uid).remove(id);
        }
    }

    /** The user's favourites, newest first, each with the time favourited as its createTime. */
    public synchronized List<JsonObject> favoriteList(long uid) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Long, String> f : favoritesOf(uid).entrySet()) {
            JsonObject m = material(uid, f.getKey());
            m.addProperty("createTime", f.getValue());
            list.add(0, m);
        }
        return list;
    }

    /** A share by the user: he follows the material's shop from now on. */
    public synchronized void share(long uid, long id) {
        long shopId = material(uid, id).get("shopId").getAsLong();
        List<Follow> list = followsOf(uid);
        for (Follow f : list) {
            if (f.shopId == shopId) {
                return;
            }
        }
        Follow f = new Follow();
        f.shopId = shopId;
        f.createTime = VendorStore.now();
        f.order = nextOrder++;
        list.add(f);
    }

    public synchronized void countShare(long id) {
        Integer n = shareCounts.get(id);
        shareCounts.put(id, n == null ? 1 : n + 1);
    }

    public synchronized List<Follow> followsOf(long uid) {
        List<Follow> f = follows.get(uid);
        if (f == null) {
            follows.put(uid, f = new ArrayList<>());
        }
        return f;
    }

    /** A supplier shop of the data file. */
    public JsonObject shop(long shopId) {
        for (JsonElement e : data().getAsJsonArray("shops")) {
            if (e.getAsJsonObject().get("id").getAsLong() == shopId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The newest material time of a shop. */
    public String updateTime(long shopId) {
        String newest = null;
        for (JsonElement e : data().getAsJsonArray("materials")) {
            JsonObject m = e.getAsJsonObject();
            String t = m.get("createTime").getAsString();
            if (m.get("shopId").getAsLong() == shopId && (newest == null || t.compareTo(newest) > 0)) {
                newest = t;
            }
        }
        return newest;
    }

    public synchronized void searched(long uid, String keyword) {
        List<String> k = searchHistory(uid);
        k.remove(keyword);
        k.add(0, keyword);
    }

    public synchronized List<String> searchHistory(long uid) {
        List<String> k = keywords.get(uid);
        if (k == null) {
            keywords.put(uid, k = new ArrayList<>());
        }
        return k;
    }

    /** The first material that offers this partner product, or null. */
    public synchronized JsonObject byPartnerProduct(long uid, long partnerProductId) {
        for (JsonObject m : materials(uid)) {
            if (m.has("partnerProduct") && m.getAsJsonObject("partnerProduct").get("id").getAsLong() == partnerProductId) {
                return m;
            }
        }
        return null;
    }
}
