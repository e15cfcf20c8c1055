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
import java.util.Map;

/**
 * Backend stand-in for the vendor API (in-memory test/start server): the router.
 * Listens on 127.0.0.1 on a free port and serves the paths of api/ApiServiceClient for every API
 * host; a request is routed on its path alone, with any prefix the base URL brings dropped.
 * Every reply is HTTP 200 with one JSON envelope read by both api/Result (is_ok, error_code,
 * error) and api/ResultClient (success, code, message); a call without a valid token gets code
 * {@link #CODE_SIGNED_OUT}, which makes BaseCallbackClient sign the app out. Unknown paths get 404.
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
                me.add("orders", counts("refundingCount", "notPaidCount", "paidCount", "shippedCount", "notCommentedCount"));
                me.add("incomes", counts("yesterday", "latest", "total"));
                return me;
            }
        });
    }

    private static JsonObject seconds(int seconds) {
        JsonObject o = new JsonObject();
        o.addProperty("seconds", seconds);
        return o;
    }

    /** Nothing is ordered, favoured or earned yet (those stores come with their areas). */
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
        Request req = new Request(ex.getRequestMethod());
        Handler handler = route(raw);
        JsonObject reply;
        int status = 200;
        try {
            parse(ex.getRequestURI().getRawQuery(), req.params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(readAll(ex.getRequestBody()), "UTF-8"), req.params);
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
