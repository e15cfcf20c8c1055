/*
 * Holds one SQLite database, event_0.db through getInstance, with four tables, and wraps its
 * connections in the nested LoggingDatabase, which times each call and logs it. Callers get the
 * single EventDbHelper from getInstance or initialize and then ask for a readable or writable
 * LoggingDatabase; one wrapper is cached statically and replaced when the underlying
 * SQLiteDatabase changes. After deleteDatabase runs, the deleted flag makes every database getter
 * throw until markAvailable clears it. Schema changes move forward through onUpgrade, while a
 * downgrade drops all tables and recreates them.
 */
package com.m1248.android.vendor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.os.AsyncTask;

import com.midatia.common.kit.util.AppLogger;

import java.io.File;
import java.util.Locale;
import java.util.Stack;
import java.util.regex.Pattern;

public class EventDbHelper extends SQLiteOpenHelper {

	/**
	 * Wraps one SQLiteDatabase and forwards each call to it; when sLogEnabled is true it measures
	 * the call with System.currentTimeMillis and logs the duration under the tag Babel through
	 * logTiming.
	 */
	public static class LoggingDatabase {
		private static LoggingDatabase sInstance;
		/**
		 * Gates the timing and also the push and pop of transaction start times, so it must keep
		 * the same value between a beginTransaction and its endTransaction, or the pop finds an
		 * empty stack.
		 */
		private static boolean sLogEnabled = true;
		/**
		 * Indented by transaction depth: logTiming picks index min(2, open transactions), so depth
		 * 0 gets no indent, depth 1 three spaces, and depth 2 or more six.
		 */
		private static String[] TIMING_MESSAGES = {"took %d ms to %s",
				"   took %d ms to %s", "      took %d ms to %s",};
		private final SQLiteDatabase mDatabase;
		/**
		 * Per-thread stack of beginTransaction start times, so nested transactions on one thread
		 * each report their own total and other threads do not change the depth.
		 */
		private static ThreadLocal<Stack<Long>> sTransactionTimes = new ThreadLocal<Stack<Long>>() {
			@Override
			public Stack<Long> initialValue() {
				return createStack();
			}

			public Stack<Long> createStack() {
				return new Stack<Long>();
			}
		};

		private LoggingDatabase(SQLiteDatabase database) {
			mDatabase = database;
		}

		/**
		 * Builds the SQL string the builder would run and, only when it fully matches the
		 * queryPlanPattern regular expression, runs EXPLAIN QUERY PLAN on it and logs the detail
		 * column of every plan row, one per line.
		 */
		private static void explainQueryPlan(SQLiteQueryBuilder builder,
				SQLiteDatabase database, String[] projectionIn,
				String selection, String[] selectionArgs, String groupBy,
				String having, String sortOrder, String limit) {
			String query = builder.buildQuery(projectionIn, selection, selectionArgs,
					groupBy, null, sortOrder, limit);
			if (Pattern.matches(queryPlanPattern, query)) {
				Cursor cursor = database.rawQuery("explain query plan " + query,
						null);
				if (cursor != null && cursor.moveToFirst()) {
					int detailColumnPosition = cursor.getColumnIndex("detail");
					StringBuilder sb = new StringBuilder();
					do {
						sb.append(cursor.getString(detailColumnPosition));
						sb.append("\n");
					} while (cursor.moveToNext());
					// Removes the newline added after the last row.
					if (sb.length() > 0) {
						sb.setLength(sb.length() - 1);
					}
					AppLogger.log("Babel",
							"for query " + query + " plan is: " + sb.toString());
				}
				cursor.close();
			}
		}

		/**
		 * Reuses the cached wrapper while the same SQLiteDatabase object is passed; a different
		 * object replaces the cache, so only the most recently passed database keeps a shared
		 * wrapper.
		 */
		public static LoggingDatabase getInstance(SQLiteDatabase database) {
			if (sInstance == null || sInstance.mDatabase != database) {
				sInstance = new LoggingDatabase(database);
			}
			return sInstance;
		}

		/**
		 * Callers read the depth before pushing and after popping, so beginTransaction and
		 * endTransaction lines print at the outer level while statements inside print one step
		 * deeper. Example: a query inside one open transaction uses index 1 and gets three spaces.
		 */
		private static void logTiming(long startTime, String msgFormat) {
			int stackSize = sTransactionTimes.get().size();
			String msg = TIMING_MESSAGES[Math.min(
					TIMING_MESSAGES.length - 1, stackSize)];
			// For beginTransaction the start time is taken just before this call, so its logged
			// duration is about 0 ms.
			long duration = System.currentTimeMillis() - startTime;
			AppLogger.log("Babel", String.format(Locale.US, msg,
					duration, msgFormat));
		}

