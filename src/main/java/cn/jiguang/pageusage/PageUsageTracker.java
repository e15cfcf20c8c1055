/*
 * Times how long each Android screen stays in the foreground and turns those times into a JSON
 * payload that is either kept in a cache or reported. The resume methods stamp startTime and name
 * the current page. The pause and flush methods turn the elapsed milliseconds into whole seconds,
 * append a PageRecord to pageRecords, and hand follow-up work to a single-thread executor.
 * checkSession compares the new start with the last end time to decide whether a new session
 * begins; if so, it reports a session object together with any cached page data and clears the
 * cache. saveRecords persists end times and rewrites the cached payload from pageRecords, and both
 * helpers guard pageRecords and cachedJson with lock.
 */
package cn.jiguang.pageusage;

import android.app.Application;
import android.content.Context;

import cn.jiguang.core.config.CoreConfig;
import cn.jiguang.core.data.CacheStore;
import cn.jiguang.device.KeyGenerator;
import cn.jiguang.log.Logger;
import cn.jiguang.stats.prefs.PrefStore;
import cn.jiguang.util.CommonUtils;
import cn.jiguang.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计应用各个页面的使用情况
 */
public class PageUsageTracker {
    /**
     * Filled once by the static initializer and looked up by index as preference keys, JSON keys
     * and log text, so each index must keep its meaning wherever it is used.
     */
    static final String[] strings;

    private static PageUsageTracker instance = null;
    /**
     * A single-thread executor runs the submitted tasks one at a time, in the order they were
     * submitted.
     */
    private ExecutorService executor;

    /**
     * onResume sets this to the Activity's class name and onResumeWithName to the name it is
     * given; the matching pause method compares against it before recording anything.
     */
    private String currentPage;

    // 保存session id
    String sessionKey;

    /**
     * Holds each page's duration in seconds. checkSession swaps in an empty list once the cached
     * data has been reported, and saveRecords puts restored cache entries ahead of these.
     */
    ArrayList<PageRecord> pageRecords;
    // session超时时间（秒）
    long timeoutSeconds;

    /**
     * Both times are System.currentTimeMillis values: startTime is set on resume, and endTime on
     * pause or flush.
     */
    long startTime;
    long endTime;

    // 是否需要上传
    boolean shouldUpload;
    /**
     * Stays true until the first checkSession, which measures the gap against the persisted end
     * time instead of the in-memory endTime.
     */
    boolean firstRun;
    /**
     * Lets saveRecords merge the cached page list back into pageRecords only once per instance.
     */
    boolean needLoadCache;

    /**
     * Blocks a second resume or pause that arrives without its partner.
     */
    private boolean isPageStarted = false;
    /**
     * While this is false, checkEnabled rejects every call.
     */
    private boolean initialized = true;

    /**
     * Start of the page most recently recorded by onPause; saveRecords uses it when no session
     * start has been persisted.
     */
    long recordedStartTime;

    /**
     * onResume and onPause set these flags, and nothing shown here resets them.
     */
    public static boolean hasStarted = false;
    public static boolean hasStopped = false;

    private WeakReference<JSONObject> weakJson;
    /**
     * In-memory copy of the persisted page payload; getCachedJson loads it lazily.
     */
    JSONObject cachedJson;

    /**
     * Shared monitor for checkSession and saveRecords, so reading, rewriting and clearing the
     * cache cannot interleave.
     */
    Object lock = null;

