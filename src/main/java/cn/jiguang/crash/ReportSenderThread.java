/*
 * Uploads the stored crash report on its own thread, which CrashHandler.uncaughtException starts
 * and waits on for up to two seconds. run takes the owner's combined lock and builds the wrapped
 * report. It passes that report in a one-element array to CacheStore.upload with itself as the
 * callback, then releases the lock. onResult deletes the crash file only when it receives zero.
 */
package cn.jiguang.crash;

import cn.jiguang.core.data.CacheStore;
import cn.jiguang.core.data.UploadCallback;
import cn.jiguang.log.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

final class ReportSenderThread extends Thread implements UploadCallback{
    /** 编码后的字符串表，类加载时解码 */
    private static final String[] STRINGS;

    static {
        // Decoded once at class load like the handler's table, but with its own key cycle.
        String[] encoded = {"", "", "", ""};
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = decode(encoded[i]);
        }
        STRINGS = decoded;
    }

    final CrashHandler owner;

    ReportSenderThread(CrashHandler owner) {
        super();
        this.owner = owner;
    }

    /** 按位置循环异或解码 */
    private static String decode(String s) {
        // Same positional XOR as in CrashHandler, with keys 18, 110, 111, 72 and 88; position 8
        // uses 8 % 5 = 3, key 72.
        char[] chars = s.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 18;
                    break;
                case 1:
                    key = 110;
                    break;
                case 2:
                    key = 111;
                    break;
                case 3:
                    key = 72;
                    break;
                default:
                    key = 88;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }

    @Override
    public final void onResult(int times) {
        Logger.warn(STRINGS[2], STRINGS[3] + times);
        // Any nonzero value leaves the file in place, so the crashes stay stored for a later
        // attempt.
        if(times == 0){
            CrashHandler.deleteReportFile(owner.context);
        }
    }

    @Override
    public final void run() {
            // 上传前先获取线程锁 再获取文件锁
            if (owner.context == null) {
                Logger.warn(STRINGS[2], STRINGS[1]);
            } else if (owner.tryLock2(owner.context)) {
                JSONObject reportPostBody = CrashHandler.buildReport(owner.context);
                if (reportPostBody != null) {
                    CacheStore.upload(
                            owner.context, new JSONArray().put(reportPostBody), this);
                }
                // Runs right after upload returns, on the same thread that acquired the lock, as
                // ReentrantLock requires.
                owner.releaseLock();
            } else {
                // 获取锁失败，跳过此次崩溃数据上报
                Logger.debug(STRINGS[2], STRINGS[0]);
            }
    }

}
