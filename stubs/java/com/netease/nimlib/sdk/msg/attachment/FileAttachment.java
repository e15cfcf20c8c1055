// Stand-in for NetEase NIM SDK (com.netease.nimlib:basesdk), not served here; written from this app's calls.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * A file sent in a chat. {@code path} is the local file (empty
 * until downloaded), {@code pathForSave} where a download would be stored.
 */
public class FileAttachment implements MsgAttachment {
    private String path;
    private String displayName;
    private long size;
    private String pathForSave;

    public FileAttachment(String path, String displayName, long size, String pathForSave) {
        this.path = path;
        this.displayName = displayName;
        this.size = size;
        this.pathForSave = pathForSave;
    }

    public String getPath() {
        return path;
    }

    public String getDisplayName() {
        if (displayName == null && path != null) {
            return new File(path).getName();
        }
        return displayName;
    }

    public long getSize() {
        return size;
    }

    public String getPathForSave() {
        return pathForSave;
    }

    @Override
    public String toJson(boolean send) {
        try {
            JSONObject json = new JSONObject();
            json.put("name", getDisplayName());
            json.put("size", size);
            if (!send) {
                json.put("path", path);
            }
            return json.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
