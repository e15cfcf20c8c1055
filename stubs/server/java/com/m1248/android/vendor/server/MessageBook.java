package com.m1248.android.vendor.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in: each user's messages and which are read, one per store ({@code store.part(MessageBook.class)}).
 * Order and refund changes add order messages (category 2020); the platform's system messages (9910) and the supplier
 * shops' updates (3010) come from data file "message" and reach each user on first use.
 */
public class MessageBook {

    public static final int UNREAD = 10;
    public static final int READ = 20;

    /** A message as the app reads it (Gson names of model.message.Message); content is the template's JSON. */
    public static class Message {
        public long id;
        public int templateCode;
        public int status = UNREAD;
        public String sendTime;
        public String content;
        transient long uid;
        transient long sourceId;
    }

    /** A quick reply of the chat (Gson names of model.im.QuickReply); the app sends status 20 with each edit. */
    public static class QuickReply {
        public int id;
        public String content;
        public int status;
        transient long uid;
    }

    private final VendorStore store;
    private final List<QuickReply> replies = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final Set<Long> seeded = new HashSet<>();
    /** Supplier shop sourceId -> the supplier's user (with the shop's IM account), made on first use. */
    private final Map<Long, Long> suppliers = new HashMap<>();
    private long nextId = 90001;

    public MessageBook(VendorStore store) {
        this.store = store;
    }

    /** The app's categories: 202xxx orders (2020), 301001 and 501001 shop updates (3010), other 301xxx system (9910). */
    public static int category(int templateCode) {
        if (templateCode / 1000 == 202) {
            return 2020;
        }
        if (templateCode == 301001 || templateCode == 501001) {
            return 3010;
        }
        return templateCode / 1000 == 301 ? 9910 : -1;
    }

    public synchronized Message add(long uid, int templateCode, long sourceId, JsonObject content) {
        Message m = new Message();
        m.id = nextId++;
        m.uid = uid;
        m.templateCode = templateCode;
        m.sourceId = sourceId;
        m.sendTime = VendorStore.now();
        m.content = content.toString();
        messages.add(m);
        return m;
    }

    /** The user's messages of a category (and source, when not 0), newest first. */
    public synchronized List<Message> list(long uid, int category, long sourceId) {
        seed(uid);
        List<Message> r = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (m.uid == uid && category(m.templateCode) == category && (sourceId == 0 || m.sourceId == sourceId)) {
                r.add(m);
            }
        }
        return r;
    }

    public synchronized int unread(long uid, int category, long sourceId) {
        int n = 0;
        for (Message m : list(uid, category, sourceId)) {
            n += m.status == UNREAD ? 1 : 0;
        }
        return n;
    }

    public synchronized Message read(long uid, long id) {
        for (Message m : messages) {
            if (m.id == id && m.uid == uid) {
                m.status = READ;
                return m;
            }
        }
        throw new VendorStore.ApiError(4001, "消息不存在");
    }

    public synchronized void readAll(long uid, int category, long sourceId) {
        for (Message m : list(uid, category, sourceId)) {
            m.status = READ;
        }
    }

    public synchronized List<QuickReply> replies(long uid) {
        List<QuickReply> r = new ArrayList<>();
        for (QuickReply q : replies) {
            if (q.uid == uid) {
                r.add(q);
            }
        }
        return r;
    }

    /** Adds a reply (id 0) or changes one of the user's; a blank text is refused. */
    public synchronized QuickReply saveReply(long uid, int id, String content, int status) {
        if (content == null || content.trim().isEmpty()) {
            throw new VendorStore.ApiError(4201, "请输入快捷回复内容");
        }
        QuickReply q = null;
        for (QuickReply r : replies(uid)) {
            q = r.id == id ? r : q;
        }
        if (q == null && id != 0) {
            throw new VendorStore.ApiError(4202, "快捷回复不存在");
        }
        if (q == null) {
            q = new QuickReply();
            q.id = replies.size() + 1;
            q.uid = uid;
            q.status = 10;
            replies.add(q);
        }
        q.content = content.trim();
        q.status = status != 0 ? status : q.status;
        return q;
    }

    /** The supplier shops that sent the user updates, each with its latest one and unread count (model.ShopMessage). */
    public synchronized List<JsonObject> shops(long uid) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : platform("shops")) {
            JsonObject s = e.getAsJsonObject();
            long sourceId = s.get("sourceId").getAsLong();
            List<Message> list = list(uid, 3010, sourceId);
            JsonObject row = new JsonObject();
            row.addProperty("id", s.get("id").getAsLong());
            row.addProperty("sourceId", sourceId);
            row.addProperty("userId", supplier(sourceId, s.get("id").getAsLong(), s.get("name").getAsString()));
            row.addProperty("name", s.get("name").getAsString());
            row.addProperty("logo", s.get("logo").getAsString());
            row.addProperty("unreadCount", unread(uid, 3010, sourceId));
            row.add("message", list.isEmpty() ? null : new Gson().toJsonTree(list.get(0)));
            r.add(row);
        }
        return r;
    }

    /** The shop's user, whose IM account is the shop's own (goods.json "accid") where that file lists the shop. */
    private long supplier(long sourceId, long shopId, String name) {
        Long id = suppliers.get(sourceId);
        if (id == null) {
            VendorStore.User u = store.createUser(null, null);
            u.nickname = name;
            JsonObject shop = GoodsRoutes.supplierShop(store, shopId);
            u.netsea_from_accid = shop != null ? shop.get("accid").getAsString() : u.netsea_from_accid;
            id = u.id;
            suppliers.put(sourceId, id);
        }
        return id;
    }

    /** Gives the user the platform's messages once, oldest first. */
    private void seed(long uid) {
        if (!seeded.add(uid)) {
            return;
        }
        for (JsonElement e : platform("system")) {
            add(uid, e.getAsJsonObject().get("templateCode").getAsInt(), 0, e.getAsJsonObject().getAsJsonObject("content"));
        }
        for (JsonElement s : platform("shops")) {
            for (JsonElement e : s.getAsJsonObject().getAsJsonArray("messages")) {
                add(uid, e.getAsJsonObject().get("templateCode").getAsInt(), s.getAsJsonObject().get("sourceId").getAsLong(),
                        e.getAsJsonObject().getAsJsonObject("content"));
            }
        }
    }

    private JsonArray platform(String key) {
        JsonElement data = store.data("message");
        return data == null || !data.getAsJsonObject().has(key) ? new JsonArray() : data.getAsJsonObject().getAsJsonArray(key);
    }
}
