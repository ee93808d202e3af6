package com.yaming.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for values kept on the device, keyed by a text (the user name), with Base64 text out; and
 * the one-way form of a password sent at login.
 */
public final class AesUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private AesUtils() {
    }

    public static String encrypt(String key, String value) {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(value.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value that encrypt gave for this key, or null when it does not decrypt under it. */
    public static String decrypt(String key, String value) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(value, Base64.NO_WRAP)), UTF8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The password's MD5 as lower-case hex. */
    public static String encode(String password) {
        StringBuilder hex = new StringBuilder();
        for (byte b : digest("MD5", password)) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static Cipher cipher(int mode, String key) throws GeneralSecurityException {
        byte[] keyBytes = new byte[16];
        System.arraycopy(digest("SHA-256", key == null ? "" : key), 0, keyBytes, 0, 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"));
        return cipher;
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(UTF8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
