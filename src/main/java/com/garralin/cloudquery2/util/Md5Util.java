/*
 * Computes MD5 as lowercase hex text, either from a file's contents read in 1024-byte chunks or
 * from a string's bytes, and also gives a 16-character slice of the string hash that AESECB uses
 * as key text.
 */
package com.garralin.cloudquery2.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Util {
  /**
   * 获取文件的md5值
   * @param filePath
   * @return
   */
  public static byte[] getFileMD5Byte(String filePath){File file = new File(filePath);return getFileMD5Byte(file);}
  public static String getFileMD5(String sFile){
    if(TextUtils.isEmpty(sFile)) return null;
    File file = new File(sFile);return getFileMD5(file);
  }
  public static byte[] getFileMD5Byte(File file){
    // Returns the bytes of the 32-character hex text, not the 16 raw digest bytes.
    String md5 = getFileMD5(file);
    if(md5 == null) return null;
    return md5.getBytes();
  }
  /**
   * 获取文件的md5值
   * @param file
   * @return
   */
  public static String getFileMD5(File file) {
    // Missing paths and directories give null before any hashing; a read error also gives null
    // after the stack trace is printed.
    if (!file.exists()) {
      return null;
    }else if(!file.isFile()){
      return null;
    }else{
      MessageDigest digest;
      byte[] buffer = new byte[1024];

      int read;
      try {
        digest = MessageDigest.getInstance("MD5");
        FileInputStream stream = new FileInputStream(file);

        while((read = stream.read(buffer, 0, 1024)) != -1) {
          digest.update(buffer, 0, read);
        }
        stream.close();
      } catch (Exception e) {
        e.printStackTrace();
        return null;
      }

      // Signum 1 keeps the value positive, and %032x restores the leading zeros BigInteger drops,
      // so the result is always 32 characters.
      BigInteger value = new BigInteger(1, digest.digest());
      return String.format("%032x", value);
    }
  }

  /**
   * 获取字符串的md5值的中间16位
   * @param string 传入字符串
   * @return 返回值
   */
  public static String getMd5_16(String string){

    String encrypt32 = encrypt32(string);
    // Keeps hex characters 8 through 23, which are digest bytes 4 through 11.
    return encrypt32.substring(8, 24);
  }

  /**
   * 获取字符串的md5值
   * @param str
   * @return
   */
  public static String encrypt32(String str) {
    try {

      // 生成一个MD5加密计算摘要
      MessageDigest md = MessageDigest.getInstance("MD5");
      byte[] digest = md.digest(str.getBytes());
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < digest.length; i++) {
        // The 0xff mask turns -1 into 255; values below 16 get a leading 0 so each byte is exactly
        // two characters.
        int b = digest[i] & 0xff;
        if (b < 16)
          sb.append("0");
        sb.append(Integer.toHexString(b));
      }
      String code = sb.toString();
      return code;

    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
