package com.m1248.android.vendor.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NimStandIn;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in for the vendor API (in-memory test/start server): the store.
 * Users, sessions, SMS codes and IM accounts live in memory; what only the platform makes is read
 * from the JSON files of the data folder at start (file name without ".json" is the key).
 */
public class VendorStore {

    /** Kinds of SMS code, one per verify endpoint. */
    public static final String CODE_REG = "reg";
    public static final String CODE_BIND_MOBILE = "bindmobile";

    /** A user as the app reads it (Gson names of model.User); the password is never sent. */
    public static class User {
        public long id;
        public String mobile;
        public String userName;
        public String nickname;
        public String avatar;
        public int gender;
        public String birthday;
        public long shopId;
        public String netsea_from_accid;
        public String netsea_token;
        transient String password;
    }

    /** The partner (shop owner) record of a user (Gson names of model.Partner). */
    public static class Partner {
        public long id;
        public long userId;
        public long storeId;
        public String mobile;
        public String partnerName;
        public String userAvatar;
        public String inviteCode;
        public int accountStatus;
        public int amountLowerLimit;
        public long balance;
        public String createTime;
    }

    /** Thrown by store operations; the router turns it into an error reply with this code and message. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonElement> data = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<Long, Partner> partners = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    /** kind + ":" + mobile -> code not yet used */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private long nextId = 10001;

