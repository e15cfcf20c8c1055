package com.m1248.android.vendor.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
 * Users, sessions, SMS codes, IM accounts, partner applications, addresses, avatars, WeChat bindings and pay
 * passwords live in memory; what only the platform makes is read
 * from the JSON files of the data folder at start (file name without ".json" is the key).
 */
public class VendorStore {

    /** Kinds of SMS code, one per verify endpoint. */
    public static final String CODE_REG = "reg";
    public static final String CODE_BIND_MOBILE = "bindmobile";
    public static final String CODE_FIND_PWD = "findpwd";
    public static final String CODE_RESET_PWD = "resetpwd";
    public static final String CODE_PAY_PWD = "paypwd";
    public static final String CODE_PARTNER = "partner";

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
        transient String payPassword;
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
        public int provinceId;
        public int cityId;
        public int districtId;
        public String detailAddr;
        public long inviteUid;
        public String applyTime;
    }

    /** A shipping address of a user (Gson names of model.address.Consignee). */
    public static class Consignee {
        public long id;
        public long userId;
        public String name;
        public String mobile;
        public int provinceId;
        public String province;
        public int cityId;
        public String city;
        public int districtId;
        public String district;
        public String address;
        public String zipCode;
        public boolean defaulted;
        public int nature;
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
    private final List<Consignee> consignees = new ArrayList<>();
    /** Uploaded files (avatars) by name. */
    private final Map<String, byte[]> files = new HashMap<>();
    /** WeChat auth codes -> WeChat account (its nickname), used once; WeChat account -> bound user id. */
    private final Map<String, String> wechatCodes = new HashMap<>();
    private final Map<String, Long> wechatUsers = new HashMap<>();
    /** WeChat accounts that follow the shop's official account (which happens in WeChat, outside the app). */
    private final List<String> wechatFollowers = new ArrayList<>();
    /** Pay-password change keys (given for a valid SMS code) -> user id, used once. */
    private final Map<String, Long> payPwdKeys = new HashMap<>();
    /** kind + ":" + mobile -> code not yet used */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private long nextId = 10001;
    /** The parts that each area keeps (orders, goods, wallet...), one per type, made on first use. */
    private final Map<Class<?>, Object> parts = new HashMap<>();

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

    /** This store's part of the given type (a class with a constructor taking the store), made on first use. */
    public synchronized <T> T part(Class<T> type) {
        Object part = parts.get(type);
        if (part == null) {
            try {
                part = type.getDeclaredConstructor(VendorStore.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            parts.put(type, part);
        }
        return type.cast(part);
    }

    /** The current time as the API writes it. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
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

    public synchronized List<Partner> partners() {
        return new ArrayList<>(partners.values());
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

    /**
     * Checks a code request: sign-up codes only for new mobiles, bind codes only for mobiles not used by another user,
     * find-password codes only for known mobiles, reset and pay-password codes only for the requester's own mobile.
     */
    public synchronized void checkCodeRequest(String kind, String mobile, User requester) {
        checkMobile(mobile);
        User owner = userByMobile(mobile);
        if (CODE_REG.equals(kind) && owner != null) {
            throw new ApiError(1005, "该手机号已注册");
        }
        if (CODE_BIND_MOBILE.equals(kind) && owner != null && owner != requester) {
            throw new ApiError(1005, "该手机号已绑定其他帐号");
        }
        if (CODE_FIND_PWD.equals(kind) && owner == null) {
            throw new ApiError(1007, "该手机号未注册");
        }
        if ((CODE_RESET_PWD.equals(kind) || CODE_PAY_PWD.equals(kind)) && (owner == null || owner != requester)) {
            throw new ApiError(1009, "请使用当前帐号绑定的手机号");
        }
    }

    // ---- passwords ----

    /** Sets a new login password with a find-password (no session) or reset-password (signed-in user) code. */
    public synchronized void resetPassword(String kind, String mobile, String password, String code) {
        checkMobile(mobile);
        if (empty(code)) {
            throw new ApiError(1002, "请输入验证码");
        }
        checkPassword(password);
        User u = userByMobile(mobile);
        if (u == null) {
            throw new ApiError(1007, "该用户不存在");
        }
        useCode(kind, mobile, code);
        u.password = password;
    }

    /** Checks the pay-password SMS code sent to the user's mobile and gives the key for the change. */
    public synchronized String verifyPayPwdCode(User u, String code) {
        if (empty(code)) {
            throw new ApiError(1002, "请输入验证码");
        }
        useCode(CODE_PAY_PWD, u.mobile, code);
        String k = hex(16);
        payPwdKeys.put(k, u.id);
        return k;
    }

    /** Sets the pay password (6 digits) with a key from {@link #verifyPayPwdCode}. */
    public synchronized void changePayPassword(User u, String k, String password) {
        Long owner = k == null ? null : payPwdKeys.get(k);
        if (owner == null || owner != u.id) {
            throw new ApiError(1018, "验证已失效，请重新获取验证码");
        }
        if (password == null || !password.matches("\\d{6}")) {
            throw new ApiError(1019, "支付密码为6位数字");
        }
        payPwdKeys.remove(k);
        u.payPassword = password;
    }

    public synchronized String payPassword(long userId) {
        return user(userId).payPassword;
    }

    // ---- profile ----

    /** Changes the profile fields that are given (gender -1 and null strings are left as they are). */
    public synchronized User updateProfile(User u, String nickname, int gender, String birthday) {
        if (nickname != null) {
            if (empty(nickname) || nickname.length() > 20) {
                throw new ApiError(1014, "昵称长度为1-20个字");
            }
            u.nickname = nickname.trim();
        }
        if (gender != -1) {
            if (gender != 10 && gender != 20 && gender != 30) {
                throw new ApiError(1015, "请选择性别");
            }
            u.gender = gender;
        }
        if (birthday != null) {
            if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw new ApiError(1016, "生日格式不正确");
            }
            u.birthday = birthday;
        }
        return u;
    }

    /** Keeps an uploaded file under the name and returns the name. */
    public synchronized String putFile(String name, byte[] content) {
        if (content == null || content.length == 0) {
            throw new ApiError(1017, "请选择图片");
        }
        files.put(name, content);
        return name;
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    // ---- partner application ----

    /** Applies the user's shop: SMS code of the mobile, area, address and the invite code of an existing partner. */
    public synchronized Partner applyPartner(User u, String name, String mobile, String code, int provinceId, int cityId,
                                             int districtId, String detailAddr, String inviteCode) {
        if (empty(name)) {
            throw new ApiError(1022, "请输入姓名");
        }
        checkMobile(mobile);
        if (empty(code)) {
            throw new ApiError(1002, "请输入验证码");
        }
        areaName("districts", cityId, districtId);
        areaName("cities", provinceId, cityId);
        Partner inviter = null;
        for (Partner p : partners.values()) {
            if (p.userId != u.id && p.inviteCode.equalsIgnoreCase(inviteCode == null ? "" : inviteCode.trim())) {
                inviter = p;
            }
        }
        if (inviter == null) {
            throw new ApiError(1023, "邀请码不存在");
        }
        useCode(CODE_PARTNER, mobile, code);
        Partner p = partners.get(u.id);
        p.partnerName = name.trim();
        p.mobile = mobile;
        p.provinceId = provinceId;
        p.cityId = cityId;
        p.districtId = districtId;
        p.detailAddr = detailAddr;
        p.inviteUid = inviter.userId;
        p.applyTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (empty(u.mobile)) {
            u.mobile = mobile;
        }
        return p;
    }

    // ---- WeChat ----

    /** What WeChat gives the app when the user authorizes with this WeChat account: a one-time auth code. */
    public synchronized String wechatAuthCode(String wechatNickname) {
        String code = hex(8);
        wechatCodes.put(code, wechatNickname);
        return code;
    }

    private String useWechatCode(String code) {
        String account = code == null ? null : wechatCodes.remove(code);
        if (account == null) {
            throw new ApiError(1020, "微信授权失败，请重试");
        }
        return account;
    }

    /** The WeChat account (nickname) bound to the user, or null. */
    /** The WeChat account follows the shop's official account, as a user does in WeChat. */
    public synchronized void followWechat(String wechatNickname) {
        wechatFollowers.add(wechatNickname);
    }

    public synchronized boolean followsWechat(long userId) {
        return wechatFollowers.contains(wechatOf(userId));
    }

    public synchronized String wechatOf(long userId) {
        for (Map.Entry<String, Long> e : wechatUsers.entrySet()) {
            if (e.getValue() == userId) {
                return e.getKey();
            }
        }
        return null;
    }

    public synchronized void bindWechat(User u, String code) {
        String account = useWechatCode(code);
        Long owner = wechatUsers.get(account);
        if (owner != null && owner != u.id || owner == null && wechatOf(u.id) != null) {
            throw new ApiError(1021, "该微信已绑定其他帐号");
        }
        wechatUsers.put(account, u.id);
    }

    /** Signs in the user bound to the WeChat account of the code; a new WeChat account gets a new user without a mobile. */
    public synchronized User wechatSignIn(String code) {
        String account = useWechatCode(code);
        Long owner = wechatUsers.get(account);
        if (owner != null) {
            return user(owner);
        }
        User u = createUser(null, null);
        u.nickname = account;
        wechatUsers.put(account, u.id);
        return u;
    }

    // ---- areas (data file areas.json: provinces with their cities with their districts) ----

    /** The provinces (parentId 0), the cities of a province or the districts of a city, as {id, name}. */
    public synchronized List<JsonObject> areas(String childKey, int parentId) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement all = data.get("areas");
        for (JsonElement p : all == null ? new JsonArray() : all.getAsJsonArray()) {
            if ("provinces".equals(childKey)) {
                list.add(area(p));
            }
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                if ("cities".equals(childKey) && p.getAsJsonObject().get("id").getAsInt() == parentId) {
                    list.add(area(c));
                }
                if ("districts".equals(childKey) && c.getAsJsonObject().get("id").getAsInt() == parentId) {
                    for (JsonElement d : c.getAsJsonObject().getAsJsonArray("districts")) {
                        list.add(area(d));
                    }
                }
            }
        }
        return list;
    }

    private static JsonObject area(JsonElement e) {
        JsonObject a = new JsonObject();
        a.add("id", e.getAsJsonObject().get("id"));
        a.add("name", e.getAsJsonObject().get("name"));
        a.add("abbr", e.getAsJsonObject().get("abbr"));
        return a;
    }

    private String areaName(String childKey, int parentId, int id) {
        for (JsonObject a : areas(childKey, parentId)) {
            if (a.get("id").getAsInt() == id) {
                return a.get("name").getAsString();
            }
        }
        throw new ApiError(1010, "请选择所在区域");
    }

    // ---- consignees ----

    public synchronized List<Consignee> consignees(long userId) {
        List<Consignee> list = new ArrayList<>();
        for (Consignee c : consignees) {
            if (c.userId == userId) {
                list.add(c);
            }
        }
        return list;
    }

    /** Adds (id 0) or replaces the user's consignee; a default one clears the others' flag, the first one is the default. */
    public synchronized Consignee saveConsignee(long userId, Consignee c) {
        if (empty(c.name)) {
            throw new ApiError(1011, "请填写收货人姓名");
        }
        checkMobile(c.mobile);
        if (empty(c.address)) {
            throw new ApiError(1012, "请填写详细地址");
        }
        c.province = areaName("provinces", 0, c.provinceId);
        c.city = areaName("cities", c.provinceId, c.cityId);
        c.district = areaName("districts", c.cityId, c.districtId);
        c.userId = userId;
        List<Consignee> own = consignees(userId);
        if (c.id == 0) {
            c.id = nextId++;
            c.defaulted |= own.isEmpty();
            consignees.add(c);
        } else {
            Consignee old = consignee(userId, c.id);
            consignees.set(consignees.indexOf(old), c);
        }
        for (Consignee o : own) {
            if (c.defaulted && o.id != c.id) {
                o.defaulted = false;
            }
        }
        return c;
    }

    public synchronized void deleteConsignee(long userId, long id) {
        consignees.remove(consignee(userId, id));
    }

    private Consignee consignee(long userId, long id) {
        for (Consignee c : consignees(userId)) {
            if (c.id == id) {
                return c;
            }
        }
        throw new ApiError(1013, "该地址不存在");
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
