/*
 * Plain record of an int kind, a timestamp, an optional sequence and an optional label. Every
 * constructor except the no-argument one sets kind and timestamp, and any field a constructor
 * skips keeps its default, so label stays null and sequence stays 0.
 */
package com.m1248.android.vendor.data;

public class SyncRecord {
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;
    public String label;
    public int kind;
    public long timestamp;
    public long sequence;
    public SyncRecord() {}

    public SyncRecord(int kind, long timestamp) {
        this.kind = kind;
        this.timestamp = timestamp;
    }

    public SyncRecord(long sequence, int kind, long timestamp) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.sequence = sequence;
    }

    public SyncRecord(String label, int kind, long timestamp) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.label = label;
    }
}