    VendorStore(File dataDir) {
        File[] files = dataDir == null ? null : dataDir.listFiles();
        if (files == null) {
            System.err.println("VendorServer: no data folder " + dataDir + ", platform defaults used");
            return;
        }
        for (File f : files) {
            String name = f.getName();
            if (!name.endsWith(".json")) {
                continue;
            }
            try (Reader in = new InputStreamReader(Files.newInputStream(f.toPath()), Charset.forName("UTF-8"))) {
                data.put(name.substring(0, name.length() - 5), new JsonParser().parse(in));
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + f, e);
            }
        }
    }

    /** A data file loaded at start, or null. */
    public synchronized JsonElement data(String name) {
        return data.get(name);
    }

    private int platformInt(String key, int def) {
        JsonElement p = data.get("platform");
        if (p == null || !p.isJsonObject() || !((JsonObject) p).has(key)) {
            return def;
        }
        return ((JsonObject) p).get(key).getAsInt();
    }

    // ---- SMS codes ----

    /** Makes and keeps a new 6-digit code; returns the seconds until the app may ask again. */
    public synchronized int sendCode(String kind, String mobile, int seconds) {
        checkMobile(mobile);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(kind + ":" + mobile, code);
        lastCodes.put(mobile, code);
        return seconds > 0 ? seconds : platformInt("codeSeconds", 60);
    }

    /** The last code sent to this mobile (what the user reads in the SMS), or null. */
    public synchronized String lastSmsCode(String mobile) {
        return lastCodes.get(mobile);
    }

    private void useCode(String kind, String mobile, String code) {
        String key = kind + ":" + mobile;
        String kept = codes.get(key);
        if (kept == null) {
            throw new ApiError(1003, "请先获取验证码");
        }
        if (!kept.equals(code)) {
            throw new ApiError(1004, "验证码错误");
        }
        codes.remove(key);
    }

    // ---- users and sessions ----

    public synchronized User userByMobile(String mobile) {
        for (User u : users) {
            if (mobile != null && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User user(long id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    public synchronized Partner partnerOf(long userId) {
        return partners.get(userId);
    }

    /** Adds a user with its partner record and IM account; mobile and password may be null (e.g. a WeChat user). */
    public synchronized User createUser(String mobile, String password) {
        User u = new User();
        u.id = nextId++;
        u.mobile = mobile;
        u.password = password;
        u.userName = mobile != null ? mobile : "u" + u.id;
        u.nickname = mobile != null ? mobile.substring(0, 3) + "****" + mobile.substring(7) : "用户" + u.id;
        u.netsea_from_accid = "vendor_" + u.id;
        u.netsea_token = hex(16);
        NimStandIn.registerAccount(u.netsea_from_accid, u.netsea_token);
        users.add(u);
        Partner p = new Partner();
        p.id = u.id;
        p.userId = u.id;
        p.storeId = u.id;
        p.mobile = mobile;
        p.partnerName = u.nickname + "的小店";
        p.inviteCode = Long.toString(u.id * 7919L % 1000000L, 36).toUpperCase();
        p.accountStatus = 10;
        p.amountLowerLimit = platformInt("amountLowerLimit", 100);
        p.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        partners.put(u.id, p);
        u.shopId = p.id;
        return u;
    }

    /** Issues a new session token for the user. */
    public synchronized String issueToken(long userId) {
        String token = hex(16);
        sessions.put(token, userId);
        return token;
    }

    /** The user of a valid token (and matching uid when one is sent), else null: the app must sign out. */
    public synchronized User session(String token, long uid) {
        Long id = token == null ? null : sessions.get(token);
        if (id == null || (uid != 0 && uid != id)) {
            return null;
        }
        return user(id);
    }

    /** True when accid/token are an IM account this store issued. */
    public synchronized boolean checkImLogin(String accid, String token) {
        for (User u : users) {
            if (u.netsea_from_accid.equals(accid)) {
                return u.netsea_token.equals(token);
            }
        }
        return false;
    }

    public synchronized User signUp(String mobile, String password, String code) {
        checkMobile(mobile);
        if (empty(code)) {
            throw new ApiError(1002, "请输入验证码");
        }
        checkPassword(password);
        if (userByMobile(mobile) != null) {
            throw new ApiError(1005, "该手机号已注册");
        }
        useCode(CODE_REG, mobile, code);
        return createUser(mobile, password);
    }

    public synchronized User signIn(String loginName, String password) {
        if (empty(loginName)) {
            throw new ApiError(1001, "请输入手机号");
        }
        if (empty(password)) {
            throw new ApiError(1006, "请输入密码");
        }
        User u = userByMobile(loginName.trim());
        if (u == null) {
            throw new ApiError(1007, "该用户不存在");
        }
        if (!password.equals(u.password)) {
            throw new ApiError(1008, "密码错误");
        }
        return u;
    }

    public synchronized void bindMobile(User u, String mobile, String password, String code) {
        checkMobile(mobile);
        if (empty(code)) {
            throw new ApiError(1002, "请输入验证码");
        }
        checkPassword(password);
        User other = userByMobile(mobile);
        if (other != null && other != u) {
            throw new ApiError(1005, "该手机号已绑定其他帐号");
        }
        useCode(CODE_BIND_MOBILE, mobile, code);
        u.mobile = mobile;
        u.password = password;
        Partner p = partners.get(u.id);
        if (p != null) {
            p.mobile = mobile;
        }
    }

    /** Checks a code request: sign-up codes only for new mobiles, bind codes only for mobiles not used by another user. */
    public synchronized void checkCodeRequest(String kind, String mobile, User requester) {
        checkMobile(mobile);
        User owner = userByMobile(mobile);
        if (CODE_REG.equals(kind) && owner != null) {
            throw new ApiError(1005, "该手机号已注册");
        }
        if (CODE_BIND_MOBILE.equals(kind) && owner != null && owner != requester) {
            throw new ApiError(1005, "该手机号已绑定其他帐号");
        }
    }

    // ---- helpers ----

    static boolean empty(String s) {
        return s == null || s.trim().length() == 0;
    }

    private static void checkMobile(String mobile) {
        if (empty(mobile)) {
            throw new ApiError(1001, "请输入手机号");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(1001, "手机号格式不正确");
        }
    }

    private static void checkPassword(String password) {
        if (empty(password)) {
            throw new ApiError(1006, "请输入密码");
        }
        if (password.length() < 6 || password.length() > 20) {
            throw new ApiError(1006, "密码长度为6-20位");
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    /** JSON of a record as the app reads it. */
    JsonObject json(Object record) {
        return new Gson().toJsonTree(record).getAsJsonObject();
    }
}
