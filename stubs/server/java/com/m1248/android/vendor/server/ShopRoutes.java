package com.m1248.android.vendor.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/** Backend stand-in: the endpoints of this area (see each route's comment). */
final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(Map<String, VendorServer.Handler> routes, final VendorServer server) {
        final VendorStore store = server.store();
        final ShopBook book = store.part(ShopBook.class);
        // getShopSettingsInfo: token, uid, client-type -> ShopSettingsResult (partnerShop)
        routes.put("partner/shop/manageShop", req -> {
            ShopBook.Shop s = book.shop(req.user().id);
            if (s.qrCodeUrl == null) {
                s.qrCodeUrl = server.baseUrl() + "files/" + store.putFile("shop_qr_" + s.id + ".png", qrCode("shop:" + s.id));
            }
            JsonObject r = new JsonObject();
            r.add("partnerShop", store.json(s));
            return r;
        });
        // saveShopSettings: token, uid, client-type, logo, name, introduce, topBackgroundPic, wechatCard (absent ones kept)
        routes.put("partner/shop/saveAttr", req -> {
            ShopBook.Shop s = book.shop(req.user().id);
            if (req.get("name") != null && VendorStore.empty(req.get("name"))) {
                throw new VendorStore.ApiError(4003, "请输入店铺名称");
            }
            s.logo = req.params.containsKey("logo") ? req.get("logo") : s.logo;
            s.name = req.params.containsKey("name") ? req.get("name").trim() : s.name;
            s.introduce = req.params.containsKey("introduce") ? req.get("introduce") : s.introduce;
            s.topBackgroundPic = req.params.containsKey("topBackgroundPic") ? req.get("topBackgroundPic") : s.topBackgroundPic;
            s.wechatCard = req.params.containsKey("wechatCard") ? req.get("wechatCard") : s.wechatCard;
            return null;
        });
        // saveShopAddress / saveShopOfflineAddress: address (JSON of PartnerShop.Address), category, token, uid
        routes.put("partner/shop/saveAddress", req -> {
            ShopBook.Shop s = book.shop(req.user().id);
            ShopBook.Address a = new Gson().fromJson(req.get("address"), ShopBook.Address.class);
            if (a == null || a.districtId == 0) {
                throw new VendorStore.ApiError(1010, "请选择所在区域");
            }
            if (VendorStore.empty(a.detail)) {
                throw new VendorStore.ApiError(1012, "请填写详细地址");
            }
            s.address = a;
            return null;
        });
        // getCurrentTemplate: token, uid -> GetCurrentShopTemplateResult (currentTemplate)
        routes.put("partnershop/template/currentTemplate", req -> {
            JsonObject r = new JsonObject();
            r.add("currentTemplate", book.shop(req.user().id).template);
            return r;
        });
        // getSystemTemplateListV2: token, uid -> GetShopTemplateListResultV2 (currentTemplate, systemTemplates by category)
        routes.put("partnershop/template/systemList", req -> {
            JsonObject r = new JsonObject();
            r.add("currentTemplate", book.shop(req.user().id).template);
            r.add("systemTemplates", book.systemTemplates());
            return r;
        });
        // getTemplateTopBgListV2: token, uid -> GetShopTemplateTopBgListResult (bgTops)
        routes.put("partnershop/template/systemBgTopList", req -> {
            req.user();
            JsonObject r = new JsonObject();
            r.add("bgTops", book.bgTops());
            return r;
        });
        // saveShopTemplateV2: templateCode, bgTop, productListStyle, components (JSON), token, uid -> currentTemplate
        routes.put("partnershop/template/saveTemplate", req -> {
            JsonObject r = new JsonObject();
            r.add("currentTemplate", book.saveTemplate(req.user().id, req.get("templateCode"), req.get("bgTop"),
                    req.getInt("productListStyle", 10), req.get("components")));
            return r;
        });
        // getShopVisitDaysData / getShopOrderDaysData / getShopIncomeDaysData: token, uid, days -> GetShopDaysDataResult
        routes.put("tinyshop/visitStatistics", req -> daysData(store, book, req, "visitData"));
        routes.put("tinyshop/orderStatistics", req -> daysData(store, book, req, "orderData"));
        routes.put("tinyshop/feeStatistics", req -> daysData(store, book, req, "feeData"));
        // getShopVisitGoodsRankTop / getShopSoldGoodsRankTop: token, uid, days -> GetShopDataResult
        routes.put("tinyshop/productVisitTop", req -> rank(store, book, req, "visitDatas"));
        routes.put("tinyshop/productSoldTop", req -> rank(store, book, req, "soldDatas"));
    }

    /** The days (yyyy-MM-dd) of the window the app charts: the given number of days up to yesterday. */
    private static List<String> window(int days) {
        List<String> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        for (int i = 0; i < days; i++) {
            list.add(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    private static String day(String time) {
        return time == null || time.length() < 10 ? "" : time.substring(0, 10);
    }

    /** The shop's sold orders that were paid (and not closed). */
    private static List<OrderBook.Order> paidOrders(VendorStore store, long shopId) {
        List<OrderBook.Order> list = new ArrayList<>();
        for (OrderBook.Order o : store.part(OrderBook.class).all()) {
            if (o.shopId == shopId && o.payTime != null && o.status != 50) {
                list.add(o);
            }
        }
        return list;
    }

    /**
     * Visits (visits, distinct visitors), orders (paid, shipped) or income (own goods, consigned goods of
     * channel 80, in cents) over the window, in total and per day.
     */
    private static JsonObject daysData(VendorStore store, ShopBook book, VendorServer.Request req, String kind) {
        long shopId = book.shop(req.user().id).id;
        List<String> days = window(req.getInt("days", 7));
        JsonArray records = new JsonArray();
        Set<Long> visitors = new HashSet<>();
        int[] total = new int[2];
        for (String d : days) {
            JsonObject r = new JsonObject();
            r.addProperty("statedTime", d);
            int[] n = new int[2];
            if ("visitData".equals(kind)) {
                Set<Long> dayVisitors = new HashSet<>();
                for (ShopBook.Visit v : book.visits(shopId)) {
                    if (d.equals(v.day)) {
                        n[0]++;
                        dayVisitors.add(v.visitorId);
                    }
                }
                visitors.addAll(dayVisitors);
                n[1] = dayVisitors.size();
                r.addProperty("dayCount", n[0]);
                r.addProperty("visitUserCount", n[1]);
            } else {
                for (OrderBook.Order o : paidOrders(store, shopId)) {
                    if ("orderData".equals(kind)) {
                        n[0] += d.equals(day(o.payTime)) ? 1 : 0;
                        n[1] += d.equals(day(o.deliverTime)) ? 1 : 0;
                    } else if (d.equals(day(o.payTime))) {
                        n[o.channel == 80 ? 1 : 0] += (int) o.amount;
                    }
                }
                r.addProperty(kind.equals("orderData") ? "dayPaidCount" : "daySelfFee", n[0]);
                r.addProperty(kind.equals("orderData") ? "dayDeliverCount" : "dayAffiliateFee", n[1]);
                if ("feeData".equals(kind)) {
                    r.addProperty("totalFee", n[0] + n[1]);
                }
            }
            total[0] += n[0];
            total[1] += n[1];
            records.add(r);
        }
        JsonObject data = new JsonObject();
        if ("visitData".equals(kind)) {
            data.addProperty("visitNumber", total[0]);
            data.addProperty("userNumber", visitors.size());
        } else {
            data.addProperty("orderData".equals(kind) ? "paidCount" : "selfFee", total[0]);
            data.addProperty("orderData".equals(kind) ? "deliverCount" : "affiliateFee", total[1]);
        }
        data.add("dayRecords", records);
        JsonObject r = new JsonObject();
        r.add(kind, data);
        return r;
    }

    /** The shop's goods by distinct visitors or by quantity sold over the window, best first (top 10). */
    private static JsonObject rank(VendorStore store, ShopBook book, VendorServer.Request req, String kind) {
        long shopId = book.shop(req.user().id).id;
        List<String> days = window(req.getInt("days", 7));
        final Map<Long, JsonObject> rows = new LinkedHashMap<>();
        final Map<Long, Set<Long>> visitors = new HashMap<>();
        if ("visitDatas".equals(kind)) {
            for (ShopBook.Visit v : book.visits(shopId)) {
                if (days.contains(v.day) && v.productId != 0) { // 0: the shop's home page
                    GoodsBook.Goods g = store.part(GoodsBook.class).find(v.productId);
                    row(rows, v.productId, g == null ? null : g.title, g == null ? null : g.mainThumbnail);
                    visitors.computeIfAbsent(v.productId, k -> new HashSet<>()).add(v.visitorId);
                    rows.get(v.productId).addProperty("visitNumber", visitors.get(v.productId).size());
                }
            }
        } else {
            for (OrderBook.Order o : paidOrders(store, shopId)) {
                for (OrderBook.Item i : days.contains(day(o.payTime)) ? o.orderProducts : new ArrayList<OrderBook.Item>()) {
                    JsonObject row = row(rows, i.productId, i.title, i.thumbnail);
                    row.addProperty("soldNumber", row.get("soldNumber").getAsInt() + i.quantity);
                }
            }
        }
        final String count = "visitDatas".equals(kind) ? "visitNumber" : "soldNumber";
        List<JsonObject> sorted = new ArrayList<>(rows.values());
        Collections.sort(sorted, (a, b) -> b.get(count).getAsInt() - a.get(count).getAsInt());
        JsonArray list = new JsonArray();
        for (JsonObject row : sorted.subList(0, Math.min(10, sorted.size()))) {
            list.add(row);
        }
        JsonObject r = new JsonObject();
        r.add(kind, list);
        return r;
    }

    private static JsonObject row(Map<Long, JsonObject> rows, long productId, String title, String image) {
        JsonObject row = rows.get(productId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("title", title);
            row.addProperty("imageURL", image);
            row.addProperty("visitNumber", 0);
            row.addProperty("soldNumber", 0);
            rows.put(productId, row);
        }
        return row;
    }

    /** A PNG of the QR code of the text. */
    static byte[] qrCode(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    image.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