		/**
		 * Perform a query on a {@link SQLiteQueryBuilder}.
		 * @param qb       SQLiteQueryBuilder instance.
		 * @param database database instance.
		 * @param bindArgs You may include ?s in selection, which will be
		 *                  replaced by the values from selectionArgs , in order
		 *                  that they appear in the selection.
		 */
		public static Cursor queryWithBuilder(SQLiteQueryBuilder qb,
				LoggingDatabase database, String[] projection, String selection,
				String[] bindArgs, String groupBy, String having,
				String sortOrder, String limit) {
			// The plan is explained before the clock starts, so its cost is not part of the logged
			// query time.
			if (queryPlanPattern != null) {
				explainQueryPlan(qb, database.getDatabase(), projection,
						selection, bindArgs, groupBy, having, sortOrder, limit);
			}
			long startTime = 0;
			if (sLogEnabled) {
				startTime = System.currentTimeMillis();
			}
			Cursor c = qb.query(database.mDatabase, projection, selection,
					bindArgs, groupBy, having, sortOrder, limit);

			if (sLogEnabled) {
				// c.getCount() is evaluated before logTiming reads the clock, so the logged
				// duration includes counting the rows.
				logTiming(startTime, String.format(Locale.US,
						"query %s with %s ==> %d", qb.getTables(), selection,
						c.getCount()));
			}
			return c;
		}

		/**
		 * The start time is logged and pushed before the real begin, so the total later reported
		 * by endTransaction includes any wait to begin.
		 */
		public void beginTransaction() {
			if (sLogEnabled) {
				long startTime = System.currentTimeMillis();
				logTiming(startTime, ">>> beginTransaction");
				sTransactionTimes.get().push(startTime);
			}
			mDatabase.beginTransaction();
		}

		public int delete2(String table, String whereClause, String[] whereArgs) {
			long startTime = 0;
			if (sLogEnabled) {
				startTime = System.currentTimeMillis();
			}
			int count = mDatabase.delete(table, whereClause, whereArgs);
			if (sLogEnabled) {
				logTiming(startTime, String.format(Locale.US,
						"delete from %s with %s ==> %d", table, whereClause,
						count));
			}
			return count;
		}

		public void endTransaction() {
			long transactionTime = 0;
			long startTime = 0;

			if (sLogEnabled) {
				// Pops the start time pushed by the matching beginTransaction on this thread;
				// begin and end calls must pair up per thread or the stack runs empty.
				transactionTime = sTransactionTimes.get().pop();
				startTime = System.currentTimeMillis();
			}
			mDatabase.endTransaction();
			if (sLogEnabled) {
				// Example: a transaction begun at 1000 ms and ended at 1250 ms logs a total of
				// 250.
				logTiming(startTime, String.format(Locale.US,
						">>> endTransaction (total for this transaction: %d)",
						System.currentTimeMillis() - transactionTime));
			}
		}

		public void execSQL(String sql) {
			long startTime = 0;
			if (sLogEnabled) {
				startTime = System.currentTimeMillis();
			}
			mDatabase.execSQL(sql);
			if (sLogEnabled) {
				logTiming(startTime, String.format(Locale.US, "execSQL %s",
						sql));
			}
		}

		public SQLiteDatabase getDatabase() {
			return mDatabase;
		}

		public long insert(String table, String nullColumnHack,
				ContentValues values) {
			long startTime = 0;
			if (sLogEnabled) {
				startTime = System.currentTimeMillis();
			}
			long id = mDatabase.insert(table, nullColumnHack, values);
			if (sLogEnabled) {
				logTiming(startTime,
						String.format(Locale.US, "insert to %s", table));
			}
			return id;
		}

		public void insertWithOnConflict(String table, String nullColumnHack,
				ContentValues values, int conflictAlgorithm) {
			long startTime = 0;
			if (sLogEnabled) {
				startTime = System.currentTimeMillis();
			}
			mDatabase.insertWithOnConflict(table, nullColumnHack, values,
					conflictAlgorithm);
			if (sLogEnabled) {
				logTiming(
						startTime,
						String.format(Locale.US, "insertWithOnConflict with ",
								table));
			}
		}

		/**
		 * Same as queryTableWithLimit with no limit.
		 */
		public Cursor queryTable(String table, String[] projection,
				String selection, String[] selectionArgs, String groupBy,
				String having, String sortOrder) {
			return queryTableWithLimit(table, projection, selection,
					selectionArgs, groupBy, having, sortOrder, null);
		}

