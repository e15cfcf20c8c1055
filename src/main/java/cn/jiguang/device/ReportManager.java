/*
 * Counts per-scene action timings in a local ReportDatabase and later packs them into JSON that is
 * handed to CacheStore. recordAction builds a key from process name, scene id, core properties and
 * version, then either inserts a row or adds to the counters of the existing row, sorting
 * durations into three ranges. flush calls uploadReports and then cleanup. When reporting is
 * enabled, uploadReports reads two record sets into JSON arrays under header fields and saves the
 * object. cleanup then clears the database. The three database methods are static synchronized on
 * the class, so within one process recording, reading and clearing never overlap.
 */
package cn.jiguang.device;

import android.content.Context;
import android.database.Cursor;

import cn.jiguang.core.data.CacheStore;
import cn.jiguang.core.config.CoreConfig;
import cn.jiguang.core.data.ReportDatabase;
import cn.jiguang.core.data.ReportRecord;
import cn.jiguang.log.Logger;
import cn.jiguang.util.CommonUtils;
import cn.jiguang.util.StringUtils;
import cn.jiguang.util.SystemUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportManager {
    private static final String[] strings;

    /**
     * cleanup runs whenever uploadReports returns normally, including when reporting is disabled,
     * the database fails to open or building the JSON hits an exception, so in those cases the
     * records are discarded without being saved.
     */
    public static void flush(Context context) {
        if (context != null) {
            uploadReports(context);
            cleanup(context);
        }
    }

    /**
     * Adds one action to the aggregate row for the current process, scene, core properties and
     * version; durationMs is only bucketed when actionType is 0, but actionType is always added to
     * the row's action total.
     */
    public static synchronized void recordAction(Context context, int sceneId, long durationMs, int actionType) {
        int under1s = 0;
        int between1sAnd3s = 0;
        int over3s = 0;
        Logger.info(strings[16], strings[22]);
        String processName = SystemUtils.getProcessName(context);
        // A null value becomes "" so that the key never contains the text null.
        String coreProps = CoreConfig.getCoreProps() == null ? "" : CoreConfig.getCoreProps();
        // The parts are joined with no separator; process "app", scene 12, empty properties and
        // version "3" give the key "app123".
        String recordKey = processName + "" + sceneId + "" + coreProps + "" + CommonUtils.getVersion();
        Logger.verbose(strings[16], strings[26] + recordKey + strings[23] + durationMs);
        // Duration buckets are only counted for action type 0
        if (actionType == 0) {
            // At most one bucket is set: 1000 ms counts as under 1 s, 1001 and 3000 ms as 1 to 3
            // s, and 3001 ms as over 3 s.
            if (durationMs <= 1000) {
                under1s = 1;
            }
            if (1000 < durationMs && durationMs <= 3000) {
                between1sAnd3s = 1;
            }
            if (durationMs > 3000) {
                over3s = 1;
            }
        }
        ReportDatabase db = ReportDatabase.getInstance(context);
        // Without a database the action is dropped silently.
        if (db == null) { return; }
        // If the database cannot be opened, an error is logged and nothing is recorded.
        if (db.open(true)) {
            if (db.contains(recordKey)) {
                Logger.info(strings[16], strings[27] + recordKey + strings[21]);
                Cursor cursor = null;
                try {
                    cursor = db.query(recordKey);
                    if (cursor == null) {
                        Logger.warn(strings[16], strings[28]);
                    }
                    ReportRecord obj = db.readRecord(cursor);
                    if (obj != null) {
                        // Adds to the stored counters: a row with count 4 and under1s 2 that
                        // receives a 500 ms action of type 0 becomes count 5 and under1s 3, with
                        // the action total unchanged because 0 is added and extra kept as it is.
                        db.update(recordKey, processName, coreProps, CommonUtils.getVersion(), "" + sceneId, obj.getActionTotal() + actionType, obj.getCount() + 1, obj.getUnder1s() + under1s, obj.getBetween1sAnd3s() + between1sAnd3s, obj.getOver3s() + over3s, obj.getExtra() + 0);
                    } else {
                        Logger.warn(strings[16], strings[25]);
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e) {
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Throwable th) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    throw th;
                }
            } else {
                Logger.info(strings[16], strings[27] + recordKey + strings[24]);
                // A new row starts with actionType as its total, a count of 1, the bucket flags
                // from above and extra 0.
                db.insert(recordKey, processName, coreProps, CommonUtils.getVersion(), "" + sceneId, actionType, 1, under1s, between1sAnd3s, over3s, 0);
            }
            db.close();
        } else {
            Logger.error(strings[16], strings[10]);
        }
    }

    /**
     * Builds one JSON object from the database and saves it through CacheStore; when reporting is
     * disabled it does nothing.
     */
    private static synchronized void uploadReports(Context context) {
        Cursor cursor = null;
        if (CoreConfig.isReportEnabled()) {
            JSONObject baseJson = new JSONObject();
            ReportDatabase db = ReportDatabase.getInstance(context);
            try {
                baseJson.put(strings[11], CoreConfig.getUid());
                baseJson.put(strings[19], strings[17]);
                // Formats CoreConfig's timestamp with the pattern in strings[20] and the default
                // locale.
                baseJson.put(strings[18], new SimpleDateFormat(strings[20]).format(new Date(CoreConfig.getTimestamp())));
                if (db.open(false)) {
                    // Two header counts come from count(true) and count(false) before either
                    // record set is read.
                    baseJson.put(strings[12], db.count(true));
                    baseJson.put(strings[13], db.count(false));
                    JSONArray simpleArray = new JSONArray();
                    cursor = db.queryRecords();
                    if (cursor != null) {
                        // Reads the current row before the first moveToNext, so this relies on
                        // queryRecords returning a cursor already on its first row.
                        do {
                            ReportRecord record = db.readRecord(cursor);
                            // Rows with no record or an empty key are skipped with a log line
                            // rather than failing the whole report.
                            if (record == null || StringUtils.isEmpty(record.getKey())) {
                                Logger.verbose(strings[16], strings[15]);
                            } else {
                                simpleArray.put(buildSimpleJson(record));
                            }
                        } while (cursor.moveToNext());
                        cursor.close();
                    }
                    baseJson.put(strings[9], simpleArray);
                    JSONArray reportArray = new JSONArray();
                    // The second set uses buildReportJson, which adds the three duration buckets
                    // to each entry.
                    cursor = db.queryStatRecords();
                    if (cursor != null) {
                        do {
                            ReportRecord record = db.readRecord(cursor);
                            if (record == null || StringUtils.isEmpty(record.getKey())) {
                                Logger.verbose(strings[16], strings[15]);
                            } else {
                                reportArray.put(buildReportJson(record));
                            }
                        } while (cursor.moveToNext());
                        cursor.close();
                    }
                    baseJson.put(strings[14], reportArray);
                    db.close();
                    // Saved only after both arrays are complete and the database is closed; an
                    // exception at any earlier step means nothing is saved.
                    CacheStore.save(context, baseJson);
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (db != null) {
                        db.close();
                    }
                } else {
                    Logger.error(strings[16], strings[10]);
                    if (db != null) {
                        db.close();
                        return;
                    }
                    return;
                }
            } catch (JSONException e) {
                Logger.error(strings[16], "");
                e.printStackTrace();
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            } catch (Exception e2) {
                Logger.error(strings[16], "");
                e2.printStackTrace();
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
                throw th;
            }
        }
    }

    /**
     * Empties the report database; it opens with true, calls clear and closes, whether or not the
     * records were saved first.
     */
    private static synchronized void cleanup(Context context) {
        ReportDatabase db = ReportDatabase.getInstance(context);
        if (db != null) {
            db.open(true);
            db.clear();
            db.close();
        }
    }

    /**
     * Puts the five identifying fields and the count into one object; a JSONException is printed
     * and the partly filled object is still returned.
     */
    private static JSONObject buildSimpleJson(ReportRecord r) {
        JSONObject json = new JSONObject();
        try {
            json.put(strings[7], r.getProcessName());
            json.put(strings[4], r.getCoreProps());
            json.put(strings[6], r.getVersion());
            json.put(strings[2], r.getSceneId());
            json.put(strings[3], r.getCount());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Holds the same five fields as buildSimpleJson plus a nested object under strings[5] with the
     * three duration bucket counts.
     */
    private static JSONObject buildReportJson(ReportRecord r) {
        JSONObject json = new JSONObject();
        try {
            json.put(strings[7], r.getProcessName());
            json.put(strings[4], r.getCoreProps());
            json.put(strings[6], r.getVersion());
            json.put(strings[2], r.getSceneId());
            json.put(strings[3], r.getCount());
            JSONObject stats = new JSONObject();
            stats.put(strings[0], r.getUnder1s());
            stats.put(strings[1], r.getBetween1sAnd3s());
            stats.put(strings[8], r.getOver3s());
            json.put(strings[5], stats);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    // Decodes a string with a position-based XOR mask.
    private static String decode(String value) {
        // Same scheme as the other classes' decoder but with masks 25, 92, 83, 47 and 127; index 9
        // gives 9 % 5 = 4 and mask 127.
        char[] chars = value.toCharArray();
        int index = 0;
        do {
            int mask;
            switch (index % 5) {
                case 0:
                    mask = 25;
                    break;
                case 1:
                    mask = 92;
                    break;
                case 2:
                    mask = 83;
                    break;
                case 3:
                    mask = 47;
                    break;
                default:
                    mask = 127;
                    break;
            }
            chars[index] = (char) (mask ^ chars[index]);
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    static {
        // Filled once at class load; each method above reads its labels and log texts from this
        // table by index.
        strings = new String[]{
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode("")
        };
    }
}
