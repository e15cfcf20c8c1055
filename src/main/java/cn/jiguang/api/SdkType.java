package cn.jiguang.api;

/**
 * 使用核心模块的 SDK 种类。
 */
public enum SdkType {
    /**
     * Renaming a constant changes its name(), and reordering changes its ordinal().
     */
    JPUSH,
    JANALYTICS,
    JSHARE
}
