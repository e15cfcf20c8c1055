package com.m1248.android.vendor.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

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
        // commonUploadImage(RX): multipart imageFile, target, token, uid -> UploadImageResultClient (url)
        routes.put("image/upload", req -> {
            VendorStore.User u = req.user();
            String name = store.putFile("img_" + u.id + "_" + System.nanoTime() + ".png", req.files.get("imageFile"));
            JsonObject r = new JsonObject();
            r.addProperty("url", server.baseUrl() + "files/" + name);
            return r;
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
    }

    /** A PNG of the QR code of the text. */
    private static byte[] qrCode(String text) {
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
