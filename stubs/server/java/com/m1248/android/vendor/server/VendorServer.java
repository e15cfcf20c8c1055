package com.m1248.android.vendor.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Backend stand-in for the vendor API (in-memory test/start server): the router.
 * Listens on 127.0.0.1 on a free port and serves the paths of api/ApiServiceClient for every API
 * host; a request is routed on its path alone, with any prefix the base URL brings dropped.
 * Every reply is HTTP 200 with one JSON envelope read by both api/Result (is_ok, error_code,
 * error) and api/ResultClient (success, code, message); a call without a valid token gets code
 * {@link #CODE_SIGNED_OUT}, which makes BaseCallbackClient sign the app out. Unknown paths get 404.
 * Uploaded files (avatars) are served as they are under /files/.
 */
public class VendorServer {

    /** Error code that signs the app out (BaseCallbackClient and the list presenters). */
    public static final int CODE_SIGNED_OUT = 2999;

    /** One endpoint: returns the reply's data, or throws {@link VendorStore.ApiError}. */
    interface Handler {
        Object handle(Request req);
    }

    /** A request's method and parameters (query string and form body together). */
    class Request {
        final String method;
        final Map<String, String> params = new HashMap<>();
        /** Uploaded files of a multipart body, by part name. */
        final Map<String, byte[]> files = new HashMap<>();

        Request(String method) {
            this.method = method;
        }

        String get(String name) {
            return params.get(name);
        }

        int getInt(String name, int def) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        long getLong(String name) {
            try {
                return Long.parseLong(params.get(name).trim());
            } catch (RuntimeException e) {
                return 0;
            }
        }

        /** The signed-in user of token+uid, or a signed-out error. */
        VendorStore.User user() {
            VendorStore.User u = store.session(get("token"), getLong("uid"));
            if (u == null) {
                throw new VendorStore.ApiError(CODE_SIGNED_OUT, "登录已失效，请重新登录");
            }
            return u;
        }
    }

    private static volatile VendorServer current;

    private final HttpServer http;
    private final VendorStore store;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new HashMap<>();

    private VendorServer(File dataDir) throws IOException {
        store = new VendorStore(dataDir);
        addRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.start();
    }

    /** Starts a server with the data files of system property vendor.server.data (default stubs/server/data). */
    public static VendorServer start() {
        return start(new File(System.getProperty("vendor.server.data", "stubs/server/data")));
    }

    public static VendorServer start(File dataDir) {
        try {
            current = new VendorServer(dataDir);
            return current;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the vendor server", e);
        }
    }

    /** The last server started (e.g. for the IM stand-in to check an IM login), or null. */
    public static VendorServer current() {
        return current;
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        if (current == this) {
            current = null;
        }
    }

    public VendorStore store() {
        return store;
    }

    /** The last SMS code sent to this mobile, as the user reads it. */
    public String lastSmsCode(String mobile) {
        return store.lastSmsCode(mobile);
    }

    public boolean checkImLogin(String accid, String token) {
        return store.checkImLogin(accid, token);
    }

    // ---- endpoints (api/ApiServiceClient paths) ----

    private void addRoutes() {
        PageUsageRoutes.register(routes, store);
        MainRoutes.register(routes, this);
        GoodsRoutes.register(routes, this);
        OrderRoutes.register(routes, this);
        ShopRoutes.register(routes, this);
        ClientRoutes.register(routes, this);
        WalletRoutes.register(routes, this);
        MaterialRoutes.register(routes, this);
        GroupBuyRoutes.register(routes, this);
        WholesaleRoutes.register(routes, this);
        MessageRoutes.register(routes, this);
        // verifySmsReg: mobile, type (text/voice), channel (seconds before a new code may be asked)
        routes.put("verify/sms/reg", new Handler() {
            @Override
            public Object handle(Request req) {
                store.checkCodeRequest(VendorStore.CODE_REG, req.get("mobile"), null);
                return seconds(store.sendCode(VendorStore.CODE_REG, req.get("mobile"), req.getInt("channel", 0)));
            }
        });
        // getBindCode: mobile, type, channel, token, uid
        routes.put("verify/sms/bindmobile", new Handler() {
            @Override
            public Object handle(Request req) {
                VendorStore.User u = req.user();
                store.checkCodeRequest(VendorStore.CODE_BIND_MOBILE, req.get("mobile"), u);
                return seconds(store.sendCode(VendorStore.CODE_BIND_MOBILE, req.get("mobile"), req.getInt("channel", 0)));
            }
        });
        // signUp: mobile, password, code -> SignUpResult
        routes.put("user/registerService", new Handler() {
            @Override
            public Object handle(Request req) {
                VendorStore.User u = store.signUp(req.get("mobile"), req.get("password"), req.get("code"));
                return signUpResult(u);
            }
        });
        // signIn: loginName, password -> SignUpResult
        routes.put("user/loginService", new Handler() {
            @Override
            public Object handle(Request req) {
                VendorStore.User u = store.signIn(req.get("loginName"), req.get("password"));
                return signUpResult(u);
            }
        });
        // bindMobile: mobile, password, code, token, uid -> empty
        routes.put("user/bindMobile", new Handler() {
            @Override
            public Object handle(Request req) {
                store.bindMobile(req.user(), req.get("mobile"), req.get("password"), req.get("code"));
                return null;
            }
        });
        // findPwdGetCode: mobile, type, channel (signed out)
        routes.put("findPwd/codeGet", new Handler() {
            @Override
            public Object handle(Request req) {
                store.checkCodeRequest(VendorStore.CODE_FIND_PWD, req.get("mobile"), null);
                return seconds(store.sendCode(VendorStore.CODE_FIND_PWD, req.get("mobile"), req.getInt("channel", 0)));
            }
        });
        // findPwdResetGetCode: mobile, type, channel, token, uid (changing the password while signed in)
        routes.put("findPwd/resetCodeGet", new Handler() {
            @Override
            public Object handle(Request req) {
                store.checkCodeRequest(VendorStore.CODE_RESET_PWD, req.get("mobile"), req.user());
                return seconds(store.sendCode(VendorStore.CODE_RESET_PWD, req.get("mobile"), req.getInt("channel", 0)));
            }
        });
        // findPwdReset: mobile, newPassword, code, type (10 forgot, 20 change: token, uid) -> empty
        routes.put("findPwd/reset", new Handler() {
            @Override
            public Object handle(Request req) {
                boolean change = req.getInt("type", 10) == 20;
                if (change && req.user() != store.userByMobile(req.get("mobile"))) {
                    throw new VendorStore.ApiError(1009, "请使用当前帐号绑定的手机号");
                }
                store.resetPassword(change ? VendorStore.CODE_RESET_PWD : VendorStore.CODE_FIND_PWD,
                        req.get("mobile"), req.get("newPassword"), req.get("code"));
                return null;
            }
        });
        // getProvinces / getCities: provinceId / getDistricts: cityId -> GetAreaListResult
        routes.put("area/getProvinces", areaList("provinceList", "provinces", null));
        routes.put("area/getCities", areaList("cityList", "cities", "provinceId"));
        routes.put("area/getDistricts", areaList("districtList", "districts", "cityId"));
        // getConsigneeList: token, uid -> GetConsigneeListResult
        routes.put("consignee/list", new Handler() {
            @Override
            public Object handle(Request req) {
                JsonObject r = new JsonObject();
                r.add("list", gson.toJsonTree(store.consignees(req.user().id)));
                return r;
            }
        });
        // addConsignee / saveConsignee (with consignee.id): consignee.* fields, token, uid -> SaveConsigneeResult
        routes.put("consignee/save", new Handler() {
            @Override
            public Object handle(Request req) {
                VendorStore.Consignee c = new VendorStore.Consignee();
                c.id = req.getLong("consignee.id");
                c.name = req.get("consignee.name");
                c.mobile = req.get("consignee.mobile");
                c.provinceId = req.getInt("consignee.provinceId", 0);
                c.cityId = req.getInt("consignee.cityId", 0);
                c.districtId = req.getInt("consignee.districtId", 0);
                c.address = req.get("consignee.address");
                c.zipCode = req.get("consignee.zipCode");
                c.defaulted = Boolean.parseBoolean(req.get("consignee.defaulted"));
                c.nature = req.getInt("consignee.nature", 10);
                JsonObject r = new JsonObject();
                r.add("consignee", gson.toJsonTree(store.saveConsignee(req.user().id, c)));
                return r;
            }
        });
        // deleteConsignee: consigneeId, id, token, uid -> empty
        routes.put("consignee/delete", new Handler() {
            @Override
            public Object handle(Request req) {
                store.deleteConsignee(req.user().id, req.getLong("id"));
                return null;
            }
        });
        // updateProfileNickname / updateProfileGender / updateProfileBirthday: profile.*, token, uid -> UpdateProfileResult
        routes.put("user/profileUpdate", new Handler() {
            @Override
            public Object handle(Request req) {
                VendorStore.User u = store.updateProfile(req.user(), req.get("profile.nickname"),
                        req.getInt("profile.gender", -1), req.get("profile.birthday"));
                JsonObject r = new JsonObject();
                r.add("profile", store.json(u));
                return r;
            }
        });
        // uploadImage: multipart avatar (image), token, uid -> UpdateAvatarResult; the image is served under files/
        routes.put("user/avatarUpdate", new Handler() {
            @Override
            public Object handle(Request req) {
                VendorStore.User u = req.user();
                String name = store.putFile("avatar_" + u.id + ".png", req.files.get("avatar"));
                u.avatar = baseUrl() + "files/" + name;
                JsonObject r = new JsonObject();
                r.addProperty("avatar", u.avatar);
                return r;
            }
        });
        // getVerifyChangePayPwdSmsCode: mobile (the user's own), type, channel, token, uid
        routes.put("pay/pwdModify/smsCodeGet", new Handler() {
            @Override
            public Object handle(Request req) {
                store.checkCodeRequest(VendorStore.CODE_PAY_PWD, req.get("mobile"), req.user());
                return seconds(store.sendCode(VendorStore.CODE_PAY_PWD, req.get("mobile"), req.getInt("channel", 0)));
            }
        });
        // verifyChangePayPwdCode: code, token, uid -> VerifyChangePwdCodeResult (k)
        routes.put("pay/pwdModify/smsCodeValidate", new Handler() {
            @Override
            public Object handle(Request req) {
                JsonObject r = new JsonObject();
                r.addProperty("k", store.verifyPayPwdCode(req.user(), req.get("code")));
                return r;
            }
        });
        // changePayPwd: k, newPassword, token, uid -> empty
        routes.put("pay/pwdModify/passwordReset", new Handler() {
            @Override
            public Object handle(Request req) {
                store.changePayPassword(req.user(), req.get("k"), req.get("newPassword"));
                return null;
            }
        });
        // getWechatInfo: token, uid -> GetWechatInfoResult (wechatUser null when unbound, subscribe 1 when it follows)
        routes.put("wechat/userInfo", new Handler() {
            @Override
            public Object handle(Request req) {
                String account = store.wechatOf(req.user().id);
                JsonObject r = new JsonObject();
                r.addProperty("subscribe", store.followsWechat(req.user().id) ? 1 : 0);
                if (account != null) {
                    JsonObject w = new JsonObject();
                    w.addProperty("nickName", account);
                    r.add("wechatUser", w);
                }
                return r;
            }
        });
        // bindWechat: code (WeChat auth code), token, uid -> empty
        routes.put("wechat/bindUser", new Handler() {
            @Override
            public Object handle(Request req) {
                store.bindWechat(req.user(), req.get("code"));
                return null;
            }
        });
        // wechatLogin: code (WeChat auth code) -> SignUpResult
        routes.put("wechat/userLogin", new Handler() {
            @Override
            public Object handle(Request req) {
                return signUpResult(store.wechatSignIn(req.get("code")));
            }
        });
        // verifySmsPartner: mobile, type, channel (no session)
        routes.put("user/partner/getPartnerCode", new Handler() {
            @Override
            public Object handle(Request req) {
                return seconds(store.sendCode(VendorStore.CODE_PARTNER, req.get("mobile"), req.getInt("channel", 0)));
            }
        });
        // submitApplyPartner: partnerName, mobile, verifyCode, provinceId, cityId, districtId, detailAddr, inviteCode,
        // token, uid -> ApplyShopResult
        routes.put("user/partner/commitBecomePartner", new Handler() {
            @Override
            public Object handle(Request req) {
                VendorStore.Partner p = store.applyPartner(req.user(), req.get("partnerName"), req.get("mobile"),
                        req.get("verifyCode"), req.getInt("provinceId", 0), req.getInt("cityId", 0),
                        req.getInt("districtId", 0), req.get("detailAddr"), req.get("inviteCode"));
                JsonObject r = store.json(p);
                r.add("partner", store.json(p));
                return r;
            }
        });
        // getMeInfo: token, uid, shopId -> MeInfo
        routes.put("user/me", new Handler() {
            @Override
            public Object handle(Request req) {
                VendorStore.User u = req.user();
                VendorStore.Partner p = store.partnerOf(u.id);
                JsonObject me = new JsonObject();
                me.addProperty("amountLowerLimit", p == null ? 0 : p.amountLowerLimit);
                me.addProperty("couponCount", 0);
                me.add("favorites", counts("shopCount", "productCount"));
                JsonObject orders = counts("refundingCount", "notPaidCount", "paidCount", "shippedCount", "notCommentedCount");
                for (OrderBook.Order o : store.part(OrderBook.class).all()) {
                    String count = o.buyerId != u.id || o.buyerDeleted ? null : o.refunding ? "refundingCount"
                            : o.status == 10 ? "notPaidCount" : o.status == 20 ? "paidCount" : o.status == 30 ? "shippedCount"
                            : o.status == 40 && !o.orderProducts.isEmpty() && !o.orderProducts.get(0).commented ? "notCommentedCount" : null;
                    if (count != null) {
                        orders.addProperty(count, orders.get(count).getAsInt() + 1);
                    }
                }
                me.add("orders", orders);
                me.add("incomes", counts("yesterday", "latest", "total"));
                return me;
            }
        });
    }

    /** An area list under the reply field, children of the parent id parameter (the provinces without one). */
    private Handler areaList(final String field, final String childKey, final String parentParam) {
        return new Handler() {
            @Override
            public Object handle(Request req) {
                JsonObject r = new JsonObject();
                r.add(field, gson.toJsonTree(store.areas(childKey, parentParam == null ? 0 : req.getInt(parentParam, -1))));
                return r;
            }
        };
    }

    /** GetBaseListPageResultV2: {page: {pageNumber, pageSize, count, totalRow, list}}, one page (from 1) of all rows. */
    static JsonObject page(List<?> all, Request req) {
        int number = Math.max(1, req.getInt("pageNumber", 1));
        int size = Math.max(1, req.getInt("pageSize", 20));
        List<?> rows = all.subList(Math.min(all.size(), (number - 1) * size), Math.min(all.size(), number * size));
        JsonObject page = new JsonObject();
        page.addProperty("pageNumber", number);
        page.addProperty("pageSize", size);
        page.addProperty("count", rows.size());
        page.addProperty("totalRow", all.size());
        page.add("list", new Gson().toJsonTree(rows));
        JsonObject r = new JsonObject();
        r.add("page", page);
        return r;
    }

    private static JsonObject seconds(int seconds) {
        JsonObject o = new JsonObject();
        o.addProperty("seconds", seconds);
        return o;
    }

    /** Zero counts under the given names. */
    private static JsonObject counts(String... names) {
        JsonObject o = new JsonObject();
        for (String n : names) {
            o.addProperty(n, 0);
        }
        return o;
    }

    /** SignUpResult: currentUser (with a new session token and the IM account) and partner. */
    private JsonObject signUpResult(VendorStore.User u) {
        JsonObject user = store.json(u);
        user.addProperty("token", store.issueToken(u.id));
        JsonObject r = new JsonObject();
        r.add("currentUser", user);
        VendorStore.Partner p = store.partnerOf(u.id);
        if (p != null) {
            r.add("partner", store.json(p));
        }
        return r;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getPath();
        if (raw.startsWith("/files/")) {
            serveFile(ex, store.file(raw.substring(7)));
            return;
        }
        Request req = new Request(ex.getRequestMethod());
        Handler handler = route(raw);
        JsonObject reply;
        int status = 200;
        try {
            parse(ex.getRequestURI().getRawQuery(), req.params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(readAll(ex.getRequestBody()), "UTF-8"), req.params);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(type, readAll(ex.getRequestBody()), req);
            }
            if (handler == null) {
                status = 404;
                System.err.println("VendorServer: no endpoint for " + req.method + " " + raw);
                reply = envelope(false, 404, "接口不存在: " + raw, null);
            } else {
                reply = envelope(true, 0, "", handler.handle(req));
            }
        } catch (VendorStore.ApiError e) {
            reply = envelope(false, e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = envelope(false, 500, "服务器错误", null);
        }
        byte[] body = gson.toJson(reply).getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Exact path first, then without leading segments (a prefix from the base URL). */
    private Handler route(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        while (true) {
            Handler h = routes.get(p);
            if (h != null) {
                return h;
            }
            int slash = p.indexOf('/');
            if (slash < 0) {
                return null;
            }
            p = p.substring(slash + 1);
        }
    }

    private JsonObject envelope(boolean ok, int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", ok);
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("is_ok", ok);
        o.addProperty("error_code", code);
        o.addProperty("error", message);
        o.addProperty("_t", System.currentTimeMillis());
        o.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return o;
    }

    private static void serveFile(HttpExchange ex, byte[] body) throws IOException {
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        if (body != null) {
            out.write(body);
        }
        out.close();
    }

    /** Parts with a filename go to req.files, the others to req.params. */
    private static void parseMultipart(String type, byte[] body, Request req) throws UnsupportedEncodingException {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, "ISO-8859-1");
        for (String part : all.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) {
                continue;
            }
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            if (part.substring(0, split).contains("filename=")) {
                req.files.put(name.group(1), content.getBytes("ISO-8859-1"));
            } else {
                req.params.put(name.group(1), new String(content.getBytes("ISO-8859-1"), "UTF-8"));
            }
        }
    }

    private static void parse(String encoded, Map<String, String> into) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
