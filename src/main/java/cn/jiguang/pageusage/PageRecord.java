/*
 * Immutable pair of a page name and its stay duration, both set once in the constructor.
 */
package cn.jiguang.pageusage;

/**
 * 一次页面停留：页面名与停留秒数。
 */
final class PageRecord {

    final String name;
    final long duration;

    PageRecord(String name, long duration) {
        this.name = name;
        this.duration = duration;
    }
}
