package com.m1248.android.vendor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in: which group-buy offers (kind "groupbuys") and same-address group offers (kind "presales") of the
 * market (data file groupbuy.json) each shop carries, one per store ({@code store.part(GroupBuyBook.class)}).
 */
public class GroupBuyBook {

    /** An offer carried by a user's shop: id is the partner shop product id. */
    public static class Carried {
        public long id;
        public long uid;
        public String kind;
        public long partnerProductId;
    }

    private final VendorStore store;
    private final List<Carried> carried = new ArrayList<>();
    private long nextId = 60001;

    public GroupBuyBook(VendorStore store) {
        this.store = store;
    }

    /** The market offer of this partner product (or, with byId, of this group-buy id), or an error. */
    public JsonObject offer(String kind, long id, boolean byId) {
        for (JsonElement e : store.data("groupbuy").getAsJsonObject().getAsJsonArray(kind)) {
            JsonObject o = e.getAsJsonObject();
            if ((byId ? o.get("id") : o.getAsJsonObject("partnerProduct").get("id")).getAsLong() == id) {
                return o;
            }
        }
        throw new VendorStore.ApiError(4001, "拼团不存在");
    }

    /** The market (of one supplier shop when shopId > 0) as this user sees it. */
    public synchronized List<JsonObject> market(long uid, String kind, long shopId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.data("groupbuy").getAsJsonObject().getAsJsonArray(kind)) {
            JsonObject o = e.getAsJsonObject();
            if (shopId <= 0 || o.get("shopId").getAsLong() == shopId) {
                list.add(view(uid, kind, o));
            }
        }
        return list;
    }

    /** The offers the user's shop carries, newest first. */
    public synchronized List<JsonObject> mine(long uid, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (Carried c : carried(uid, kind)) {
            list.add(0, view(uid, kind, offer(kind, c.partnerProductId, false)));
        }
        return list;
    }

    public synchronized List<Carried> carried(long uid, String kind) {
        List<Carried> list = new ArrayList<>();
        for (Carried c : carried) {
            if (c.uid == uid && c.kind.equals(kind)) {
                list.add(c);
            }
        }
        return list;
    }

    private Carried find(long uid, String kind, long partnerProductId) {
        for (Carried c : carried(uid, kind)) {
            if (c.partnerProductId == partnerProductId) {
                return c;
            }
        }
        return null;
    }

    /** An offer with the user's shop product: partnerShopProduct and partnerProduct.agentProduct once carried. */
    public synchronized JsonObject view(long uid, String kind, JsonObject offer) {
        JsonObject v = offer.deepCopy();
        v.remove("teamList");
        JsonObject partner = v.getAsJsonObject("partnerProduct");
        Carried c = find(uid, kind, partner.get("id").getAsLong());
        if (c != null) {
            String link = "http://m.shop.example/" + kind + "/" + c.id;
            JsonObject agent = new JsonObject();
            agent.addProperty("id", c.id);
            agent.addProperty("status", 10);
            agent.addProperty("sharedLink", link);
            agent.add("mainThumbnail", partner.get("mainThumbnail"));
            partner.add("agentProduct", agent);
            JsonObject shop = partner.deepCopy();
            shop.remove("agentProduct");
            shop.addProperty("id", c.id);
            shop.addProperty("partnerProductId", c.partnerProductId);
            shop.addProperty("userId", uid);
            shop.addProperty("status", 10);
            shop.addProperty("valid", 10);
            v.add("partnerShopProduct", shop);
            v.addProperty("sharedLink", link);
        }
        return v;
    }

    public synchronized Carried add(long uid, String kind, long partnerProductId) {
        offer(kind, partnerProductId, false);
        if (find(uid, kind, partnerProductId) != null) {
            throw new VendorStore.ApiError(4002, "该拼团已在您的店铺中");
        }
        Carried c = new Carried();
        c.id = nextId++;
        c.uid = uid;
        c.kind = kind;
        c.partnerProductId = partnerProductId;
        carried.add(c);
        return c;
    }

    public synchronized void delete(long uid, String kind, long partnerShopProductId) {
        for (Carried c : carried(uid, kind)) {
            if (c.id == partnerShopProductId) {
                carried.remove(c);
                return;
            }
        }
        throw new VendorStore.ApiError(4001, "拼团不存在");
    }
}