    static {
        // Each entry is decoded at its own position, so the order of this array fixes every
        // strings[] index used below.
        String[] encoded = {
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", ""
        };
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            decoded[index] = decode(encoded[index]);
        }
        strings = decoded;
    }

    // 解码混淆过的字符串
    private static String decode(String value) {
        // XORs each char with one of five masks chosen by index % 5; index 7, for example, takes
        // case 2. The same char therefore decodes differently at different positions, and the
        // result is interned so equal results share one instance.
        char[] chars = value.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 5) {
                case 0:
                    mask = 110;
                    break;
                case 1:
                    mask = 18;
                    break;
                case 2:
                    mask = 99;
                    break;
                case 3:
                    mask = 115;
                    break;
                default:
                    mask = 2;
                    break;
            }
            chars[index] = (char) (mask ^ chars[index]);
        }
        return new String(chars).intern();
    }

    /**
     * Creates the single tracker lazily on first use.
     */
    public static PageUsageTracker getInstance() {
        if (instance == null) {
            synchronized (PageUsageTracker.class) {
                instance = new PageUsageTracker();
            }
        }
        return instance;
    }

    private PageUsageTracker() {
        this.executor = Executors.newSingleThreadExecutor();
        this.currentPage = null;
        this.sessionKey = null;
        this.pageRecords = new ArrayList<>();
        // Session timeout: a gap of up to 30 * 1000 = 30000 ms still counts as the same session.
        this.timeoutSeconds = 30L;
        this.startTime = 0L;
        this.endTime = 0L;
        this.shouldUpload = false;
        this.firstRun = true;
        this.needLoadCache = true;

        this.recordedStartTime = 0L;
        this.weakJson = null;
        this.cachedJson = null;
        this.lock = new Object();
    }

    /**
     * 构建新session的上报JSON
     */
    private JSONObject buildReportJson(Context context, long timestamp) {
        // 保存开始时间
        PrefStore.getInstance().putLong(context, strings[15], this.startTime);

        // 生成session key
        StringBuilder sb = new StringBuilder();
        // The session key is a hash of phone info, device info and the timestamp joined together;
        // empty parts are skipped, so the timestamp alone still yields a key.
        String phoneNum = CommonUtils.getPhoneInfo(context);
        if (!StringUtils.isEmpty(phoneNum)) {
            sb.append(phoneNum);
        }

        String device = CommonUtils.getDeviceInfo(context);
        if (!StringUtils.isEmpty(device)) {
            sb.append(device);
        }

        sb.append(timestamp);
        // The key is stored in the field and in preferences before readiness is checked, so a null
        // return still leaves a new key in place.
        this.sessionKey = CommonUtils.hash(sb.toString());

        // 保存sessionKey
        PrefStore.getInstance().putString(context, strings[13], this.sessionKey);

        JSONObject json = new JSONObject();
        try {
            // Returns null when the config is not ready, and checkSession then reports without a
            // session object.
            if (!CoreConfig.isReady()) {
                Logger.info(strings[0], strings[16]);
                return null;
            }

            // 添加拆分后的key信息
            addSplitInfo(json);

            // Carries the uid, the session key, and under strings[10] a fixed value that differs
            // from the one checkSession puts on cached page data.
            json.put(strings[7], CoreConfig.getUid());
            json.put(strings[13], this.sessionKey);
            json.put(strings[10], strings[14]);

            return json;
        } catch (JSONException ex) {
        }
        return null;
    }

    /**
     * 判断是否开始新session，需要时上报新session及缓存的页面数据
     */
    static void checkSession(PageUsageTracker tracker, Context context) {
        // When the config is not ready this only logs, leaving shouldUpload and sessionKey
        // unchanged.
        if (!CoreConfig.isReady()) {
            Logger.info(strings[0], strings[12]);
        } else {
            boolean expired = true;
            if (tracker.firstRun) {
                tracker.firstRun = false;
                Logger.debug(strings[0], strings[8]);
                long lastEndTime = PrefStore.getInstance().getLong(context, strings[6], -1L);
                long gap = tracker.startTime - lastEndTime;
                // A missing end time reads as -1 and counts as expired. Example: start 100000 and
                // last end 80000 give a gap of 20000 <= 30000, so the session continues.
                if (lastEndTime != -1L && gap <= tracker.timeoutSeconds * 1000L) {
                    expired = false;
                }
            } else if (tracker.startTime - tracker.endTime <= tracker.timeoutSeconds * 1000L) {
                expired = false;
            }
            // saveRecords also reads this flag, so that it does not restore cached pages into a
            // new session.
            tracker.shouldUpload = expired;
            if (tracker.shouldUpload) {
                Logger.debug(strings[0], strings[11]);
                JSONArray reports = new JSONArray();
                JSONObject sessionJson = tracker.buildReportJson(context, tracker.startTime);
                if (sessionJson != null) {
                    reports.put(sessionJson);
                }
                JSONObject cached;
                synchronized (tracker.lock) {
                    cached = tracker.getCachedJson(context);
                    if (cached != null && cached.length() > 0) {
                        try {
                            cached.put(strings[10], strings[9]);
                            cached.put(strings[7], CoreConfig.getUid());
                        } catch (Exception e) {
                        }
                        // Clears the persisted cache, the field and the records, so the same pages
                        // are not reported again.
                        CacheStore.save(context, strings[5], null);
                        tracker.cachedJson = null;
                        tracker.pageRecords = new ArrayList<>();
                    }
                }
                // The local reference still holds the cached object even though the field was
                // cleared above.
                if (cached != null && cached.length() > 0) {
                    reports.put(cached);
                }
                // Sends the session object and the cached pages in one call; the array is empty if
                // neither exists.
                CacheStore.report(context, reports);
            } else {
                // A continuing session reuses the key persisted when it began.
                tracker.sessionKey = PrefStore.getInstance().getString(context, strings[13], null);
            }
        }
    }

    private static void addSplitInfo(JSONObject json) throws JSONException {
        // Adds two values taken from one freshly generated value; both callers run it inside a try
        // block.
        String value = KeyGenerator.generate();
        String key = value.split("")[0];
        String val = value.split("")[1];
        json.put(strings[20], key);
        json.put(strings[21], val);
    }

    /**
     * 把页面停留时间写入缓存
     */
    static void saveRecords(PageUsageTracker tracker, Context context) {
        int index = 0;
        // A null context makes this a no-op.
        if (context != null) {
            synchronized (tracker.lock) {
                // The strings[6] value is the last end time that checkSession reads on its first
                // run.
                PrefStore.getInstance().putLong(context, strings[6], tracker.endTime);
                PrefStore.getInstance().putLong(context, strings[28], tracker.endTime);
                // Each cached item is a one-key object {page: seconds}, and only its first key is
                // read. Restored entries come first, then the in-memory ones, so the order is
                // preserved.
                if (tracker.needLoadCache) {
                    tracker.needLoadCache = false;
                    if (!tracker.shouldUpload && tracker.getCachedJson(context) != null) {
                        JSONArray cachedPages = tracker.getCachedJson(context).optJSONArray(strings[26]);
                        if (cachedPages != null) {
                            ArrayList<PageRecord> restored = new ArrayList<>();
                            for (int i = 0; i < cachedPages.length(); i++) {
                                try {
                                    JSONObject item = cachedPages.optJSONObject(i);
                                    if (item != null) {
                                        Iterator keys = item.keys();
                                        if (keys.hasNext()) {
                                            String name = (String) keys.next();
                                            long seconds = item.optLong(name);
                                            restored.add(new PageRecord(name, seconds));
                                        }
                                    }
                                } catch (Exception e) {
                                    Logger.error(strings[0], e.getMessage());
                                }
                            }
                            restored.addAll(tracker.pageRecords);
                            tracker.pageRecords = new ArrayList<>();
                            tracker.pageRecords.addAll(restored);
                        }
                    }
                }
                // The page array is rebuilt from all of pageRecords each time; an empty list
                // leaves any existing array untouched.
                JSONObject json = tracker.getCachedJson(context);
                if (json == null) {
                    json = new JSONObject();
                }
                JSONArray pages = new JSONArray();
                for (; index < tracker.pageRecords.size(); index++) {
                    PageRecord record = tracker.pageRecords.get(index);
                    JSONObject entry = new JSONObject();
                    try {
                        entry.put(record.name, record.duration);
                        pages.put(entry);
                    } catch (JSONException e) {
                    }
                }
                if (pages.length() > 0) {
                    try {
                        json.put(strings[26], pages);
                    } catch (JSONException e) {
                    }
                }
                if (json.length() > 0) {
                    try {
                        // With no persisted session start, the duration is measured from the last
                        // recorded page start, which is then persisted. Example: end 125000 and
                        // recorded start 100000 give 25 s, while a gap of zero or less keeps the
                        // default of 10.
                        long savedStartTime = PrefStore.getInstance().getLong(context, strings[15], 0L);
                        long seconds = 10L;
                        if (savedStartTime == 0L) {
                            long elapsed = tracker.endTime - tracker.recordedStartTime;
                            if (elapsed > 0L) {
                                seconds = elapsed / 1000L;
                            }
                            PrefStore.getInstance().putLong(context, strings[15], tracker.recordedStartTime);
                        } else {
                            seconds = (tracker.endTime - savedStartTime) / 1000L;
                        }
                        json.put(strings[25], seconds);
                        json.put(strings[7], CoreConfig.getUid());
                        json.put(strings[13], tracker.sessionKey);
                        addSplitInfo(json);
                    } catch (Exception e) {
                    }
                    // Assigned even if a put above failed partway through.
                    tracker.cachedJson = json;
                    if (tracker.cachedJson != null) {
                        try {
                            // Records the payload's byte size in the encoding named by
                            // strings[27]; an unsupported encoding is silently skipped.
                            CacheStore.recordSize(context, tracker.cachedJson.toString().getBytes(strings[27]).length);
                        } catch (UnsupportedEncodingException e) {
                        } catch (Exception e) {
                            Logger.error(strings[0], e.getMessage());
                        }
                    }
                    CacheStore.save(context, strings[5], json);
                }
            }
        }
    }

    /**
     * Rejects calls when the tracker is uninitialized, when the context is null, or when it is an
     * Application context, which has no page class; the last case logs the calling method's name.
     */
    private boolean checkEnabled(Context context, String method) {
        if (!this.initialized) {
            Logger.warn(strings[0], strings[18]);
            return false;
        } else if (context == null) {
            Logger.warn(strings[0], strings[17]);
            return false;
        } else if (context instanceof Application) {
            Logger.notice(strings[0], new StringBuilder(strings[19]).append(method).toString());
            return false;
        } else {
            return true;
        }
    }

    final JSONObject getCachedJson(Context context) {
        // A null from load leaves the field null, so the next call tries loading again.
        if (this.cachedJson == null) {
            this.cachedJson = CacheStore.load(context, strings[5]);
        }
        return this.cachedJson;
    }

    /**
     * 页面resume（自动获取页面名）
     */
    public final void onResume(Context context) {
        if (!checkEnabled(context, strings[1])) {
            return;
        }

        PageUsageTracker.hasStarted = true;
        try {
            this.isPageStarted = false;
        } catch (ClassCastException e) {
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        // The flag was cleared just above, so every enabled call reaches the else branch and
        // starts timing.
        if (this.isPageStarted) {
            Logger.notice(strings[0], strings[2]);
        } else {
            this.isPageStarted = true;
            this.startTime = System.currentTimeMillis();
            // onPause must later see a context of this same class, or the interval is dropped.
            this.currentPage = context.getClass().getName();
            try {
                this.executor.execute(new ResumeTask(this, context));
            } catch (Exception e3) {
            }
        }
    }

    /**
     * 页面resume（指定页面名）
     */
    public final void onResumeWithName(Context context, String pageName) {
        // Skips checkEnabled; a second resume without a pause logs and keeps the first start time.
        if (this.isPageStarted) {
            Logger.notice(strings[0], strings[29]);
        } else {
            this.isPageStarted = true;
            this.currentPage = pageName;
            this.startTime = System.currentTimeMillis();
            try {
                this.executor.execute(new ResumeWithNameTask(this, context));
            } catch (Exception e4) {
            }
        }
    }

    /**
     * 页面pause（自动获取页面名）
     */
    public final void onPause(Context context) {
        if (!checkEnabled(context, strings[22])) {
            return;
        }

        PageUsageTracker.hasStopped = true;
        try {
            this.isPageStarted = true;
        } catch (ClassCastException e) {
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        if (!this.isPageStarted) {
            Logger.notice(strings[0], strings[23]);
        } else {
            this.isPageStarted = false;
            // Records only if the pausing context's class matches the resumed page. Example:
            // resumed at 100000 and paused at 104700 gives 4 s, because integer division
            // truncates.
            if (this.currentPage != null && this.currentPage.equals(context.getClass().getName())) {
                this.endTime = System.currentTimeMillis();
                long duration = (this.endTime - this.startTime) / 1000L;

                PageRecord record = new PageRecord(this.currentPage, duration);
                this.pageRecords.add(record);
                // Only this pause method sets recordedStartTime; the named variant and
                // flushPageTime leave it unchanged.
                this.recordedStartTime = this.startTime;

                try {
                    this.executor.execute(new PauseTask(this, context));
                } catch (Exception e3) {
                }
            } else {
                Logger.warn(strings[0], strings[24]);
            }
        }
    }

    /**
     * 页面结束
     */
    public final void onPauseWithName(Context context, String pageName) {
        if (!this.isPageStarted) {
            Logger.notice(strings[0], strings[4]);
        } else {
            this.isPageStarted = false;
            // The named variant matches on the given page name rather than on the context's class.
            if (this.currentPage != null && this.currentPage.equals(pageName)) {
                this.endTime = System.currentTimeMillis();
                long duration = (this.endTime - this.startTime) / 1000L;

                PageRecord record = new PageRecord(this.currentPage, duration);
                this.pageRecords.add(record);

                try {
                    this.executor.execute(new PauseWithNameTask(this, context));
                } catch (Exception e5) {
                }
            } else {
                Logger.notice(strings[0], strings[3]);
            }
        }
    }

    public final void flushPageTime(Context context) {
        try {
            // Records the still-open page but leaves isPageStarted, currentPage and startTime as
            // they are, so a later pause records again from the same start; any exception is
            // swallowed.
            if (this.currentPage != null && this.isPageStarted) {
                this.endTime = System.currentTimeMillis();
                long duration = (this.endTime - this.startTime) / 1000L;
                PageRecord record = new PageRecord(this.currentPage, duration);
                this.pageRecords.add(record);

                this.executor.execute(new FlushTask(this, context));
            }
        } catch (Exception e6) {
        }
    }
}
