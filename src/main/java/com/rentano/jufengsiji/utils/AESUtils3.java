package com.rentano.jufengsiji.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the fields that the API wants encrypted (mobile, combine_id, order_id): the UTF-8 text
 * under KEY with TRANSFORMATION, then Base64. The server decrypts with the same two constants.
 */
public class AESUtils3 {
    public static final String KEY = "Jf8sIj2Rtn0Ap9Ks";
    public static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encryptByte2Base64(String text) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
