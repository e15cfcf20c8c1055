package com.m1248.android.vendor.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Backend stand-in: the endpoints of this area (see each route's comment). */
final class GoodsRoutes {

    private static final Gson GSON = new Gson();

    private GoodsRoutes() {
    }

    static void register(Map<String, VendorServer.Handler> routes, final VendorServer server) {
        final VendorStore store = server.store();
        final GoodsBook book = store.part(GoodsBook.class);
        // getGoodsMgrGoodsList4Proxy: shopId, status (10 on sale, 20 off), pageNumber, pageSize -> my proxy goods
        routes.put("partner/shop/asyncProducts", req -> VendorServer.page(book.ofShop(req.user().shopId, GoodsBook.TYPE_PROXY,
                req.getInt("status", 10)), req));
        // getGoodsMgrGoodsList4SelfOnOffer / SoldOut: ptype, pageNumber, pageSize -> my own goods on / off the shelf
        routes.put("product/list/online", req -> VendorServer.page(book.ofShop(req.user().shopId, GoodsBook.TYPE_SELF, GoodsBook.ON_SHELF), req));
        routes.put("product/list/offline", req -> VendorServer.page(book.ofShop(req.user().shopId, GoodsBook.TYPE_SELF, GoodsBook.OFF_SHELF), req));
        // goodsPutaway4SelfOffer / goodsSoldOut4SelfOffer / goodsDelete4SelfOffer: ids "[id,...]" of my own goods
        routes.put("product/ajaxOnline", req -> {
            JsonObject r = putaway();
            for (long id : ids(req)) {
                GoodsBook.Goods g = own(book, req, id);
                g.status = GoodsBook.ON_SHELF;
                putaway(r, g, server);
            }
            return r;
        });
        routes.put("product/ajaxOffline", req -> {
            for (long id : ids(req)) {
                own(book, req, id).status = GoodsBook.OFF_SHELF;
            }
            return null;
        });
        routes.put("product/ajaxDeleteBatch", req -> {
            for (long id : ids(req)) {
                book.remove(own(book, req, id));
            }
            return null;
        });
        // addCart: skuId, quantity, reset, wPid (the shop's partner product, 0 for none), pShopId, category, token, uid
        // -> AddToCartResult (cart: id, skuId); the line (with its SKU) waits in the cart (WholesaleBook) for checkout
        routes.put("cart/add", req -> {
            req.user();
            long skuId = req.getLong("skuId");
            GoodsBook.Goods g = req.getLong("wPid") > 0 ? book.proxyOf(req.getLong("pShopId"), req.getLong("wPid")) : null;
            for (GoodsBook.Goods each : book.all()) {
                for (GoodsBook.Sku sku : each.skuList) {
                    g = g == null && (sku.id == skuId || sku.skuId == skuId) ? each : g;
                }
            }
            if (g == null || g.status != GoodsBook.ON_SHELF) {
                throw new VendorStore.ApiError(4101, "该商品已下架");
            }
            JsonObject cart = new JsonObject();
            cart.addProperty("id", store.part(WholesaleBook.class).addToCart(g.id, skuId, req.getInt("quantity", 1)));
            cart.addProperty("skuId", skuId);
            JsonObject r = new JsonObject();
            r.add("cart", cart);
            return r;
        });
        // goodsPutaway4Proxy: ids of supplier goods -> on my shelf (added to my shop the first time); PutawayResult
        routes.put("partner/shop/takeOnShelves", req -> {
            long shopId = req.user().shopId;
            JsonObject r = putaway();
            for (long id : ids(req)) {
                GoodsBook.Goods g = book.proxyOf(shopId, id);
                if (g == null) {
                    GoodsBook.Goods supplied = book.find(id);
                    if (supplied == null || supplied.type != GoodsBook.TYPE_SELF) {
                        throw new VendorStore.ApiError(3001, "商品不存在");
                    }
                    g = GSON.fromJson(GSON.toJson(supplied), GoodsBook.Goods.class);
                    g.shopId = shopId;
                    g.type = GoodsBook.TYPE_PROXY;
                    g.productId = g.partnerProductId = id;
                    g.channel = 50;
                    g.sortNumber = 0;
                    book.add(g);
                }
                g.status = GoodsBook.ON_SHELF;
                putaway(r, g, server);
            }
            return r;
        });
        // goodsSoldOut4Proxy / goodsDelete4Proxy: ids of supplier goods in my shop
        routes.put("partner/shop/takeOffShelves", req -> {
            for (long id : ids(req)) {
                proxy(book, req, id).status = GoodsBook.OFF_SHELF;
            }
            return null;
        });
        routes.put("partner/shop/delete", req -> {
            for (long id : ids(req)) {
                book.remove(proxy(book, req, id));
            }
            return null;
        });
        // getGoodsDetail: id of a goods item -> GetGoodsDetailResult
        routes.put("product/detail", req -> {
            VendorStore.User u = req.user();
            GoodsBook.Goods g = book.find(req.getLong("id"));
            if (g == null) {
                throw new VendorStore.ApiError(3001, "商品不存在");
            }
            return detail(server, u, g, null, false);
        });
        // getGoodsDetail4Proxy: id of my proxy entry or of a supplier goods item -> GetGoodsDetailResult with shopProduct
        routes.put("partner/shop/detail", req -> {
            VendorStore.User u = req.user();
            long shopId = u.shopId;
            GoodsBook.Goods g = book.find(req.getLong("id"));
            if (g == null) {
                throw new VendorStore.ApiError(3001, "商品不存在");
            }
            GoodsBook.Goods entry = g.type == GoodsBook.TYPE_PROXY ? g : book.proxyOf(shopId, g.id);
            return detail(server, u, g.type == GoodsBook.TYPE_PROXY ? book.find(g.partnerProductId) : g, entry, true);
        });
        // getIMInfoByPID: id (of a goods item or my proxy entry), token, uid -> the IM account of the goods' shop: a supplier
        // shop's of goods.json, or the owner's of a user's shop
        routes.put("im/ajaxImPage", req -> {
            req.user();
            GoodsBook.Goods g = book.find(req.getLong("id"));
            g = g != null && g.type == GoodsBook.TYPE_PROXY ? book.find(g.partnerProductId) : g;
            if (g == null) {
                throw new VendorStore.ApiError(3001, "商品不存在");
            }
            JsonObject shop = supplierShop(store, g.shopId);
            VendorStore.User owner = store.user(g.shopId);
            JsonObject r = new JsonObject();
            r.addProperty("netsea_to_accid", shop != null ? shop.get("accid").getAsString() : owner != null ? owner.netsea_from_accid : null);
            return r;
        });
        // commonUploadImage(RX): multipart imageFile, target, token, uid -> UploadImageResultClient {url}; served under files/
        routes.put("image/upload", req -> {
            VendorStore.User u = req.user();
            byte[] image = req.files.get("imageFile");
            if (image == null || image.length == 0) {
                throw new VendorStore.ApiError(3002, "请选择图片");
            }
            String name = store.putFile("img_" + u.id + "_" + System.nanoTime() + ".png", image);
            JsonObject r = new JsonObject();
            r.addProperty("url", server.baseUrl() + "files/" + name);
            return r;
        });
        // prepareAddGoods: ptype, productId (0 for a new item) -> GetPrepareAddGoodsResult: the item, its SKUs,
        // the spec values the category allows (specValueMap) and the category codes
        routes.put("product/edit", req -> {
            JsonObject data = store.data("goods").getAsJsonObject();
            JsonObject r = new JsonObject();
            long id = req.getLong("productId");
            if (id > 0) {
                GoodsBook.Goods g = own(book, req, id);
                r.add("product", json(g));
                JsonArray skus = new JsonArray();
                for (GoodsBook.Sku s : g.skuList) {
                    JsonObject sku = new JsonObject();
                    sku.addProperty("id", s.id);
                    sku.addProperty("specs", s.specs);
                    sku.addProperty("price", s.price);
                    sku.addProperty("stock", s.stock);
                    skus.add(sku);
                }
                r.add("skuList", skus);
            } else {
                req.user();
            }
            JsonArray specs = data.getAsJsonArray("specs");
            r.add("specList", specs);
            JsonObject values = new JsonObject();
            for (JsonElement spec : specs) {
                values.add(spec.getAsJsonObject().get("id").getAsString(), spec.getAsJsonObject().get("values"));
            }
            r.add("specValueMap", values);
            JsonObject cat = new JsonObject();
            cat.addProperty("codes", data.get("publishCategory").getAsString());
            r.add("cat", cat);
            return r;
        });
        // saveGoodsInfo(Without): product.* (id 0 for a new item; startType 10 on the shelf, 30 kept off), specDefine,
        // skus [{specs, price, stock}], imgs (comma-separated, the first is the main picture) -> empty
        routes.put("product/save", req -> {
            VendorStore.User u = req.user();
            String title = req.get("product.title");
            if (title == null || title.trim().isEmpty()) {
                throw new VendorStore.ApiError(3003, "请输入商品标题");
            }
            if (req.getLong("product.price") <= 0) {
                throw new VendorStore.ApiError(3004, "请输入商品价格");
            }
            long id = req.getLong("product.id");
            GoodsBook.Goods g = id > 0 ? own(book, req, id) : new GoodsBook.Goods();
            g.shopId = u.shopId;
            g.type = GoodsBook.TYPE_SELF;
            g.title = title.trim();
            g.subtitle = req.get("product.subtitle");
            g.price = (int) req.getLong("product.price");
            g.stock = req.getInt("product.stock", 0);
            g.ptype = req.getInt("product.ptype", 20);
            g.catCode = req.get("product.catCode");
            g.startType = req.getInt("product.startType", 10);
            g.status = g.startType == 30 ? GoodsBook.OFF_SHELF : GoodsBook.ON_SHELF;
            g.specDefine = req.get("product.specDefine");
            String[] imgs = String.valueOf(req.get("imgs")).split(",");
            g.mainThumbnail = imgs[0];
            g.thumbnails = String.join(",", java.util.Arrays.asList(imgs).subList(1, imgs.length));
            // the text, then the pictures on one line as the app reads them back
            StringBuilder desc = new StringBuilder(req.get("product.description") == null ? "" : req.get("product.description"));
            for (String img : imgs) {
                desc.append("<img src='").append(img).append("'/>");
            }
            g.description = desc.toString();
            g.skuList = new ArrayList<>();
            JsonArray skus = GSON.fromJson(req.get("skus") == null ? "[]" : req.get("skus"), JsonArray.class);
            for (JsonElement e : skus) {
                GoodsBook.Sku s = GSON.fromJson(e, GoodsBook.Sku.class);
                s.skuSpecs = s.specs;
                s.skuPrice = s.price;
                g.skuList.add(s);
            }
            if (id == 0) {
                book.add(g);
            }
            long n = 1;
            for (GoodsBook.Sku s : g.skuList) {
                s.id = s.skuId = g.id * 100 + n++;
                s.productId = g.id;
            }
            return null;
        });
        // getProxyCtgList: parentCode ("" for the top) -> {categoryList}
        routes.put("partner/shop/ajaxLoadCategory", req -> {
            req.user();
            JsonArray list = new JsonArray();
            for (JsonElement c : store.data("goods").getAsJsonObject().getAsJsonArray("categories")) {
                if (c.getAsJsonObject().get("parentCode").getAsString().equals(req.get("parentCode") == null ? "" : req.get("parentCode"))) {
                    list.add(c);
                }
            }
            JsonObject r = new JsonObject();
            r.add("categoryList", list);
            return r;
        });
        // getDiscoverProxyList: pageNumber, pageSize -> the supplier shops (DiscoverProxy) with a few of their goods
        routes.put("partner/shop/chooseShops", req -> {
            long shopId = req.user().shopId;
            List<JsonObject> shops = new ArrayList<>();
            for (JsonElement e : store.data("goods").getAsJsonObject().getAsJsonArray("shops")) {
                JsonObject shop = e.getAsJsonObject();
                JsonArray goods = new JsonArray();
                for (GoodsBook.Goods g : book.ofShop(shop.get("id").getAsLong(), GoodsBook.TYPE_SELF, GoodsBook.ON_SHELF)) {
                    goods.add(proxyGoods(book, shopId, g));
                }
                JsonObject s = new JsonObject();
                s.addProperty("id", shop.get("id").getAsLong());
                s.addProperty("name", shop.get("title").getAsString());
                s.addProperty("logo", shop.get("logo").getAsString());
                JsonObject d = new JsonObject();
                d.addProperty("shopId", shop.get("id").getAsLong());
                d.add("shop", s);
                d.add("partnerProductList", goods);
                d.addProperty("totalAgentProductCount", goods.size());
                d.addProperty("lastCreatedAgentProductCount", goods.size());
                shops.add(d);
            }
            return VendorServer.page(shops, req);
        });
        // getDiscoverProxyBanner -> {partnerSlideList}
        routes.put("partner/shop/ajaxLoadSlide", req -> {
            req.user();
            JsonObject r = new JsonObject();
            r.add("partnerSlideList", store.data("goods").getAsJsonObject().get("slides"));
            return r;
        });
        // getProxyGoodsList (GET: catCode) / getDiscoverShopProducts (GET: shopId) / postProxyGoodsList (POST: keyword,
        // kept in the search history) / postProxyGoodsListTarget (POST: slideId) -> supplier goods (ProxyGoods)
        routes.put("partner/shop/chooseProducts", req -> {
            VendorStore.User u = req.user();
            String keyword = req.get("keyword");
            if (keyword != null && !keyword.trim().isEmpty()) {
                List<String> history = book.keywords.computeIfAbsent(u.id, k -> new ArrayList<>());
                history.remove(keyword.trim());
                history.add(0, keyword.trim());
            }
            List<JsonElement> slideIds = new ArrayList<>();
            for (JsonElement slide : store.data("goods").getAsJsonObject().getAsJsonArray("slides")) {
                if (slide.getAsJsonObject().get("id").getAsLong() == req.getLong("slideId")) {
                    slide.getAsJsonObject().getAsJsonArray("productIds").forEach(slideIds::add);
                }
            }
            List<JsonObject> list = new ArrayList<>();
            for (GoodsBook.Goods g : book.all()) {
                if (g.type != GoodsBook.TYPE_SELF || g.status != GoodsBook.ON_SHELF || !g.isProxyPartnerProduct || g.shopId == u.shopId
                        || req.get("catCode") != null && !req.get("catCode").isEmpty() && !req.get("catCode").equals(g.catCode)
                        || req.getLong("shopId") > 0 && g.shopId != req.getLong("shopId")
                        || keyword != null && !g.title.contains(keyword.trim())
                        || req.get("slideId") != null && !slideIds.contains(new com.google.gson.JsonPrimitive(g.id))) {
                    continue;
                }
                list.add(proxyGoods(book, u.shopId, g));
            }
            return VendorServer.page(list, req);
        });
        // getSearchHistory -> {searchKeywordList: [{keyword}]}; deleteAllSearchHistory -> empty
        routes.put("partner/shop/chooseSearch", req -> {
            JsonArray list = new JsonArray();
            for (String k : book.keywords.getOrDefault(req.user().id, new ArrayList<>())) {
                JsonObject o = new JsonObject();
                o.addProperty("keyword", k);
                list.add(o);
            }
            JsonObject r = new JsonObject();
            r.add("searchKeywordList", list);
            return r;
        });
        routes.put("partner/shop/ajaxDeleteSearchKeyword", req -> {
            book.keywords.remove(req.user().id);
            return null;
        });
        // getGoodsSortList: pageNumber, pageSize -> my goods on sale (proxy and own), in shop order
        routes.put("partner/shop/listSortProducts", req -> {
            long shopId = req.user().shopId;
            List<GoodsBook.Goods> all = book.ofShop(shopId, GoodsBook.TYPE_PROXY, GoodsBook.ON_SHELF);
            all.addAll(book.ofShop(shopId, GoodsBook.TYPE_SELF, GoodsBook.ON_SHELF));
            all.sort(java.util.Comparator.comparingInt((GoodsBook.Goods g) -> g.sortNumber).thenComparing((GoodsBook.Goods g) -> -g.id));
            return VendorServer.page(all, req);
        });
        // sortShopGoodsList: ids in the new shop order -> sort numbers 1..n
        routes.put("partner/shop/ajaxResortProducts", req -> {
            long shopId = req.user().shopId;
            int n = 1;
            for (long id : ids(req)) {
                GoodsBook.Goods g = book.find(id);
                if (g == null || g.shopId != shopId) {
                    throw new VendorStore.ApiError(3001, "商品不存在");
                }
                g.sortNumber = n++;
            }
            return null;
        });
        // getGoodsComments: id, type, imageRequired, pageNumber, pageSize -> the comments on that goods item, newest first
        routes.put("product/commentList", req -> {
            req.user();
            List<GoodsBook.Comment> list = new ArrayList<>();
            for (GoodsBook.Comment c : book.comments) {
                if (c.productId == req.getLong("id")) {
                    list.add(0, c);
                }
            }
            return VendorServer.page(list, req);
        });
        // cancelConsignment: id of my own goods, channel -> no longer offered to other shops for consignment
        routes.put("partner/ajaxDelete", req -> {
            GoodsBook.Goods g = own(book, req, req.getLong("id"));
            g.isProxyPartnerProduct = g.isPartnerProduct = false;
            return null;
        });
        // getProxyCount -> {count} of my goods offered for consignment
        routes.put("partner/loadProxyProductCount", req -> {
            int n = 0;
            for (GoodsBook.Goods g : book.ofShop(req.user().shopId, GoodsBook.TYPE_SELF, 0)) {
                n += g.isProxyPartnerProduct ? 1 : 0;
            }
            JsonObject r = new JsonObject();
            r.addProperty("count", n);
            return r;
        });
        // getConsignmentList: pageNumber, pageSize, channel, ptype -> my goods on sale, each with isPartnerProduct
        routes.put("product/ajaxListOnlineProxy", req -> VendorServer.page(book.ofShop(req.user().shopId, GoodsBook.TYPE_SELF, GoodsBook.ON_SHELF), req));
        // setConsignment: id, skuSettings [{skuSpecs, skuPrice, proxyPrice}] -> the goods is offered for consignment; a
        // consigning shop earns each SKU's price less its proxy price
        routes.put("partner/ajaxRewardSave", req -> {
            GoodsBook.Goods g = own(book, req, req.getLong("id"));
            for (JsonElement e : GSON.fromJson(req.get("skuSettings"), JsonArray.class)) {
                JsonObject set = e.getAsJsonObject();
                if (set.get("proxyPrice").getAsLong() <= 0) {
                    throw new VendorStore.ApiError(3005, "请填写代销价");
                }
                for (GoodsBook.Sku s : g.skuList) {
                    if (String.valueOf(s.skuSpecs).equals(set.has("skuSpecs") ? set.get("skuSpecs").getAsString() : "null")) {
                        s.proxyPrice = set.get("proxyPrice").getAsInt();
                        s.reward(s.skuPrice - s.proxyPrice);
                    }
                }
            }
            g.isProxyPartnerProduct = g.isPartnerProduct = true;
            return null;
        });
        // getConsignmentSlogan / saveConsignmentSlogan (target, proxyDesc, proxyTitle, proxyImage) -> {partnerShop: {shareProxyDesc...}}
        routes.put("partner/shop/loadShopProxyShareMsg", req -> slogan(book.slogans.get(req.user().id)));
        routes.put("partner/shop/saveShopShareMsg", req -> {
            String desc = req.get("proxyDesc");
            if (desc == null || desc.trim().isEmpty()) {
                throw new VendorStore.ApiError(3006, "请输入推广语");
            }
            String[] s = {req.get("proxyTitle"), desc.trim(), req.get("proxyImage")};
            book.slogans.put(req.user().id, s);
            return slogan(s);
        });
    }

    /** GetGoodsDetailResult of a goods item; with a proxy entry (of this shop, or 30 = not in it) as shopProduct. */
    static JsonObject detail(VendorServer server, VendorStore.User u, GoodsBook.Goods product, GoodsBook.Goods entry, boolean proxy) {
        JsonObject r = new JsonObject();
        VendorStore.Partner partner = server.store().partnerOf(u.id);
        if (partner != null) {
            JsonObject ps = new JsonObject();
            ps.addProperty("id", u.shopId);
            ps.addProperty("name", partner.partnerName);
            r.add("partnerShop", ps);
        }
        r.add("product", json(product));
        JsonArray skus = new JsonArray();
        for (GoodsBook.Sku s : product.skuList) {
            JsonObject sku = new JsonObject();
            sku.addProperty("id", s.id);
            sku.addProperty("specs", s.specs);
            sku.addProperty("price", s.price);
            sku.addProperty("stock", s.stock);
            skus.add(sku);
        }
        r.add("skuList", skus);
        r.addProperty("shareUrl", server.baseUrl() + "product?id=" + (entry != null ? entry.id : product.id));
        JsonObject shop = supplierShop(server.store(), product.shopId);
        if (shop != null) {
            JsonObject s = new JsonObject();
            s.addProperty("id", product.shopId);
            s.addProperty("name", shop.get("title").getAsString());
            s.addProperty("logo", shop.get("logo").getAsString());
            r.add("shop", s);
        }
        if (product.isProxyPartnerProduct) {
            // offered to other shops for consignment
            JsonObject pp = new JsonObject();
            pp.addProperty("id", product.id);
            pp.addProperty("productId", product.id);
            r.add("partnerProduct", pp);
        }
        if (proxy) {
            JsonObject sp = new JsonObject();
            sp.addProperty("id", entry != null ? entry.id : 0);
            sp.addProperty("productId", product.id);
            sp.addProperty("partnerProductId", product.id);
            sp.addProperty("status", entry != null ? entry.status : 30);
            sp.addProperty("category", 10);
            sp.addProperty("price", product.price);
            r.add("shopProduct", sp);
            JsonArray rewards = new JsonArray();
            for (GoodsBook.Sku s : product.skuList) {
                // a SkuSpec's specs as the app reads them: {spec name: value name}
                JsonObject reward = json(s).getAsJsonObject();
                reward.addProperty("skuSpecs", GSON.toJson(specNames(server.store(), product, s.specs)));
                rewards.add(reward);
            }
            r.add("productSkuReward", rewards);
        }
        return r;
    }

    /**
     * A SKU's specs ("specId:valueId" pairs joined by "##") as spec name -> value name: the value names of the goods'
     * specDefine, the spec names of the platform's specs (goods.json) that the app publishes with.
     */
    static Map<String, String> specNames(VendorStore store, GoodsBook.Goods g, String specs) {
        Map<String, String> r = new LinkedHashMap<>();
        JsonArray define = VendorStore.empty(g.specDefine) ? new JsonArray() : GSON.fromJson(g.specDefine, JsonArray.class);
        for (String pair : String.valueOf(specs).split("##")) {
            String[] ids = pair.split(":");
            for (JsonElement spec : define) {
                if (ids.length < 2 || !ids[0].equals(String.valueOf(spec.getAsJsonObject().get("specId")))) {
                    continue;
                }
                String name = ids[0];
                for (JsonElement platform : store.data("goods").getAsJsonObject().getAsJsonArray("specs")) {
                    name = platform.getAsJsonObject().get("id").getAsString().equals(ids[0]) ? platform.getAsJsonObject().get("name").getAsString() : name;
                }
                for (JsonElement value : spec.getAsJsonObject().getAsJsonArray("values")) {
                    if (ids[1].equals(value.getAsJsonObject().get("id").getAsString())) {
                        r.put(name, value.getAsJsonObject().get("name").getAsString());
                    }
                }
            }
        }
        return r;
    }

    /** The supplier shop of goods.json with that id, or null (a user's shop). */
    static JsonObject supplierShop(VendorStore store, long shopId) {
        for (JsonElement shop : store.data("goods").getAsJsonObject().getAsJsonArray("shops")) {
            if (shop.getAsJsonObject().get("id").getAsLong() == shopId) {
                return shop.getAsJsonObject();
            }
        }
        return null;
    }

    /** A supplier goods item as the market shows it (ProxyGoods), with whether it is on my shelf. */
    static JsonObject proxyGoods(GoodsBook book, long shopId, GoodsBook.Goods g) {
        GoodsBook.Goods entry = book.proxyOf(shopId, g.id);
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("productId", g.id);
        o.addProperty("proxyProductId", entry != null ? entry.id : 0);
        o.addProperty("hasOnShelves", entry != null && entry.status == GoodsBook.ON_SHELF);
        o.addProperty("title", g.title);
        o.addProperty("image", g.mainThumbnail);
        o.addProperty("price", g.price);
        o.addProperty("status", 1);
        o.addProperty("channel", g.channel);
        o.add("skuSpecs", json(g.skuList));
        return o;
    }

    private static JsonObject slogan(String[] s) {
        JsonObject shop = new JsonObject();
        shop.addProperty("shareProxyTitle", s == null ? null : s[0]);
        shop.addProperty("shareProxyDesc", s == null ? null : s[1]);
        shop.addProperty("shareProxyImage", s == null ? null : s[2]);
        JsonObject r = new JsonObject();
        r.add("partnerShop", shop);
        return r;
    }

    /** The ids parameter, "[1,2]" or "1,2". */
    static List<Long> ids(VendorServer.Request req) {
        List<Long> r = new ArrayList<>();
        for (String s : String.valueOf(req.get("ids")).replaceAll("[\\[\\]\\s]", "").split(",")) {
            if (!s.isEmpty()) {
                r.add(Long.parseLong(s));
            }
        }
        return r;
    }

    /** My own goods item of that id, or an error. */
    static GoodsBook.Goods own(GoodsBook book, VendorServer.Request req, long id) {
        GoodsBook.Goods g = book.find(id);
        if (g == null || g.shopId != req.user().shopId || g.type != GoodsBook.TYPE_SELF) {
            throw new VendorStore.ApiError(3001, "商品不存在");
        }
        return g;
    }

    /** My proxy entry of that supplier goods item, or an error. */
    static GoodsBook.Goods proxy(GoodsBook book, VendorServer.Request req, long partnerProductId) {
        GoodsBook.Goods g = book.proxyOf(req.user().shopId, partnerProductId);
        if (g == null) {
            throw new VendorStore.ApiError(3001, "商品不存在");
        }
        return g;
    }

    private static JsonObject putaway() {
        JsonObject r = new JsonObject();
        r.add("ids", new JsonArray());
        r.add("shareUrlMap", new JsonObject());
        return r;
    }

    /** Adds the goods to a PutawayResult with its share link. */
    private static void putaway(JsonObject r, GoodsBook.Goods g, VendorServer server) {
        g.shareUrl = server.baseUrl() + "product?id=" + g.id;
        r.getAsJsonArray("ids").add(g.id);
        r.getAsJsonObject("shareUrlMap").addProperty(String.valueOf(g.id), g.shareUrl);
    }

    static JsonElement json(Object o) {
        return GSON.toJsonTree(o);
    }
}
