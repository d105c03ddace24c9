/*
 * Static AES helpers over the standard Java crypto API. initKey returns fresh random key bytes,
 * and encrypt and decrypt wrap the given key bytes in a SecretKeySpec and run a Cipher built from
 * the bare "AES" transformation, so mode and padding are the provider's defaults. Decrypting needs
 * the same key bytes that encrypted the data.
 */
package com.garralin.mobile;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    public static int test(int a)
    {
        return a+2;
    }
    public static byte[] initKey() throws Exception {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        // 256 bits gives a 32-byte key.
        keyGenerator.init(256);
        return keyGenerator.generateKey().getEncoded();
    }

    //加密字节数据
    public static byte[] encrypt(byte[] data,byte[] keyStr)throws Exception {
        SecretKeySpec key = new SecretKeySpec(keyStr,"AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] result = cipher.doFinal(data);
        return result;
    }

    //解密字节数组
    public static byte[] decrypt(byte[] data,byte[] keyStr) throws Exception {
        SecretKeySpec key = new SecretKeySpec(keyStr,"AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] result = cipher.doFinal(data);
        return result;
    }
}
