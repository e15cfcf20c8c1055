/*
 * Stores aggregated action statistics in a single SQLite table keyed by record_key, through one
 * process-wide helper built from the application Context. Callers must call open before any query
 * or write. Every other data method checks the db field and returns null, false or 0, or does
 * nothing, while it is null; close only drops that field. Query methods return a Cursor already on
 * its first row, which the caller must close, and readRecord turns the current row into a
 * ReportRecord. The caller chooses between insert and update, e.g. after checking contains.
 */
package cn.jiguang.core.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 保存行为统计记录的数据库，每个键一行。
 * <p>query/queryRecords/queryStatRecords 返回的 Cursor 已经移到第一行，没有数据时返回 null。
 */
public final class ReportDatabase extends SQLiteOpenHelper {

    private static final String DB_NAME = "jcore_report.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "report";

    private static final String C_KEY = "record_key";
    private static final String C_PROCESS = "process_name";
    private static final String C_PROPS = "core_props";
    private static final String C_VERSION = "version";
    private static final String C_SCENE = "scene_id";
    private static final String C_ACTION_TOTAL = "action_total";
    private static final String C_COUNT = "count";
    private static final String C_UNDER_1S = "under_1s";
    private static final String C_1S_3S = "between_1s_3s";
    private static final String C_OVER_3S = "over_3s";
    private static final String C_EXTRA = "extra";

    /**
     * 有计时数据（至少一个时长区间不为 0）的记录。
     */
    private static final String STAT_WHERE = C_UNDER_1S + " + " + C_1S_3S + " + " + C_OVER_3S + " > 0";

    /**
     * Created lazily under the class lock by getInstance; later calls ignore their Context and
     * return the first instance.
     */
    private static ReportDatabase instance;

    private SQLiteDatabase db;

