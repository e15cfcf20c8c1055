/*
 * Finds the current process name in up to three steps. It first matches its own pid in
 * ActivityManager's running-process list, then reads the first line of /proc/<pid>/cmdline, and
 * finally returns the package name. Each step runs only when the earlier one yields nothing, and
 * I/O errors in the file step are swallowed so control falls through to the package name.
 */
package cn.jiguang.util;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public final class SystemUtils {

    private SystemUtils() {
    }

    /**
     * @return 当前进程名；取不到时为包名。
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String line = reader.readLine();
            // cmdline ends arguments with NUL bytes, and trim drops every character at or below
            // U+0020, so "com.app:push" followed by a NUL comes back as "com.app:push".
            if (line != null && line.trim().length() > 0) {
                return line.trim();
            }
        } catch (IOException ignored) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return context.getPackageName();
    }
}
