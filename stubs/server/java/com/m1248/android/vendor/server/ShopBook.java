package com.m1248.android.vendor.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: each partner's shop (attributes, address, current template with its
 * components) and the visits to its goods, one per store ({@code store.part(ShopBook.class)}).
 * System templates and top backgrounds come from data file shop.json.
 */
public class ShopBook {

    /** A shop as the app reads it (Gson names of model.shop.PartnerShop). */
    public static class Shop {
        public long id;
        public String name;
        public String introduce;
        public String logo;
        public String shopIndexUrl;
        public String wechatCard;
        public String topBackgroundPic;
        public String qrCodeUrl;
        public Address address;
        public JsonObject template;
    }

    /** The shop's address (Gson names of PartnerShop.Address). */
    public static class Address {
        public int provinceId;
        public String provinceName;
        public int cityId;
        public String cityName;
        public int districtId;
        public String districtName;
        public String detail;
    }

    /** One visit of a visitor to a goods item (productId 0: the home page) of a shop on a day (yyyy-MM-dd). */
    public static class Visit {
        public long shopId;
        public long productId;
        public long visitorId;
        public String day;
    }

    private final VendorStore store;
    private final Map<Long, Shop> shops = new HashMap<>();
    private final List<Visit> visits = new ArrayList<>();

    public ShopBook(VendorStore store) {
        this.store = store;
    }

    /** The user's shop, made from the partner record on first use with the first system template. */
    public synchronized Shop shop(long userId) {
        Shop s = shops.get(userId);
        if (s == null) {
            VendorStore.Partner p = store.partnerOf(userId);
            if (p == null) {
                throw new VendorStore.ApiError(4001, "您还没有开通店铺");
            }
            s = new Shop();
            s.id = p.id;
            s.name = p.partnerName;
            JsonArray categories = systemTemplates();
            if (categories.size() > 0) {
                s.template = categories.get(0).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().deepCopy();
            }
            shops.put(userId, s);
        }
        return s;
    }

    /** The template categories of shop.json, each {name, list: [template]}. */
    public JsonArray systemTemplates() {
        return platform("templates");
    }

    /** The stock top backgrounds of shop.json. */
    public JsonArray bgTops() {
        return platform("bgTops");
    }

    private JsonArray platform(String key) {
        JsonElement data = store.data("shop");
        return data == null ? new JsonArray() : data.getAsJsonObject().getAsJsonArray(key);
    }

    /** Applies a system template with the shop's own top background, goods list style and components. */
    public synchronized JsonObject saveTemplate(long userId, String code, String bgTop, int productListStyle, String components) {
        JsonObject template = null;
        for (JsonElement c : systemTemplates()) {
            for (JsonElement t : c.getAsJsonObject().getAsJsonArray("list")) {
                if (t.getAsJsonObject().get("templateCode").getAsString().equals(code)) {
                    template = t.getAsJsonObject().deepCopy();
                }
            }
        }
        if (template == null) {
            throw new VendorStore.ApiError(4002, "模板不存在");
        }
        if (!VendorStore.empty(bgTop)) {
            template.addProperty("bgTop", bgTop);
        }
        template.addProperty("productListStyle", productListStyle);
        template.add("components", new Gson().fromJson(VendorStore.empty(components) ? "[]" : components, JsonArray.class));
        shop(userId).template = template;
        return template;
    }

    public synchronized void visit(Visit v) {
        visits.add(v);
    }

    public synchronized List<Visit> visits(long shopId) {
        List<Visit> list = new ArrayList<>();
        for (Visit v : visits) {
            if (v.shopId == shopId) {
                list.add(v);
            }
        }
        return list;
    }
}