    private ReportDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized ReportDatabase getInstance(Context context) {
        if (context == null) {
            return null;
        }
        if (instance == null) {
            // Keeping the application Context instead of the caller's stops the singleton from
            // holding on to a short-lived Context such as an Activity.
            instance = new ReportDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (" + C_KEY + " TEXT PRIMARY KEY, " + C_PROCESS + " TEXT, "
                + C_PROPS + " TEXT, " + C_VERSION + " TEXT, " + C_SCENE + " TEXT, " + C_ACTION_TOTAL + " INTEGER, "
                + C_COUNT + " INTEGER, " + C_UNDER_1S + " INTEGER, " + C_1S_3S + " INTEGER, " + C_OVER_3S + " INTEGER, "
                + C_EXTRA + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it, so all stored records are lost on
        // upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * @param writable 是否需要写
     * @return 是否打开成功
     */
    public synchronized boolean open(boolean writable) {
        try {
            // Each call replaces db. On SQLiteException, db is cleared so later calls behave as if
            // closed.
            db = writable ? getWritableDatabase() : getReadableDatabase();
            return db != null;
        } catch (SQLiteException e) {
            db = null;
            return false;
        }
    }

    @Override
    public synchronized void close() {
        // 单例共用一个连接，这里只放弃引用，连接留给下次 open 复用
        db = null;
    }

    public synchronized boolean contains(String key) {
        // query closes an empty cursor itself and returns null, so a non-null cursor means the key
        // exists and only that cursor needs closing here.
        Cursor cursor = query(key);
        if (cursor == null) {
            return false;
        }
        cursor.close();
        return true;
    }

    public synchronized Cursor query(String key) {
        if (db == null) {
            return null;
        }
        return first(db.query(TABLE, null, C_KEY + " = ?", new String[]{key}, null, null, null));
    }

    public synchronized Cursor queryRecords() {
        if (db == null) {
            return null;
        }
        return first(db.query(TABLE, null, null, null, null, null, null));
    }

    public synchronized Cursor queryStatRecords() {
        if (db == null) {
            return null;
        }
        return first(db.query(TABLE, null, STAT_WHERE, null, null, null, null));
    }

    /**
     * An empty result is closed here and turned into null, so callers of the three query methods
     * get either null or a cursor positioned on a row.
     */
    private static Cursor first(Cursor cursor) {
        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        return cursor;
    }

    /**
     * @param all true 为全部记录数，false 为有计时数据的记录数
     */
    public synchronized int count(boolean all) {
        if (db == null) {
            return 0;
        }
        // With all false, the STAT_WHERE filter used by queryStatRecords is appended. A row with
        // 0, 2 and 0 in the three duration columns sums to 2 and is counted; a row with all three
        // at 0 is not.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + TABLE + (all ? "" : " WHERE " + STAT_WHERE), null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * 读取 Cursor 当前行，Cursor 为空或不在有效行上时返回 null。
     */
    public ReportRecord readRecord(Cursor cursor) {
        // Not synchronized and does not check db, since it only reads the cursor passed in. A
        // cursor from query is already on its first row and passes this check.
        if (cursor == null || cursor.isBeforeFirst() || cursor.isAfterLast()) {
            return null;
        }
        return new ReportRecord(
                cursor.getString(cursor.getColumnIndex(C_KEY)),
                cursor.getString(cursor.getColumnIndex(C_PROCESS)),
                cursor.getString(cursor.getColumnIndex(C_PROPS)),
                cursor.getString(cursor.getColumnIndex(C_VERSION)),
                cursor.getString(cursor.getColumnIndex(C_SCENE)),
                cursor.getInt(cursor.getColumnIndex(C_ACTION_TOTAL)),
                cursor.getInt(cursor.getColumnIndex(C_COUNT)),
                cursor.getInt(cursor.getColumnIndex(C_UNDER_1S)),
                cursor.getInt(cursor.getColumnIndex(C_1S_3S)),
                cursor.getInt(cursor.getColumnIndex(C_OVER_3S)),
                cursor.getInt(cursor.getColumnIndex(C_EXTRA)));
    }

    public synchronized void insert(String key, String processName, String coreProps, String version, String sceneId,
                                    int actionTotal, int count, int under1s, int between1sAnd3s, int over3s, int extra) {
        if (db != null) {
            // record_key is the primary key, so inserting an existing key makes
            // SQLiteDatabase.insert return -1 without throwing and leaves the existing row
            // unchanged.
            db.insert(TABLE, null, values(key, processName, coreProps, version, sceneId,
                    actionTotal, count, under1s, between1sAnd3s, over3s, extra));
        }
    }

    public synchronized void update(String key, String processName, String coreProps, String version, String sceneId,
                                    int actionTotal, int count, int under1s, int between1sAnd3s, int over3s, int extra) {
        if (db != null) {
            // Rewrites every column of the row with this key, the key included; when no row
            // matches, nothing changes.
            db.update(TABLE, values(key, processName, coreProps, version, sceneId,
                    actionTotal, count, under1s, between1sAnd3s, over3s, extra), C_KEY + " = ?", new String[]{key});
        }
    }

    /**
     * 删除全部记录。
     */
    public synchronized void clear() {
        if (db != null) {
            db.delete(TABLE, null, null);
        }
    }

    /**
     * Builds the column map shared by insert and update, so both write the same eleven columns.
     */
    private static ContentValues values(String key, String processName, String coreProps, String version, String sceneId,
                                        int actionTotal, int count, int under1s, int between1sAnd3s, int over3s, int extra) {
        ContentValues v = new ContentValues();
        v.put(C_KEY, key);
        v.put(C_PROCESS, processName);
        v.put(C_PROPS, coreProps);
        v.put(C_VERSION, version);
        v.put(C_SCENE, sceneId);
        v.put(C_ACTION_TOTAL, actionTotal);
        v.put(C_COUNT, count);
        v.put(C_UNDER_1S, under1s);
        v.put(C_1S_3S, between1sAnd3s);
        v.put(C_OVER_3S, over3s);
        v.put(C_EXTRA, extra);
        return v;
    }
}
