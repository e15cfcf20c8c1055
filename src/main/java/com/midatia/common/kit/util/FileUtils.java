/*
 * File helpers that copy a stream into a file, read a file as UTF-8 text, and derive a
 * file-name-safe base name from a URL, falling back to a hash.
 */
package com.midatia.common.kit.util;

import com.midatia.common.kit.utils.HashUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件读写。
 */
public class FileUtils {

    /**
     * 把输入流全部写入文件（覆盖），写完后关闭输入流。上级目录不存在时自动创建。写入失败时删除写了一半的文件。
     */
    public static void writeStream(File file, InputStream in) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // On an I/O error during the copy, the partial file is deleted and the error rethrown;
        // both streams are closed either way.
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } catch (IOException e) {
            file.delete();
            throw e;
        } finally {
            out.close();
            in.close();
        }
    }

    /**
     * 以 UTF-8 读取整个文件。
     */
    public static String readString(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding happens once, after all bytes are collected, so a multi-byte character
            // split across two 8192-byte reads still decodes correctly.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * 由链接得到一个可作文件名的名字（不含扩展名）：取路径最后一段去掉扩展名，
     * 只保留字母、数字、下划线和减号；取不到时用链接的哈希值。
     */
    public static String fromUrl(String url) {
        if (url == null) {
            return HashUtils.hash("");
        }
        String path = url;
        // Query and fragment are cut first. a/photo.v2.jpg?x=1#top becomes a/photo.v2.jpg, then
        // the last segment photo.v2.jpg, then photo.v2, then photo_v2.
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a leading dot, so .hidden is not emptied but becomes _hidden.
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        name = name.replaceAll("[^A-Za-z0-9_\\-]", "_");
        // A URL ending in a slash leaves an empty name and so falls back to the hash of the whole
        // URL.
        return name.length() == 0 ? HashUtils.hash(url) : name;
    }
}
