/*
 * Static helpers that move data between streams, byte arrays, strings and serialized objects, plus
 * close calls that tolerate null. The readers copy input in 4096-byte chunks into a
 * ByteArrayOutputStream. The string readers close the input stream they were given, while
 * inputStreamTOByte leaves it open. The two serialization helpers print and swallow errors and
 * return null instead of throwing.
 */
package com.garralin.landprotect_cq.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * 用于流相关操作的静态类
 */

public class IOUtils {

    /**
     * Caps the size of a single read call only; the total input can be any length.
     */
    final static int BUFFER_SIZE = 4096;

    public static void closeQuietly(InputStream is) {
        // A null stream is skipped, and an IOException from close is swallowed.
        if (is != null) {
            try {
                is.close();
            } catch (IOException ignore) {

            }
        }
    }

    public static void closeQuietly(OutputStream os) {
        if (os != null) {
            try {
                os.close();;
            } catch (IOException ignore) {

            }
        }
    }

    // 将对象obj转换为byte[]，非常用工具函数
    public static byte[] objectToByteArray(Object obj) {
        // Stays null if writing fails, for example when obj or one of its fields is not
        // Serializable, so callers must check for null.
        byte[] bytes = null;
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oo = new ObjectOutputStream(bo);
            oo.writeObject(obj);
            oo.flush();
            bytes = bo.toByteArray();
            oo.close();
            bo.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return bytes;
    }

    // 将byte数组转换为对象
    public static Object byteArrayToObject(byte[] bytes) {
        // Stays null on a malformed stream or an unknown class. A null bytes array throws from
        // ByteArrayInputStream, and that exception is not caught here.
        Object obj = null;
        try {
            // bytearray to object
            ByteArrayInputStream bi = new ByteArrayInputStream(bytes);
            ObjectInputStream oi = new ObjectInputStream(bi);

            obj = oi.readObject();

            oi.close();
            bi.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException cnf) {
            cnf.printStackTrace();
        }
        return obj;
    }

    //将输入流转换为字符串，非常用工具函数
    public static String inputStreamTOString(InputStream in) throws Exception{
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] data = new byte[BUFFER_SIZE];
        int count = -1;
        // read returns -1 at end of stream. Only the first count bytes of each chunk are written,
        // so a short read copies no stale bytes.
        while ((count = in.read(data, 0, BUFFER_SIZE)) != -1)
            outStream.write(data, 0, count);

        outStream.flush();
        // With no charset given, the bytes are decoded with the platform default charset.
        String result = new String(outStream.toByteArray());
        // The caller's stream is closed only on success; if reading throws, it stays open.
        in.close();
        outStream.close();
        return result;
    }

    //将输入流转换为字符串，非常用工具函数
    public static String inputStreamTOString(InputStream in,String charset) throws Exception{
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] data = new byte[BUFFER_SIZE];
        int count = -1;
        while ((count = in.read(data, 0, BUFFER_SIZE)) != -1)
            outStream.write(data, 0, count);

        outStream.flush();
        // An unknown charset name throws UnsupportedEncodingException before either stream is
        // closed.
        String result = new String(outStream.toByteArray(),charset);
        in.close();
        outStream.close();
        return result;
    }

    //将字符串转换为输入流，非常用工具函数
    public static InputStream stringTOInputStream(String in) throws Exception{
        return new ByteArrayInputStream(in.getBytes("UTF-8"));
    }

    //输入流转换成byte
    public static byte[] inputStreamTOByte(InputStream in) throws IOException{
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] data = new byte[BUFFER_SIZE];
        int count = -1;
        while ((count = in.read(data, 0, BUFFER_SIZE)) != -1) {
            outStream.write(data, 0, count);
        }

        // The stream is not closed here, so the caller still owns it.
        return outStream.toByteArray();
    }

    //byte转换成输入流，非常用工具函数
    public static InputStream byteTOInputStream(byte[] in) throws Exception{
        return new ByteArrayInputStream(in);
    }


    /*
     * byte[]转String
     */
    public static String byteTOString(byte[] in) throws Exception{
        InputStream is=byteTOInputStream(in);
        // Decodes with the platform default charset, through the single-argument
        // inputStreamTOString.
        return inputStreamTOString(is);
    }
}
