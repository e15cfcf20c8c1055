/*
 * Captures uncaught exceptions into a JSON array kept in a private app file and hands that file
 * off for saving or upload. register installs the singleton as the process-wide default handler
 * and remembers the earlier one. uncaughtException merges the current throwable into the stored
 * array, rewrites the file, starts a ReportSenderThread, waits up to two seconds for it, and then
 * passes control to the earlier handler. The sender thread and handleAction both guard report
 * building with tryLock2 and releaseLock, which pair an in-process ReentrantLock with a file lock.
 * buildReport wraps the stored array with time and client information.
 */
package cn.jiguang.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.jiguang.core.config.CoreConfig;
import cn.jiguang.core.data.CacheStore;
import cn.jiguang.log.Logger;
import cn.jiguang.util.CommonUtils;
import cn.jiguang.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.channels.FileLock;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Crash 处理类
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /** 编码后的字符串表，类加载时解码 */
    private static final String[] STRINGS;

    static {
        // Entries are read only by their index elsewhere in the class, so their order must not
        // change.
        String[] encoded = {
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", ""
        };
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            // Runs once at class load, before the singleton below is created, so STRINGS is ready
            // by the time any instance method runs.
            decoded[i] = decode(encoded[i]);
        }
        STRINGS = decoded;
    }

    /** 线程锁 */
    private Lock mutex = new ReentrantLock();
    /** 已注册的默认 UncaughtExceptionHandler */
    private Thread.UncaughtExceptionHandler defaultHandler = null;
    /** 文件锁 */
    private FileLock fileLock;
    /** 是否开启 crash 收集功能, 可以通过 enable 和 disable 进行开关  */
    public boolean enabled = true;

    /**
     * Package-visible so ReportSenderThread can read it; register, enable and disable each
     * overwrite it, so the last caller's context is the one used.
     */
    Context context;

    /** 单例模式 */
    private static CrashHandler instance = new CrashHandler();

    /**
     * The persisted CoreConfig flag replaces the field's default of true as soon as the singleton
     * is built.
     */
    private CrashHandler() {
        enabled = CoreConfig.isCrashReportEnabled();
    }

    /** 按位置循环异或解码 */
    private static String decode(String s) {
        // Each character is XORed with a key chosen by its position modulo 5, so position 7 gives
        // 7 % 5 = 2 and uses key 106, and position 5 reuses key 81; XOR undoes itself, so the same
        // routine also encodes.
        char[] chars = s.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 81;
                    break;
                case 1:
                    key = 80;
                    break;
                case 2:
                    key = 106;
                    break;
                case 3:
                    key = 29;
                    break;
                default:
                    key = 73;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }

    /**
     * 获取 CrashHandler 单例
     * @return
     */
    public static CrashHandler getInstance() {
        // Created eagerly when the class loads, so this never returns null.
        return instance;
    }

    /**
     * 注册
     * @param context
     */
    public final void register(Context context) {
        this.context = context;
        // Only the first registration records the previous handler, so a later call does not
        // record this object as the handler to chain to.
        if (defaultHandler == null) {
            // 记录原有的 UncaughtExceptionHandler
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        // 注意这里将 this 传入，当程序要 crash 时，会调用到 uncaughtException
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Enables the handler. Has no effect if enabled already.
     *
     * @param context
     */
    public final void enable(Context context) {
        this.context = context;
        // CoreConfig is written only when the state actually changes; disable mirrors this.
        if (! enabled) {
            enabled = true;
            CoreConfig.setCrashReportEnabled(true);
        }
    }


    /**
     * Disables the handler until it will be enabled again. Has no effect if
     * disabled already.
     *
     * @param context
     */
    public final void disable(Context context) {
        this.context = context;
        if (enabled) {
            enabled = false;
            CoreConfig.setCrashReportEnabled(false);
        }
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        // When disabled, nothing is written or uploaded, but the earlier handler below still runs.
        if(enabled) {
            Logger.debug(STRINGS[1], STRINGS[27]);
            // 发生未捕获的异常时回调本方法，本方法中写入异常本地缓存
            Context context = this.context;
            // Reads the file first so the new crash is merged with earlier ones; a missing file
            // yields null, and appendCrashReport then starts a fresh array.
            JSONArray report = appendCrashReport(context, readReportFile(context), e, "");

            // 删除本地缓存文件
            deleteReportFile(this.context);

            // 写入新的缓存文件
            saveReport(this.context, report);

            // 开启线程去上传本地缓存
            ReportSenderThread sender = new ReportSenderThread(this);
            // The sender needs the same locks that handleAction uses, so it may skip the upload if
            // another holder is active.
            sender.start();
            try {
                // The two-second limit keeps the crash path from hanging on a slow upload; an
                // interrupt is ignored and the method simply continues.
                sender.join(2000);
            } catch (InterruptedException ignored) {
            }
        } else {
            Logger.debug(STRINGS[1], STRINGS[28]);
        }


        // 调用原 handler
        if (defaultHandler != this) {
            // Chains to the handler captured in register so the platform's usual crash handling
            // still happens.
            defaultHandler.uncaughtException(thread, e);
        }
        // 抛出异常
        throw new RuntimeException(e);
    }

    /**
     * Entries are deduplicated by exact stack trace text. A match gets its counter raised and its
     * time refreshed and moves to the end, while a new trace is appended with count 1. For
     * example, [A, B] with a repeat of A becomes [B, A], with A's count going from 1 to 2.
     */
    private JSONArray appendCrashReport(Context context, JSONArray report, Throwable e, String sufix) {
        StringWriter result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        e.printStackTrace(printWriter);
        String stacktrace = result.toString();
        if (report == null) {
            report = new JSONArray();
        }
        // uncaughtException passes an empty suffix, so exString starts as the throwable's own
        // toString.
        String exString = sufix+e.toString();
        try{
            String[] exStrings = exString.split("");
            if(exStrings.length > 1){
                for(int i=exStrings.length-1;i>=0;i--){
                    if(exStrings[i].endsWith(STRINGS[10]) || exStrings[i].endsWith(STRINGS[5])){
                        exString = exStrings[i];
                        break;
                    }
                }
            }
        }catch (NullPointerException | PatternSyntaxException ignored){
        }

        try {
            JSONObject report_json = null;
            int report_index = 0;

            // check whether statcktrack is alerady reported.
            for (int i = 0; i < report.length(); i++) {
                JSONObject report0 = report.optJSONObject(i);
                // Comparison uses the whole trace, so the same exception type thrown from a
                // different place becomes a separate entry.
                if (report0 != null && stacktrace.equals(report0.optString(STRINGS[12]))) {
                    report_json = report0;
                    report_index = i;
                    report_json.put(
                            STRINGS[13], report_json.optInt(STRINGS[13]) + 1);
                    report_json.put(STRINGS[8], CoreConfig.getCrashTime());
                    break;
                }
            }

            // Removing and re-adding the entry keeps the most recently repeated crash last in the
            // array.
            if (report_json != null) {
                // update report.
                report = removeReport(report, report_index);
                report.put(report_json);
            } else {
                // append report.
                report_json = new JSONObject();
                report_json.put(STRINGS[8], CoreConfig.getCrashTime());
                report_json.put(STRINGS[12], stacktrace);
                report_json.put(STRINGS[11], exString);

                // set android common fields.
                report_json.put(STRINGS[13], 1);
                if (this.context != null || context!=null) {
                    report_json.put(STRINGS[7], CommonUtils.getClientInfo(context));
                }

                // set application version.
                if ( this.context != null ){
                    // The version is looked up through the stored field, not the parameter. If the
                    // lookup throws, the new entry is never added, because it is put only at the
                    // end.
                    PackageInfo pi = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(),
                            PackageManager.GET_ACTIVITIES);
                    if(pi != null){
                        String applicationVersionCode = "";
                        // Falls back to a fixed table entry when the package has no versionName.
                        String applicationVersionName = pi.versionName != null ? pi.versionName: STRINGS[6];
                        // Concatenation turns the integer code into text, so 42 becomes "42".
                        applicationVersionCode +=  pi.versionCode;
                        report_json.put(STRINGS[9], applicationVersionName);
                        report_json.put(STRINGS[4], applicationVersionCode);
                    }
                }

                report.put(report_json);
            }

        } catch (JSONException ignored) {
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // JSON and package-lookup failures are swallowed, so the caller always gets an array back,
        // possibly without the new crash.
        return report;
    }

    /** 返回一个完全拷贝且移除第 x 个元素后的 JsonArray */
    private static JSONArray removeReport(JSONArray ja, int x) {
        // Copies every element except index x, so x = 1 on [A, B, C] gives [A, C]; an out-of-range
        // x returns a full copy.
        if (ja == null)
            return null;
        JSONArray result = new JSONArray();
        int i = 0;
        while (i < ja.length()) {
            if (i != x) {
                try {
                    result.put(ja.get(i));
                } catch (JSONException ignored) {
                }
            }
            i++;
        }
        return result;
    }

    /**
     * 供外部调用，处理传递进来的事件
     * @param context
     * @param crashLoclReport
     * @param userCrashReport
     */
    public static void handleAction(Context context, String crashLoclReport, String userCrashReport) {
        // userCrashReport is only logged. Work happens only when crashLoclReport equals the same
        // table entry that buildReport stores as the report type.
        Logger.debug(STRINGS[1], STRINGS[21] + crashLoclReport + STRINGS[16] + userCrashReport);
        if ( StringUtils.isEmpty(crashLoclReport)) {
            Logger.debug(STRINGS[1], STRINGS[17]);
        } else if (crashLoclReport.equals(STRINGS[20])) {
            CrashHandler crashHandler = CrashHandler.getInstance();
            if (context == null) {
                Logger.warn(STRINGS[1], STRINGS[15]);
            }else if (CoreConfig.isReportAllowed()) {
                // If another thread or process holds the lock, this call skips saving entirely
                // instead of waiting.
                if (crashHandler.tryLock2(context)) {
                    JSONObject reportPostBody = buildReport(context);
                    if (reportPostBody != null) {
                        // The file is deleted only after a non-null report has been handed to
                        // CacheStore, so an unreadable or missing file produces no deletion here.
                        CacheStore.save(context, reportPostBody);
                        deleteReportFile(context);
                    }
                    // Called only on the path where tryLock2 succeeded, because unlocking a
                    // ReentrantLock the thread does not hold throws IllegalMonitorStateException.
                    crashHandler.releaseLock();
                } else {
                    // 获取文件锁失败, 跳过数据上报.
                    Logger.debug(STRINGS[1], STRINGS[18]);
                }
            }

        } else {
            Logger.warn(STRINGS[1], STRINGS[19]);
        }

    }

    private static void saveReport(Context context, JSONArray reports) {
        String r = reports.toString();
        // MODE_PRIVATE replaces the file's contents, so the array written here becomes the whole
        // stored history; write errors are silently dropped.
        if (r != null && r.length() > 0 && context != null) {
            try {
                FileOutputStream fos = context.openFileOutput(
                        STRINGS[3], Context.MODE_PRIVATE);
                // Encodes with the platform default charset, matching how readReportFile decodes.
                fos.write(r.getBytes());
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
            }
        }
    }

    /** 释放进程锁 */
    final void releaseLock() {
        // 释放进程锁
        if (fileLock != null) {
            // Must only follow a true result from tryLock2 on the same thread; the file lock is
            // released first, then the mutex.
            try {
                fileLock.release();
            } catch (IOException ignored) {
            }
        }
        // 释放线程锁
        mutex.unlock();
    }

    /**
     * 删除崩溃文件
     * @param context
     */
    public static void deleteReportFile(Context context){
        if (context == null) {
            Logger.warn(STRINGS[1], STRINGS[14]);
        } else {
            // A missing file is left alone, and the result of delete is not checked.
            File cacheFile = new File(context.getFilesDir(), STRINGS[3]);
            if (cacheFile.exists()) {
                cacheFile.delete();
            }
        }
    }

    /**
     * 读取并构建本地缓存文件
     * @param context
     * @return
     */
    public static JSONObject buildReport(Context context) {
        // Stays null when the file is missing, empty or unparsable, which is how both callers know
        // to skip saving or uploading.
        JSONObject jsonReport = null;

        JSONArray crashReports = readReportFile(context);
        if (crashReports != null) {
            jsonReport = new JSONObject();

            try {
                jsonReport.put(STRINGS[24], crashReports);
                jsonReport.put(STRINGS[26], CoreConfig.getReportTime());
                // Marks the report type with the same entry that handleAction compares against.
                jsonReport.put(STRINGS[23], STRINGS[20]);
                jsonReport.put(STRINGS[22], CommonUtils.getClientInfo(context));
                Map<String, String> extraInfo = ExtraInfoCollector.collect(context);
                JSONObject extraJson = new JSONObject(extraInfo);
                // The extra section is added only when the collector returned at least one pair.
                if(extraJson.length() > 0){
                    jsonReport.put(STRINGS[25], extraJson);
                }
            } catch (JSONException ignored) {
            } catch (Exception ignored) {
            }

        }

        return jsonReport;
    }

    /**
     * Reads the whole file in 1024-byte chunks. Read or parse errors are printed and give null,
     * the same as a missing or empty file.
     */
    private static JSONArray readReportFile(Context context){
        File cacheFile = new File(context.getFilesDir(), STRINGS[3]);
        JSONArray reportArray = null;
        if (cacheFile.exists()) {
            FileInputStream fis = null;
            try {
                fis = context.openFileInput(STRINGS[3]);
                byte[] buf = new byte[1024];
                StringBuffer report = new StringBuffer();
                while (true) {
                    int r = fis.read(buf);
                    if (r == -1) {
                        break;
                    }
                    report.append(new String(buf, 0, r));
                }
                if (report.toString().length() > 0) {
                    reportArray = new JSONArray(report.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                try {
                    if(fis != null){
                        fis.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return reportArray;
    }

    /**
     * Returns true only while both the mutex and a lock on a separate file are held. On any other
     * outcome the mutex is released before returning, so callers call releaseLock only after true.
     */
    final boolean tryLock2(Context context) {
        if (context == null) {
            Logger.warn(STRINGS[1], STRINGS[2]);
        }else if (mutex.tryLock()) {
            try {
                FileOutputStream fos = context.openFileOutput(STRINGS[0], Context.MODE_PRIVATE);
                fileLock = fos.getChannel().tryLock();
                if (fileLock != null) {
                    return true;
                }
            } catch (IOException ignored) {
            }
            // 未获得文件锁时不保留线程锁
            mutex.unlock();
        }
        return false;
    }
}
