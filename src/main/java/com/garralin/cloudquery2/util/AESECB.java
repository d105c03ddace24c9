/*
 * Decrypts hex-encoded AES/ECB/PKCS5 ciphertext with a key derived from a cloud id: descryptImgWkt
 * takes the 16-character MD5 slice from Md5Util, getKey packs it into a 16-byte AES key, and
 * decrypt parses the hex and runs the cipher, returning UTF-8 text or null.
 */
package com.garralin.cloudquery2.util;

import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESECB {

    public static String descryptImgWkt(String cloudId, String wkt_image){
        String md5 = Md5Util.getMd5_16(cloudId);
        return decrypt(md5, wkt_image);
    }
    /**
     * Each failure gives null, not an exception: the inner catch logs cipher errors, and the outer
     * one logs setup or parsing errors, such as an odd-length src reading past its end.
     */
    private static String decrypt( String keyIv, String src) {
        try {
            if (keyIv != null) {
                // 对密钥进行处理
                SecretKeySpec key = getKey(keyIv);
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, key);
                byte[] bt = hexStringToByteArray(src);
                try {
                    byte[] encryp = cipher.doFinal(bt);  // 得到最终结果,并转为字符串
                    String res = new String(encryp, "utf-8");
                    Log.i("haha","解密成功"+res);
                    return res;
                }catch (Exception e){
                    Log.i("haha","解密失败",e);

                }

            } else {
                System.out.print("Key为空null");
                return null;
            }
        } catch (Exception e) {
            Log.e("haha","解密失败",e);
        }

        return null;
    }



    private static SecretKeySpec getKey(String strKey) throws Exception {
        // Bytes come from the default charset and are cut or zero-padded to 16, so a 16-character
        // ASCII key maps one byte per character.
        byte[] arrBTmp = strKey.getBytes();
        // 创建一个空的16位字节数组（默认值为0）
        byte[] arrB = new byte[16];
        for (int i = 0; i < arrBTmp.length && i < arrB.length; i++) {

            arrB[i] = arrBTmp[i];
        }
        // 根据arrB生成AES密钥

        SecretKeySpec skeySpec = new SecretKeySpec(arrB, "AES");
        return skeySpec;
    }

    private static byte[] hexStringToByteArray(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Two characters make one byte, high nibble first: "1f" gives (1 << 4) + 15 = 31.
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }

    public static void main(String[] args) throws Exception  {
    }




}
