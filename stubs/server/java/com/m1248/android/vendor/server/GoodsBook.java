package com.m1248.android.vendor.server;

import java.util.ArrayList;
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
    }

    private final VendorStore store;
    private final List<Goods> goods = new ArrayList<>();
    private long nextId = 50001;

    public GoodsBook(VendorStore store) {
        this.store = store;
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
