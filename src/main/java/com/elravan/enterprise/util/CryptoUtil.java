package com.elravan.enterprise.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts field text so that only a holder of the key can read it.
 *
 * Format: AES-256 in CBC mode with PKCS5 padding. The AES key is the SHA-256 digest of the key
 * string's UTF-8 bytes, so any string is a valid key. The plain text is encrypted as UTF-8. The
 * result is the Base64 (standard alphabet, padded, one line) of a fresh random 16-byte IV followed
 * by the cipher text, so the same text encrypts differently each time.
 *
 * The instance's own key, given by getKey, is 32 random bytes in Base64, made once per process.
 */
public class CryptoUtil {

    private static final int IV_LENGTH = 16;
    private static CryptoUtil instance;

    private final SecureRandom random = new SecureRandom();
    private final String key;

    private CryptoUtil() {
        byte[] keyBytes = new byte[32];
        random.nextBytes(keyBytes);
        key = Base64.getEncoder().encodeToString(keyBytes);
    }

    public static synchronized CryptoUtil getInstance() {
        if (instance == null) {
            instance = new CryptoUtil();
        }
        return instance;
    }

    public String getKey() {
        return key;
    }

    public String encrypt(CharSequence plainText) throws GeneralSecurityException {
        return encrypt(plainText, key);
    }

    /**
     * Throws for a null text or key, or when the platform cannot encrypt.
     */
    public String encrypt(CharSequence plainText, String key) throws GeneralSecurityException {
        byte[] plain = plainText.toString().getBytes(StandardCharsets.UTF_8);
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(plain);
        byte[] result = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, result, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
        return Base64.getEncoder().encodeToString(result);
    }

    private static SecretKeySpec secretKey(String key) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
