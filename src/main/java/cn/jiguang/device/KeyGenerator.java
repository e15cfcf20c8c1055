/*
 * Produces 32-character lowercase hex strings by drawing each digit independently from one shared
 * SecureRandom, giving 128 random bits per key.
 */
package cn.jiguang.device;

import java.security.SecureRandom;

/**
 * 生成随机的十六进制键，用于上报数据的拆分字段。
 */
public final class KeyGenerator {

    private static final int LENGTH = 32;
    private static final SecureRandom RANDOM = new SecureRandom();

    private KeyGenerator() {
    }

    /**
     * @return 32 位随机十六进制字符串。
     */
    public static String generate() {
        StringBuilder sb = new StringBuilder(LENGTH);
        for (int i = 0; i < LENGTH; i++) {
            sb.append(Character.forDigit(RANDOM.nextInt(16), 16));
        }
        return sb.toString();
    }
}
