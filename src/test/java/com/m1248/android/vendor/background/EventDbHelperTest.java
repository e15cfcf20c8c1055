/*
 * Opens the app's local event database through EventDbHelper, which is initialized with the
 * application before getInstance is used. It checks through sqlite_master that the expected tables
 * exist. It then inserts a row into store_search_table and reads it back by the row id insert
 * returns.
 */
package com.m1248.android.vendor.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.database.EventDbHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** O106 the local event database: event_0.db is created with its four tables, which take rows. */
public class EventDbHelperTest extends AppTestCase {

    @Test
    public void tablesExistAndTakeARow() {
        EventDbHelper.initialize(RuntimeEnvironment.getApplication());
        EventDbHelper.LoggingDatabase db = EventDbHelper.getInstance(RuntimeEnvironment.getApplication())
                .getWritableLoggingDatabase();
        List<String> tables = new ArrayList<>();
        // Other tables may exist too, so the names are collected and checked with containsAll
        // rather than compared exactly.
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
        while (c.moveToNext()) {
            tables.add(c.getString(0));
        }
        c.close();
        // The message shows the tables found when one is missing.
        assertTrue(tables.toString(), tables.containsAll(java.util.Arrays.asList("forum_history_table",
                "thread_draft_table", "splash_table", "store_search_table")));

        ContentValues row = new ContentValues();
        // time is put as text, not as a number.
        row.put("time", "1700000000000");
        row.put("content", "连衣裙");
        long id = db.insert("store_search_table", null, row);
        // The id used is the one insert returned for the new row.
        c = db.rawQuery("SELECT content FROM store_search_table WHERE _id=?", new String[]{String.valueOf(id)});
        assertTrue(c.moveToFirst());
        assertEquals("连衣裙", c.getString(0));
        c.close();
    }
}
