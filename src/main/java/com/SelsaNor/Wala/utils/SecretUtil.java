/*
 * Hashes text with MessageDigest and renders the digest as lower-case hex, two characters per
 * byte, high nibble first; a null text is hashed as if it were empty.
 */
package com.SelsaNor.Wala.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具: lower-case hex digests of UTF-8 text.
 */
public class SecretUtil {

    /** MD5 of the text; the login protocol sends the password this way. */
    public static String bytesToMD5(String text) {
        return digest("MD5", text);
    }

    public static String stringToShar256(String text) {
        return digest("SHA-256", text);
    }

    public static String sha1Encode(String text) {
        return digest("SHA-1", text);
    }

    private static String digest(String algorithm, String text) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm)
                    .digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking each nibble with 0xf keeps negative bytes in range, and a small byte
                // such as 0x0a keeps its leading zero as "0a"; MD5 gives 32 characters, SHA-1 40
                // and SHA-256 64.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
