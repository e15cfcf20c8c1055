/*
 * Keeps named JSON objects and a queue of pending reports as UTF-8 text files in one private
 * directory, with every file access done under a single process-wide lock. The report entry points
 * append to the queue file through enqueue and then call send. send posts the whole queue as one
 * form field and deletes the file only on an HTTP 200 reply, so unsent reports stay for the next
 * call. read and write are the only file access and do no locking themselves; every caller holds
 * LOCK around them.
 */
package cn.jiguang.core.data;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 本地数据存储：按名字保存的 JSON 对象，以及等待发送的报告队列。
 * 数据都保存在应用 files 目录下的 jcore 文件夹中；报告加入队列后即发往上报地址，发送成功才清空队列。
 */
public final class CacheStore {

    private static final String DIR = "jcore";
    private static final String QUEUE_FILE = "report_queue";
    private static final String NAMED_PREFIX = "cache_";
    private static final String SIZE_FILE = "cache_size";

    /**
     * 队列中最多保留的报告数，超出时丢弃最早的。
     */
    private static final int MAX_QUEUE = 200;

    /**
     * One lock covers every file here, so a load cannot see a half-written object and send cannot
     * delete a queue that enqueue is extending.
     */
    private static final Object LOCK = new Object();

    /**
     * 上报地址；设置了系统属性 vendor.api.base 时改用该地址（与应用的接口地址相同）。
     */
    private static final String REPORT_HOST = "https://report.jiguang.example/";
    private static final String REPORT_PATH = "jcore/report";

    private CacheStore() {
    }

