package com.m1248.android.vendor.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Backend stand-in: the goods of all shops, one per store ({@code store.part(GoodsBook.class)}). */
public class GoodsBook {

    /** A goods item as the app reads it (Gson names of model.Goods); price in cents. */
    public static class Goods {
        public long id;
        public long productId;
        public long shopId;
        public String title;
        public String subtitle;
        public String mainThumbnail;
        public String thumbnails;
        public String description;
        public int price;
        public int marketPrice;
        public int stock;
        public int soldCount;
        public int status;
        public int type;
        public int category;
        public String catCode;
        public int sortNumber;
        public String createTime;
        public String updateTime;
        /** In a shop's proxy list: the supplier goods it stands for (the id the shelf calls send). */
        public long partnerProductId;
        public int productStatus;
        public int ptype;
        public int channel;
        public int startType;
        public String specDefine;
        public String props;
        public String shareUrl;
        public boolean isProxyPartnerProduct;
        public boolean isPartnerProduct;
        public List<Sku> skuList = new ArrayList<>();
    }

    /** One SKU, with the Gson names of both model.SKU (specs) and model.SkuSpec (skuSpecs, skuPrice). */
    public static class Sku {
        public long id;
        public long skuId;
        public long productId;
        public String specs;
        public String skuSpecs;
        public String skuSpecsName;
        public int price;
        public int skuPrice;
        public int proxyPrice;
        public int stock;
        public int partnerShopReward;
        public int totalSkuReward;
        public int skuRewardMin;
        public int skuRewardMax;

        /** Sets what a shop that consigns this SKU earns on one sold; one reward level, so it is also its min and max. */
        void reward(int reward) {
            partnerShopReward = totalSkuReward = skuRewardMin = skuRewardMax = reward;
        }
    }

    /** A buyer's comment on a goods item (Gson names of model.Comment). */
    public static class Comment {
        public long productId;
        public String buyerUserName;
        public String createTime;
        public String thought;
        public String specInfo;
        public String images;
        public float score;
        public int likedCount;
        public int replyCount;
    }

    public static final int TYPE_SELF = 10;
    public static final int TYPE_PROXY = 20;
    public static final int ON_SHELF = 10;
    public static final int OFF_SHELF = 20;

    /** Each user's proxy share slogan (title, text, image) by user id. */
    public final java.util.Map<Long, String[]> slogans = new java.util.HashMap<>();

    /** Each user's search keywords, newest first. */
    public final java.util.Map<Long, List<String>> keywords = new java.util.HashMap<>();

    private final VendorStore store;
    private final List<Goods> goods = new ArrayList<>();
    /** Buyers' comments, newest last (goods.json "comments" at start). */
    public final List<Comment> comments = new ArrayList<>();
    private long nextId = 50001;

    /** Starts with the supplier goods and comments of data file goods.json ("goods", "comments"). */
    public GoodsBook(VendorStore store) {
        this.store = store;
        JsonElement data = store.data("goods");
        if (data != null) {
            for (JsonElement e : data.getAsJsonObject().getAsJsonArray("goods")) {
                Goods g = new Gson().fromJson(e, Goods.class);
                for (Sku s : g.skuList) {
                    s.reward(s.partnerShopReward);
                }
                goods.add(g);
            }
            for (JsonElement e : data.getAsJsonObject().getAsJsonArray("comments")) {
                comments.add(new Gson().fromJson(e, Comment.class));
            }
        }
    }

    public synchronized List<Goods> all() {
        return new ArrayList<>(goods);
    }

    public synchronized Goods find(long id) {
        for (Goods g : goods) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    /**
     * The goods of a shop of the given type and status, by sort number then newest first; each SKU names its specs
     * (skuSpecsName) by the specDefine of the goods, or of the supplier goods that a proxy entry stands for.
     */
    public synchronized List<Goods> ofShop(long shopId, int type, int status) {
        List<Goods> r = new ArrayList<>();
        for (Goods g : goods) {
            if (g.shopId == shopId && g.type == type && (status == 0 || g.status == status)) {
                Goods supplied = g.type == TYPE_PROXY ? find(g.partnerProductId) : null;
                Goods product = supplied != null ? supplied : g;
                for (Sku s : g.skuList) {
                    s.skuSpecsName = new Gson().toJson(GoodsRoutes.specNames(store, product, s.specs));
                }
                r.add(g);
            }
        }
        r.sort(Comparator.comparingInt((Goods g) -> g.sortNumber).thenComparing((Goods g) -> -g.id));
        return r;
    }

    /** The shop's proxy entry of a supplier goods item, or null. */
    public synchronized Goods proxyOf(long shopId, long partnerProductId) {
        for (Goods g : goods) {
            if (g.shopId == shopId && g.type == TYPE_PROXY && g.partnerProductId == partnerProductId) {
                return g;
            }
        }
        return null;
    }

    public synchronized void remove(Goods g) {
        goods.remove(g);
    }

    /** Stores a new item with a new id (productId too when unset) and times. */
    public synchronized Goods add(Goods g) {
        g.id = nextId++;
        if (g.productId == 0) {
            g.productId = g.id;
        }
        g.createTime = g.updateTime = VendorStore.now();
        goods.add(g);
        return g;
    }
}
