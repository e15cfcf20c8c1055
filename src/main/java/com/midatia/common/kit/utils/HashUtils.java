/*
 * Computes the MD5 digest of a string's UTF-8 bytes and renders it as lowercase hex, two
 * characters per byte.
 */
package com.midatia.common.kit.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 哈希，用来由链接生成缓存文件名。
 */
public class HashUtils {

    /**
     * @return 文本（UTF-8）的 MD5，32 位小写十六进制；null 按空串处理。
     */
    public static String hash(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((text == null ? "" : text).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // High nibble then low nibble; masking with 0xf drops the sign extension of
                // negative bytes, e.g. byte 0xA5 gives "a5".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // MD5 与 UTF-8 在所有平台上都存在
            throw new IllegalStateException(e);
        }
    }
}
