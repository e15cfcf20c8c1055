package com.m1248.android.vendor.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Backend stand-in: the endpoints of this area (see each route's comment). */
final class WholesaleRoutes {

    /** Order channels: cart goods, wholesale products, wholesale teams. */
    static final int CHANNEL_CART = 10;
    static final int CHANNEL_PRODUCT = 60;
    static final int CHANNEL_TEAM = 70;

    private static final Gson GSON = new Gson();

    private WholesaleRoutes() {
    }

    static void register(Map<String, VendorServer.Handler> routes, final VendorServer server) {
        final VendorStore store = server.store();
        final WholesaleBook book = store.part(WholesaleBook.class);
        // getWholesaleInfoList: pageNumber, pageSize, token, uid -> page of deals (team: the user's own team) + deposit
        routes.put("wholesale/infoList", req -> {
            long uid = req.user().id;
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : book.data().getAsJsonArray("infos")) {
                JsonObject info = info(book, e.getAsJsonObject());
                if (!ownTeam(book, uid, info)) {
                    info.remove("team");
                }
                rows.add(info);
            }
            return page(req, rows, book.deposit(uid), book.credit(uid));
        });
        // getWholesaleProductList: pageNumber, pageSize, token, uid -> page of wholesale products + deposit
        routes.put("wholesaleGoods/list", req -> {
            long uid = req.user().id;
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : book.data().getAsJsonArray("products")) {
                rows.add(e);
            }
            return page(req, rows, book.deposit(uid), book.credit(uid));
        });
        // getRepaymentInfo: token, uid -> GetRepaymentInfoResult (what the user owes on credit)
        routes.put("loan/index", req -> {
            long uid = req.user().id;
            JsonObject r = new JsonObject();
            r.addProperty("loanMoney", book.owed(uid));
            r.addProperty("loanSize", book.loans(uid).size());
            return r;
        });
        // getRepaymentOrderList: pageNumber, pageSize, token, uid -> page of OrderGoods owed (payOrderNumber repays it)
        routes.put("loan/orderList", req -> {
            long uid = req.user().id;
            List<JsonElement> rows = new ArrayList<>();
            for (OrderBook.Order o : book.loans(uid)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", o.id);
                row.addProperty("orderId", o.id);
                row.addProperty("title", o.title);
                row.addProperty("thumbnail", o.orderProducts.get(0).thumbnail);
                row.addProperty("amount", o.amount);
                row.addProperty("createTime", o.payTime);
                row.addProperty("payOrderNumber", "RP" + o.id);
                rows.add(row);
            }
            return page(req, rows, book.deposit(uid), book.credit(uid));
        });
        // getWholesaleInfoDetail: id, token, uid -> deal (team: the open team) with the other deals, deposit, credit
        routes.put("wholesale/infoDetail", req -> {
            long uid = req.user().id;
            JsonObject r = new JsonObject();
            r.add("info", info(book, infoById(book, req.getLong("id"))));
            r.add("moreInfoList", moreInfos(book, req.getLong("id")));
            r.addProperty("deposit", book.deposit(uid));
            r.addProperty("credit", book.credit(uid));
            r.add("shop", shop(book));
            r.addProperty("sharedLink", "http://m.shop.example/wholesale/info?id=" + req.getLong("id"));
            return r;
        });
        // getWholesaleTeamDetail: id (team id), outId, token, uid -> team, its deal, the user's record, the paid records
        routes.put("wholesale/teamDetail", req -> {
            long uid = req.user().id;
            JsonObject info = infoByTeam(book, req.getLong("id"));
            JsonObject team = info.getAsJsonObject("team");
            JsonArray records = new JsonArray();
            JsonObject own = null;
            for (OrderBook.Order o : store.part(OrderBook.class).all()) {
                if (book.teamOf(o.id) == team.get("id").getAsLong()) {
                    if (o.status >= 20) {
                        records.add(record(o, team));
                    }
                    if (o.buyerId == uid && (own == null || o.status == 10)) {
                        own = record(o, team);
                    }
                }
            }
            JsonObject r = new JsonObject();
            r.add("team", team);
            r.add("info", info);
            r.add("userRecord", own);
            r.add("recordList", records);
            r.add("moreInfoList", moreInfos(book, info.get("id").getAsLong()));
            r.addProperty("deposit", book.deposit(uid));
            r.addProperty("credit", book.credit(uid));
            r.addProperty("sharedLink", "http://m.shop.example/wholesale/team?id=" + team.get("id").getAsLong());
            return r;
        });
        // getIMInfoByWholesale: id, type (10 product, 20 deal, 30 team), token, uid -> the supplier's IM account
        routes.put("im/imPageWholeSale", req -> {
            req.user();
            JsonObject r = new JsonObject();
            r.add("netsea_to_accid", book.data().getAsJsonObject("supplier").get("accid"));
            return r;
        });
        // getWholesaleProductDetail (single SKU): id, outId, token, uid -> info; getWholesaleProductDetailMultiSKU -> goods
        routes.put("wholesaleProduct/detail", req -> productDetail(book, req, "info"));
        routes.put("wholesaleGoods/detail", req -> productDetail(book, req, "goods"));
        // wholesaleTeamConfirmOrder: teamId, consigneeId, quantity; wholesaleProductConfirmOrder: id, consigneeId, quantity;
        // wholesaleProductConfirmOrder4MultiSKU: id, goodsSkuId, consigneeId, quantity -> GetSettlementCenterResult
        routes.put("wholesale/orderConfirm", req -> confirm(store, book, req, Line.team(book, req)));
        routes.put("wholesaleProduct/orderConfirm", req -> confirm(store, book, req, Line.product(book, req)));
        routes.put("wholesaleGoods/orderConfirm", req -> confirm(store, book, req, Line.product(book, req)));
        // wholesaleTeamCreateOrder / wholesaleProductCreateOrder(4MultiSKU): the same ids, orders (JSON) -> CreateOrderResult
        routes.put("wholesale/orderCreate", req -> create(store, book, req, Line.team(book, req)));
        routes.put("wholesaleProduct/orderCreate", req -> create(store, book, req, Line.product(book, req)));
        routes.put("wholesaleGoods/orderCreate", req -> create(store, book, req, Line.product(book, req)));
        // confirmOrder: cartIds (JSON array), consigneeId -> GetSettlementCenterResult (goods by shop and logistics)
        routes.put("order/confirm", req -> {
            VendorStore.User u = req.user();
            JsonArray shops = new JsonArray();
            for (Line line : Line.cart(store, book, req)) {
                JsonObject item = line.item();
                item.addProperty("cartId", line.cartId);
                JsonObject logistics = logistics(line.cartId);
                logistics.add("itemMapList", array(item));
                JsonObject shop = shop(line.shopId, line.shopName);
                shop.add("logisticsList", array(logistics));
                shops.add(shop);
            }
            return settlement(store, u.id, req, shops);
        });
        // createOrder: consigneeId, orders (JSON), cartIds, couponId -> CreateOrderResult (one order per cart line)
        routes.put("order/create", req -> {
            VendorStore.User u = req.user();
            VendorStore.Consignee c = consignee(store, u.id, req.getLong("consigneeId"));
            List<OrderBook.Order> orders = new ArrayList<>();
            for (Line line : Line.cart(store, book, req)) {
                orders.add(order(store, u, c, line, CHANNEL_CART, req.get("orders")));
            }
            return created(orders, 0);
        });
        // getPayCheckInfo: payOrderNumbers (JSON array) -> PayCheckInfo (the pay methods, balance, credit, the orders)
        routes.put("pay/checkout", req -> {
            long uid = req.user().id;
            List<WholesaleBook.Payable> list = book.payables(uid, req.get("payOrderNumbers"));
            boolean credit = true;
            JsonArray orders = new JsonArray();
            for (WholesaleBook.Payable p : list) {
                credit &= p.order != null && p.order.channel != CHANNEL_CART && book.credit(uid) > 0;
                JsonObject o = new JsonObject();
                o.addProperty("orderNumber", p.order != null ? p.order.serialNumber : p.number);
                o.addProperty("title", p.title);
                o.addProperty("targetUserName", p.seller);
                o.addProperty("createTime", p.order != null ? p.order.createTime : VendorStore.now());
                o.addProperty("totalFee", p.fee);
                o.addProperty("payFee", p.fee);
                orders.add(o);
            }
            JsonObject r = new JsonObject();
            r.addProperty("balance", store.part(WalletBook.class).balance(uid));
            r.addProperty("credit", book.credit(uid));
            r.addProperty("supportPayMethod", credit ? "10,20,30,40" : "10,20,30");
            r.addProperty("serialNumbers", req.get("payOrderNumbers"));
            r.add("orderList", orders);
            return r;
        });
        // payByBalance: payOrderNumbers, password -> empty; the wallet pays it all
        routes.put("pay/paidByBalance", req -> {
            long uid = req.user().id;
            List<WholesaleBook.Payable> list = book.payables(uid, req.get("payOrderNumbers"));
            book.checkPayPassword(uid, req.get("password"));
            store.part(WalletBook.class).add(uid, -WholesaleBook.total(list));
            book.paid(uid, list, WholesaleBook.PAY_BALANCE);
            return null;
        });
        // payByLess: payOrderNumbers, password -> empty; wholesale orders paid on the user's credit (to repay later)
        routes.put("pay/paidByCredit", req -> {
            long uid = req.user().id;
            List<WholesaleBook.Payable> list = book.payables(uid, req.get("payOrderNumbers"));
            book.checkPayPassword(uid, req.get("password"));
            for (WholesaleBook.Payable p : list) {
                if (p.order == null || p.order.channel == CHANNEL_CART) {
                    throw new VendorStore.ApiError(4107, "该订单不能使用授信支付");
                }
            }
            if (WholesaleBook.total(list) > book.credit(uid)) {
                throw new VendorStore.ApiError(4108, "授信额度不足");
            }
            book.paid(uid, list, WholesaleBook.PAY_CREDIT);
            return null;
        });
        // payByWechat: payOrderNumbers, which_app / payByAlipay: payOrderNumbers -> GetPayInfoResult (info for the
        // payment app). Nothing is paid here: only the payment service could, and it can't be reached.
        routes.put("pay/paidByWeixin", req -> {
            long uid = req.user().id;
            long fee = WholesaleBook.total(book.payables(uid, req.get("payOrderNumbers")));
            JsonObject info = new JsonObject();
            info.addProperty("appid", "wx0000000000000000");
            info.addProperty("partnerid", "1000000001");
            info.addProperty("prepayid", "wx" + System.currentTimeMillis() + fee);
            info.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            info.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            info.addProperty("package", "Sign=WXPay");
            info.addProperty("sign", "0000");
            JsonObject r = new JsonObject();
            r.addProperty("info", info.toString());
            return r;
        });
        routes.put("pay/paidByAlipay", req -> {
            long uid = req.user().id;
            long fee = WholesaleBook.total(book.payables(uid, req.get("payOrderNumbers")));
            JsonObject r = new JsonObject();
            // Alipay's own app-pay order string carries total_amount inside its biz_content field
            // and is signed with the merchant's RSA key. This one puts the amount at the top level
            // and sends a fixed sign, so Alipay turns it down instead of opening a payment.
            r.addProperty("info", "app_id=2016000000000000&method=alipay.trade.app.pay&total_amount="
                    + fee / 100 + "." + String.format("%02d", fee % 100) + "&sign=0000");
            return r;
        });
        // createDepositOrder: token, uid -> CreateDepositOrderResult (order.payOrderNumber, paid at pay/*)
        routes.put("deposit/orderCreate", req -> {
            JsonObject order = new JsonObject();
            order.addProperty("payOrderNumber", book.newDepositOrder(req.user().id));
            JsonObject r = new JsonObject();
            r.add("order", order);
            return r;
        });
        // getWholesaleInfoRecordList: pageNumber, pageSize, token, uid -> page of the user's team orders (WholesaleRecord)
        routes.put("wholesale/userRecordList", req -> {
            long uid = req.user().id;
            List<JsonElement> rows = new ArrayList<>();
            for (OrderBook.Order o : book.teamOrders(uid)) {
                rows.add(record(o, infoByTeam(book, book.teamOf(o.id)).getAsJsonObject("team")));
            }
            return page(req, rows, book.deposit(uid), book.credit(uid));
        });
    }

    /** What is bought at checkout: one goods line with its price and seller. */
    static class Line {
        long cartId;
        long teamId;
        long productId;
        long skuId;
        long shopId;
        String shopName;
        String title;
        String thumbnail;
        String specs = "";
        long price;
        int quantity;

        JsonObject item() {
            JsonObject i = new JsonObject();
            i.addProperty("skuId", skuId);
            i.addProperty("shopId", shopId);
            i.addProperty("title", title);
            i.addProperty("thumbnail", thumbnail);
            i.addProperty("specInfo", specs);
            i.addProperty("price", price);
            i.addProperty("quantity", quantity);
            return i;
        }

        /** The open team of teamId at its deal's price; at least the deal's least quantity. */
        static Line team(WholesaleBook book, VendorServer.Request req) {
            JsonObject info = infoByTeam(book, req.getLong("teamId"));
            JsonObject team = info.getAsJsonObject("team");
            Line l = wholesale(book, info, req.getInt("quantity", 0), info.get("limitMemberBuyQuantity").getAsInt());
            l.teamId = team.get("id").getAsLong();
            l.title = team.get("title").getAsString();
            l.price = team.get("price").getAsLong();
            l.skuId = info.getAsJsonObject("sku").get("id").getAsLong();
            return l;
        }

        /** A wholesale product, single SKU or (with goodsSkuId) one SKU of several. */
        static Line product(WholesaleBook book, VendorServer.Request req) {
            JsonObject p = productById(book, req.getLong("id"));
            long skuId = req.getLong("goodsSkuId");
            JsonObject sku = null;
            if (p.has("goodsSkuList")) {
                for (JsonElement e : p.getAsJsonArray("goodsSkuList")) {
                    if (e.getAsJsonObject().get("id").getAsLong() == skuId) {
                        sku = e.getAsJsonObject();
                    }
                }
            } else if (skuId == 0) {
                sku = p;
            }
            if (sku == null) {
                throw new VendorStore.ApiError(4109, "请选择商品规格");
            }
            Line l = wholesale(book, p, req.getInt("quantity", 0), sku.get("limitBuyQuantity").getAsInt());
            l.productId = p.get("id").getAsLong();
            l.skuId = sku.getAsJsonObject("sku").get("id").getAsLong();
            l.price = sku.get("price").getAsLong();
            if (sku.has("specNameFormat")) {
                l.specs = sku.get("specNameFormat").getAsString();
            }
            return l;
        }

        private static Line wholesale(WholesaleBook book, JsonObject goods, int quantity, int least) {
            if (quantity < least) {
                throw new VendorStore.ApiError(4110, "该商品" + least + "件起批");
            }
            JsonObject supplier = book.data().getAsJsonObject("supplier");
            Line l = new Line();
            l.shopId = supplier.get("id").getAsLong();
            l.shopName = supplier.get("name").getAsString();
            l.title = goods.get("title").getAsString();
            l.thumbnail = goods.get("productMainThumbnail").getAsString();
            l.quantity = quantity;
            return l;
        }

        /** The cart lines of cartIds (a JSON array) with their goods of the GoodsBook, at the chosen SKU's price. */
        static List<Line> cart(VendorStore store, WholesaleBook book, VendorServer.Request req) {
            List<Line> lines = new ArrayList<>();
            for (JsonElement e : GSON.fromJson(req.get("cartIds"), JsonArray.class)) {
                WholesaleBook.CartLine c = book.cart(e.getAsLong());
                GoodsBook.Goods g = store.part(GoodsBook.class).find(c.goodsId);
                GoodsBook.Sku sku = null;
                for (GoodsBook.Sku s : g == null ? new ArrayList<GoodsBook.Sku>() : g.skuList) {
                    sku = s.id == c.skuId ? s : sku;
                }
                if (g == null || (sku != null ? sku.stock : g.stock) < c.quantity) {
                    throw new VendorStore.ApiError(4111, "商品库存不足");
                }
                Line l = new Line();
                l.cartId = c.id;
                l.productId = g.productId;
                l.skuId = sku != null ? sku.id : g.id;
                l.shopId = g.shopId;
                l.shopName = "店铺" + g.shopId;
                l.title = g.title;
                l.thumbnail = g.mainThumbnail;
                l.price = sku != null ? sku.price : g.price;
                if (sku != null) {
                    GoodsBook.Goods product = g.type == GoodsBook.TYPE_PROXY ? store.part(GoodsBook.class).find(g.partnerProductId) : g;
                    l.specs = String.join(" ", GoodsRoutes.specNames(store, product != null ? product : g, sku.specs).values());
                }
                l.quantity = c.quantity;
                lines.add(l);
            }
            return lines;
        }
    }

    private static JsonObject confirm(VendorStore store, WholesaleBook book, VendorServer.Request req, Line line) {
        VendorStore.User u = req.user();
        JsonObject inner = new JsonObject();
        inner.addProperty("shopId", line.shopId);
        inner.addProperty("logisticsId", line.shopId);
        inner.add("logistics", logistics(line.shopId));
        inner.add("deliveryFee", logistics(line.shopId).get("deliveryFee"));
        inner.add("itemList", array(line.item()));
        JsonObject shop = shop(line.shopId, line.shopName);
        shop.add("orderList", array(inner));
        JsonObject r = settlement(store, u.id, req, array(shop));
        JsonObject priced = new JsonObject();
        priced.addProperty("id", line.teamId != 0 ? line.teamId : line.productId);
        priced.addProperty("title", line.title);
        priced.addProperty("price", line.price);
        r.add(line.teamId != 0 ? "team" : "wholesaleProduct", priced);
        return r;
    }

    private static JsonObject create(VendorStore store, WholesaleBook book, VendorServer.Request req, Line line) {
        VendorStore.User u = req.user();
        if (book.deposit(u.id) <= 0) {
            throw new VendorStore.ApiError(4112, "请先缴纳保证金获取批发权限");
        }
        VendorStore.Consignee c = consignee(store, u.id, req.getLong("consigneeId"));
        OrderBook.Order o = order(store, u, c, line, line.teamId != 0 ? CHANNEL_TEAM : CHANNEL_PRODUCT, req.get("orders"));
        if (line.teamId != 0) {
            book.joined(o, line.teamId);
        }
        List<OrderBook.Order> orders = new ArrayList<>();
        orders.add(o);
        return created(orders, line.teamId);
    }

    /** A new unpaid order of the line for the consignee; the buyer's remark from the app's orders JSON. */
    private static OrderBook.Order order(VendorStore store, VendorStore.User u, VendorStore.Consignee c, Line line,
                                         int channel, String ordersJson) {
        OrderBook.Order o = new OrderBook.Order();
        o.shopId = line.shopId;
        o.shopName = line.shopName;
        o.buyerId = u.id;
        o.buyerNickName = u.nickname;
        o.title = line.title;
        o.status = 10;
        o.channel = channel;
        o.amount = line.price * line.quantity;
        o.consignee = c.name + " " + c.mobile;
        o.shippingAddress = c.province + c.city + c.district + c.address;
        JsonArray orders = ordersJson == null ? new JsonArray() : GSON.fromJson(ordersJson, JsonArray.class);
        if (orders.size() > 0 && orders.get(0).getAsJsonObject().has("remark")) {
            o.buyerRemark = orders.get(0).getAsJsonObject().get("remark").getAsString();
        }
        OrderBook.Item i = new OrderBook.Item();
        i.productId = line.productId;
        i.skuId = line.skuId;
        i.title = line.title;
        i.thumbnail = line.thumbnail;
        i.specs = line.specs;
        i.price = line.price;
        i.quantity = line.quantity;
        i.amount = o.amount;
        o.orderProducts.add(i);
        OrderBook book = store.part(OrderBook.class);
        book.add(o);
        o.payOrderNumber = "PN" + o.id;
        return o;
    }

    private static JsonObject created(List<OrderBook.Order> orders, long teamId) {
        JsonArray pay = new JsonArray();
        JsonArray serials = new JsonArray();
        for (OrderBook.Order o : orders) {
            pay.add(o.payOrderNumber);
            serials.add(o.serialNumber);
        }
        JsonObject r = new JsonObject();
        r.add("payOrderNumberList", pay);
        r.add("serialNumberList", serials);
        r.addProperty("teamId", teamId);
        return r;
    }

    /** The checkout: the given consignee, else the user's default one (none without addresses). */
    private static JsonObject settlement(VendorStore store, long uid, VendorServer.Request req, JsonArray shops) {
        long id = req.getLong("consigneeId");
        VendorStore.Consignee chosen = null;
        for (VendorStore.Consignee c : store.consignees(uid)) {
            if (id != 0 ? c.id == id : c.defaulted) {
                chosen = c;
            }
        }
        JsonObject r = new JsonObject();
        r.add("shopList", shops);
        r.add("consignee", chosen == null ? null : store.json(chosen));
        r.addProperty("consigneeDisplayType", 10);
        r.addProperty("teamId", 0);
        r.add("itemCouponRecordList", new JsonArray());
        r.addProperty("currentTime", VendorStore.now());
        return r;
    }

    private static VendorStore.Consignee consignee(VendorStore store, long uid, long id) {
        for (VendorStore.Consignee c : store.consignees(uid)) {
            if (c.id == id) {
                return c;
            }
        }
        throw new VendorStore.ApiError(4113, "请选择收货地址");
    }

    /** One way of sending per shop: express, free. */
    private static JsonObject logistics(long shopId) {
        JsonObject fee = new JsonObject();
        fee.addProperty("10", 0);
        JsonObject l = new JsonObject();
        l.addProperty("id", shopId);
        l.add("deliveryFee", fee);
        return l;
    }

    private static JsonObject shop(long id, String name) {
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.addProperty("name", name);
        return s;
    }

    private static JsonObject shop(WholesaleBook book) {
        JsonObject supplier = book.data().getAsJsonObject("supplier");
        return shop(supplier.get("id").getAsLong(), supplier.get("name").getAsString());
    }

    private static JsonArray array(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** A copy of the deal with its team (the deal's fields under the team's own) and the team's paid quantity. */
    private static JsonObject info(WholesaleBook book, JsonObject raw) {
        JsonObject info = raw.deepCopy();
        if (raw.has("team")) {
            JsonObject team = raw.deepCopy();
            team.remove("team");
            for (Map.Entry<String, JsonElement> e : raw.getAsJsonObject("team").entrySet()) {
                team.add(e.getKey(), e.getValue());
            }
            long id = team.get("id").getAsLong();
            team.addProperty("soldQuantity", team.get("soldQuantity").getAsInt() + book.sold(id));
            team.addProperty("teamNumber", 1);
            info.add("team", team);
            info.addProperty("soldQuantity", team.get("soldQuantity").getAsInt());
        }
        return info;
    }

    private static boolean ownTeam(WholesaleBook book, long uid, JsonObject info) {
        if (!info.has("team")) {
            return false;
        }
        for (OrderBook.Order o : book.teamOrders(uid)) {
            if (book.teamOf(o.id) == info.getAsJsonObject("team").get("id").getAsLong()) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject infoById(WholesaleBook book, long id) {
        for (JsonElement e : book.data().getAsJsonArray("infos")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new VendorStore.ApiError(4114, "批货单不存在");
    }

    private static JsonObject infoByTeam(WholesaleBook book, long teamId) {
        for (JsonElement e : book.data().getAsJsonArray("infos")) {
            JsonObject raw = e.getAsJsonObject();
            if (raw.has("team") && raw.getAsJsonObject("team").get("id").getAsLong() == teamId) {
                return info(book, raw);
            }
        }
        throw new VendorStore.ApiError(4115, "该批次不存在");
    }

    private static JsonArray moreInfos(WholesaleBook book, long except) {
        JsonArray more = new JsonArray();
        for (JsonElement e : book.data().getAsJsonArray("infos")) {
            if (e.getAsJsonObject().get("id").getAsLong() != except) {
                more.add(info(book, e.getAsJsonObject()));
            }
        }
        return more;
    }

    private static JsonObject productById(WholesaleBook book, long id) {
        for (JsonElement e : book.data().getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new VendorStore.ApiError(4116, "商品不存在");
    }

    private static JsonObject productDetail(WholesaleBook book, VendorServer.Request req, String field) {
        long uid = req.user().id;
        JsonObject r = new JsonObject();
        r.add(field, productById(book, req.getLong("id")));
        r.addProperty("deposit", book.deposit(uid));
        r.addProperty("credit", book.credit(uid));
        r.add("shop", shop(book));
        r.addProperty("sharedLink", "http://m.shop.example/wholesale/goods?id=" + req.getLong("id"));
        return r;
    }

    /** A WholesaleRecord of an order in a team. */
    private static JsonObject record(OrderBook.Order o, JsonObject team) {
        JsonObject r = new JsonObject();
        r.addProperty("orderNumber", o.serialNumber);
        r.addProperty("payOrderNumber", o.payOrderNumber);
        r.addProperty("status", o.status);
        r.addProperty("buyQuantity", o.goodsCount);
        r.addProperty("userBuyQuantity", o.goodsCount);
        r.add("team", team);
        return r;
    }

    /** A list page (VendorServer.page) with the user's deposit and credit. */
    private static JsonObject page(VendorServer.Request req, List<JsonElement> rows, long deposit, long credit) {
        JsonObject r = VendorServer.page(rows, req);
        r.addProperty("deposit", deposit);
        r.addProperty("credit", credit);
        return r;
    }
}
