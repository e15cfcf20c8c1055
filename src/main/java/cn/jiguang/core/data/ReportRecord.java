/*
 * Holds one row of the report table as read by ReportDatabase.readRecord. It carries the record
 * key, process name, core props string, version and scene id, then the action total, count, three
 * duration-bucket counts and an extra value. The constructor is package-private, so instances are
 * built only inside cn.jiguang.core.data. There are no setters, so values stay as read.
 */
package cn.jiguang.core.data;

/**
 * 一条按键汇总的行为统计记录（进程、场景、版本相同的行为合为一条）。
 */
public final class ReportRecord {

    private String key;
    private String processName;
    private String coreProps;
    private String version;
    private String sceneId;
    private int actionTotal;
    private int count;
    /**
     * These three bucket counts are what ReportDatabase sums in its stat filter to tell timed
     * records from untimed ones.
     */
    private int under1s;
    private int between1sAnd3s;
    private int over3s;
    private int extra;

    ReportRecord(String key, String processName, String coreProps, String version, String sceneId,
                 int actionTotal, int count, int under1s, int between1sAnd3s, int over3s, int extra) {
        this.key = key;
        this.processName = processName;
        this.coreProps = coreProps;
        this.version = version;
        this.sceneId = sceneId;
        this.actionTotal = actionTotal;
        this.count = count;
        this.under1s = under1s;
        this.between1sAnd3s = between1sAnd3s;
        this.over3s = over3s;
        this.extra = extra;
    }

    public String getKey() {
        return key;
    }

    public String getProcessName() {
        return processName;
    }

    public String getCoreProps() {
        return coreProps;
    }

    public String getVersion() {
        return version;
    }

    public String getSceneId() {
        return sceneId;
    }

    public int getActionTotal() {
        return actionTotal;
    }

    public int getCount() {
        return count;
    }

    public int getUnder1s() {
        return under1s;
    }

    public int getBetween1sAnd3s() {
        return between1sAnd3s;
    }

    public int getOver3s() {
        return over3s;
    }

    public int getExtra() {
        return extra;
    }
}