		public Cursor queryTableWithLimit(String table, String[] projection,
				String selection, String[] selectionArgs, String groupBy,
				String having, String sortOrder, String limit) {
			// Only when a pattern is set: a throwaway builder over the table name lets
			// explainQueryPlan rebuild the same SELECT that mDatabase.query will run.
			if (queryPlanPattern != null) {
				SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
				qb.setTables(table);
				explainQueryPlan(qb, mDatabase, projection, selection,
						selectionArgs, groupBy, having, sortOrder, limit);
			}
			long startTime = 0;
			if (sLogEnabled) {
				startTime = System.currentTimeMillis();
			}
			Cursor c = mDatabase.query(table, projection, selection,
					selectionArgs, groupBy, having, sortOrder, limit);
			if (sLogEnabled) {
				logTiming(startTime, String.format(Locale.US,
						"query %s with %s ==> %d", table, selection,
						c.getCount()));
			}
			return c;
		}

		public Cursor rawQuery(String sql, String[] selectionArgs) {
			long startTime = 0;
			if (sLogEnabled) {
				startTime = System.currentTimeMillis();
			}
			Cursor c = mDatabase.rawQuery(sql, selectionArgs);
			if (sLogEnabled) {
				logTiming(startTime, String.format(Locale.US,
						"rawQuery %s ==> %d", sql, c.getCount()));
			}
			return c;
		}

		public void setLocale(Locale locale) {
			mDatabase.setLocale(locale);
		}

		public void setTransactionSuccessful() {
			mDatabase.setTransactionSuccessful();
		}

		public int update(String table, ContentValues values,
				String whereClause, String[] whereArgs) {
			long startTime = 0;
			if (sLogEnabled) {
				startTime = System.currentTimeMillis();
			}
			int count = mDatabase.update(table, values, whereClause, whereArgs);
			if (sLogEnabled) {
				logTiming(startTime, String.format(Locale.US,
						"update %s with %s ==> %d", table, whereClause, count));
			}
			return count;
		}

		/**
		 * Logs only when yieldIfContendedSafely reports that the transaction was actually yielded
		 * to another thread.
		 */
		public void yieldIfContended() {
			long startTime = 0;
			if (sLogEnabled) {
				startTime = System.currentTimeMillis();
			}
			if (mDatabase.yieldIfContendedSafely()) {
				if (sLogEnabled) {
					logTiming(startTime, "yieldTransaction");
				}
			}
		}
	}


	/**
	 * Single helper returned by getInstance, created on first use under the class lock.
	 */
	private static EventDbHelper instance = null;
	private static long timeout = 2000;
	/**
	 * Set by deleteDatabase and cleared only by markAvailable; while true, all four database
	 * getters throw SQLiteException.
	 */
	private boolean deleted;
	/**
	 * While null, explainQueryPlan is skipped in both query paths.
	 */
	private static String queryPlanPattern;
	/**
	 * Version 8: onUpgrade adds the tables missing from installs at version 7 or below, and
	 * onDowngrade handles any higher stored version.
	 */
	private static final int DATABASE_VERSION = 8;
	private static final String[] NAME_COLUMNS = { "name" };
	/**
	 * Time in milliseconds of the last deleteDatabase; 0 means never, which isRecentlyReset treats
	 * as not recent.
	 */
	private static long lastResetTime;

	/**
	 * userId is part of the file name; getInstance passes 0, which gives event_0.db.
	 */
	private EventDbHelper(final Context context, final int userId) {
		super(context, "event_" + userId + ".db", null, DATABASE_VERSION);
	}

	@Override
	public void onDowngrade(final SQLiteDatabase db, final int oldVersion,
			final int newVersion) {
		// A downgrade discards all data: every user table is dropped and the current schema is
		// created again.
		rebuild(new LoggingDatabase(db));
	}