    private static File dir(Context context) {
        File dir = new File(context.getFilesDir(), DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Each char becomes its hex code with no padding, so the name "ab" maps to cache_6162; a null
     * name is handled like an empty one.
     */
    private static File named(Context context, String name) {
        // 名字可能含有不能作文件名的字符，用其十六进制编码
        StringBuilder sb = new StringBuilder(NAMED_PREFIX);
        for (char c : (name == null ? "" : name).toCharArray()) {
            sb.append(Integer.toHexString(c));
        }
        return new File(dir(context), sb.toString());
    }

    /**
     * 读取按名字保存的 JSON 对象，没有时返回 null。
     */
    public static JSONObject load(Context context, String name) {
        if (context == null) {
            return null;
        }
        synchronized (LOCK) {
            String text = read(named(context, name));
            // A missing file, a failed read, an empty file and text that is not a JSON object all
            // come back as null rather than an exception.
            if (text == null || text.length() == 0) {
                return null;
            }
            try {
                return new JSONObject(text);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    /**
     * 按名字保存 JSON 对象；json 为 null 时删除。
     */
    public static void save(Context context, String name, JSONObject json) {
        if (context == null) {
            return;
        }
        synchronized (LOCK) {
            File file = named(context, name);
            if (json == null) {
                // Deleting a name that was never saved does nothing harmful; the boolean from
                // delete is ignored.
                file.delete();
            } else {
                write(file, json.toString());
            }
        }
    }

    /**
     * 把一份报告加入发送队列。
     */
    public static void save(Context context, JSONObject report) {
        if (context == null || report == null) {
            return;
        }
        // A single report is wrapped in a one-element array so it takes the same enqueue-then-send
        // path as report(), including the network request on the calling thread.
        JSONArray reports = new JSONArray();
        reports.put(report);
        enqueue(context, reports);
        send(context);
    }

    /**
     * 把多份报告加入发送队列。
     */
    public static void report(Context context, JSONArray reports) {
        if (context == null || reports == null || reports.length() == 0) {
            return;
        }
        enqueue(context, reports);
        send(context);
    }

    /**
     * 把报告交给发送队列，完成后通过 callback 告知未能交出的报告数。
     */
    public static void upload(Context context, JSONArray reports, UploadCallback callback) {
        // failed starts at the full count and drops to zero only when enqueue wrote the queue
        // file. The result of send is not counted, so the callback reports hand-off to the queue,
        // not delivery. A null list gives zero.
        int failed = reports == null ? 0 : reports.length();
        if (context != null && reports != null && enqueue(context, reports)) {
            failed = 0;
            send(context);
        }
        if (callback != null) {
            callback.onResult(failed);
        }
    }

    /**
     * 记录缓存数据的大小（字节）。
     */
    public static void recordSize(Context context, int size) {
        if (context == null) {
            return;
        }
        synchronized (LOCK) {
            // The size is stored as decimal text, so 2048 becomes the file content 2048,
            // overwriting any earlier value.
            write(new File(dir(context), SIZE_FILE), String.valueOf(size));
        }
    }

    /**
     * Returns whether the queue file was written. An unparsable queue file is replaced by an empty
     * queue, so its old contents are lost rather than blocking new reports.
     */
    private static boolean enqueue(Context context, JSONArray reports) {
        synchronized (LOCK) {
            File file = new File(dir(context), QUEUE_FILE);
            JSONArray queue = null;
            String text = read(file);
            if (text != null && text.length() > 0) {
                try {
                    queue = new JSONArray(text);
                } catch (JSONException e) {
                    queue = null;
                }
            }
            if (queue == null) {
                queue = new JSONArray();
            }
            for (int i = 0; i < reports.length(); i++) {
                Object item = reports.opt(i);
                // Null slots of the input are skipped.
                if (item != null) {
                    queue.put(item);
                }
            }
            // Only the newest MAX_QUEUE entries are kept. With 195 queued and 10 added, the copy
            // of 205 entries starts at index 5, dropping the five oldest.
            if (queue.length() > MAX_QUEUE) {
                JSONArray trimmed = new JSONArray();
                for (int i = queue.length() - MAX_QUEUE; i < queue.length(); i++) {
                    trimmed.put(queue.opt(i));
                }
                queue = trimmed;
            }
            return write(file, queue.toString());
        }
    }

    /**
     * 把队列中的报告（JSON 数组，表单字段 reports）发往上报地址，成功（HTTP 200）后清空队列。
     * 有网络请求，只在后台线程调用。
     */
    private static boolean send(Context context) {
        // The lock is held through the whole request, so reports enqueued meanwhile wait, and the
        // later delete can only remove what was actually sent.
        synchronized (LOCK) {
            File file = new File(dir(context), QUEUE_FILE);
            String text = read(file);
            if (text == null || text.length() == 0) {
                // An empty or missing queue counts as success.
                return true;
            }
            String base = System.getProperty("vendor.api.base");
            base = base == null || base.trim().length() == 0 ? REPORT_HOST : base.trim();
            HttpURLConnection conn = null;
            try {
                // A slash is inserted only when the base lacks one, so a base ending in api and
                // one ending in api/ both lead to api/jcore/report.
                conn = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/") + REPORT_PATH).openConnection();
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                // The whole queue text goes as one URL-encoded form field named reports.
                out.write(("reports=" + URLEncoder.encode(text, "UTF-8")).getBytes("UTF-8"));
                out.close();
                // Any status other than 200 leaves the file in place and returns false; a failed
                // delete after a 200 also returns false.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    return file.delete();
                }
            } catch (IOException e) {
                // 留在队列中，下次再发
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return false;
        }
    }

    /**
     * Reads the whole file as UTF-8, or returns null when it is missing or a read fails. If the
     * file shrank, the loop stops early and only the bytes actually read are decoded.
     */
    private static String read(File file) {
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                int r = in.read(data, off, data.length - off);
                if (r == -1) {
                    break;
                }
                off += r;
            }
            return new String(data, 0, off, "UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Overwrites the file with the UTF-8 bytes of the text and returns true; any I/O failure
     * returns false instead of throwing.
     */
    private static boolean write(File file, String text) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(text.getBytes("UTF-8"));
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