	@Override
	public void onOpen(final SQLiteDatabase db) {
		// Foreign keys are switched on only for writable connections; a read-only open keeps
		// SQLite's default, which is off.
		if (db.isReadOnly()) {
			return;
		} else {
			db.execSQL("PRAGMA foreign_keys=ON;");
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Creates the full version-8 schema; any table added here also needs a matching step in
		// onUpgrade so older installs receive it.
		db.execSQL("CREATE TABLE forum_history_table (_id INTEGER PRIMARY KEY,user TEXT, forum_id TEXT, forum_name TEXT,city TEXT, timestamp TEXT);");
		db.execSQL("CREATE TABLE thread_draft_table(_id INTEGER PRIMARY KEY,publish_id TEXT,user_id TEXT,thread_id TEXT,forum_id TEXT,title TEXT,first_content TEXT,json_content TEXT,timestamp TEXT);");
		db.execSQL("CREATE TABLE splash_table (_id INTEGER PRIMARY KEY,begin_time TEXT, end_time TEXT, image TEXT,link TEXT);");
		db.execSQL("CREATE TABLE store_search_table(_id INTEGER PRIMARY KEY,time TEXT,content TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Steps are cumulative: upgrading from 6 runs both creates, from 7 only the store search
		// table, and from 8 nothing.
		if (oldVersion <= 6) {
			db.execSQL("CREATE TABLE splash_table (_id INTEGER PRIMARY KEY,begin_time TEXT, end_time TEXT, image TEXT,link TEXT);");
		}

		if (oldVersion <= 7) {
			db.execSQL("CREATE TABLE store_search_table(_id INTEGER PRIMARY KEY,time TEXT,content TEXT)");
		}
	}


	/**
	 * Synchronized so two threads cannot build two helpers; only the first caller's context is
	 * used, which is why initialize passes the application context.
	 */
	public static synchronized EventDbHelper getInstance(Context context) {
		if (instance == null) {
			instance = new EventDbHelper(context, 0);
		}
		return instance;
	}

	public static long getTimeout() {
		return timeout;
	}

	/**
	 * Example: reset at 100000 ms and asked at 150000 gives 50000 < 60000, so true; asked at
	 * 170000 gives false.
	 */
	public static boolean isRecentlyReset() {
		return lastResetTime != 0
				&& System.currentTimeMillis() - lastResetTime < 60000;
	}

	/**
	 * Drops the tables and then recreates them through onCreate, leaving empty tables of the
	 * current schema.
	 */
	public void rebuild(LoggingDatabase database) {
		dropAllTables(database.getDatabase());
		onCreate(database.getDatabase());
	}

	/**
	 * Skips null names and tables whose names start with android_ or sqlite_, which Android and
	 * SQLite maintain themselves.
	 */
	private void dropAllTables(SQLiteDatabase database) {
		Cursor cursor = database.query("sqlite_master", NAME_COLUMNS,
				"type='table'", null, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				final String table = cursor.getString(0);
				if (table == null || table.startsWith("android_")
						|| table.startsWith("sqlite_")) {
					continue;
				}
				database.execSQL("DROP TABLE IF EXISTS " + table);
			}
			cursor.close();
		}
	}

	/**
	 * Clears the deleted flag so the database getters work again after deleteDatabase.
	 */
	public void markAvailable() {
		deleted = false;
	}

	/**
	 * Opens the writable database before setting deleted, because the getter throws once the flag
	 * is set; the flag and reset time are set inside a begun transaction, then the connection is
	 * closed and its file removed. A second call does nothing while deleted stays true.
	 */
	private void deleteDatabase() {
		if (!deleted) {
			LoggingDatabase db = getWritableLoggingDatabase();
			db.beginTransaction();
			deleted = true;
			lastResetTime = System.currentTimeMillis();
			db.endTransaction();
			db.getDatabase().close();
			File dbFile = new File(db.getDatabase().getPath());
			dbFile.delete();
		}
	}

	/**
	 * Runs deleteDatabase on an AsyncTask background thread and returns at once, so callers cannot
	 * wait for the deletion through this method.
	 */
	public void deleteDatabaseAsync() {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... arg0) {
				deleteDatabase();
				return null;
			}

		}.execute();
	}

	@Override
	public SQLiteDatabase getReadableDatabase() {
		// The same deleted guard as the logging getters, so plain SQLiteDatabase access is blocked
		// too.
		if (deleted) {
			throw new SQLiteException("Database deleted");
		}
		return super.getReadableDatabase();
	}

	public LoggingDatabase getReadableLoggingDatabase() {
		if (deleted) {
			throw new SQLiteException("Database deleted");
		}
		// Calls super directly, since the overridden getter would only repeat the deleted check.
		return LoggingDatabase.getInstance(super.getReadableDatabase());
	}

	@Override
	public SQLiteDatabase getWritableDatabase() {
		if (deleted) {
			throw new SQLiteException("Database deleted");
		}
		return super.getWritableDatabase();
	}

	public LoggingDatabase getWritableLoggingDatabase() {
		if (deleted) {
			throw new SQLiteException("Database deleted");
		}
		return LoggingDatabase.getInstance(super.getWritableDatabase());
	}

	public static void initialize(Context context) {
		// Creates the helper and opens the database once, so onCreate/onUpgrade run at start.
		getInstance(context.getApplicationContext()).getWritableLoggingDatabase();
	}
}
