package garralin.tdtlibrary.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP GET for the search classes.
 */
public class NetworkUtil {
    private static final int TIME_OUT = 20000;

    public static class HttpConfig {
        /** strUrl is the whole request URL. */
        public boolean isFullUrl = true;
        public String strUrl = "";
    }

    /**
     * Sends the GET on its own thread (the caller may be the UI thread) and waits for it. The body
     * is appended to strResult; on failure the error goes to strErr and strMsg and false is
     * returned.
     */
    public static boolean SendToServer_Get_Thread(final HttpConfig config, final StringBuffer strResult,
                                                  final StringBuffer strErr, final StringBuffer strMsg) {
        final boolean[] ok = new boolean[1];
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(escape(config.strUrl)).openConnection();
                    conn.setConnectTimeout(TIME_OUT);
                    conn.setReadTimeout(TIME_OUT);
                    int code = conn.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        strErr.append(code);
                        strMsg.append("服务器返回错误: ").append(code);
                        return;
                    }
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                    in.close();
                    strResult.append(out.toString("UTF-8"));
                    ok[0] = true;
                } catch (Exception e) {
                    strErr.append(e.toString());
                    strMsg.append("网络请求失败: ").append(e.getMessage());
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            strMsg.append("网络请求被中断");
            return false;
        }
        return ok[0];
    }

    /**
     * Percent-encodes what a URL can't carry raw (the spaces, quotes and braces of the search URLs,
     * non-ASCII text); escapes already in the URL stay as they are.
     */
    private static String escape(String url) {
        StringBuilder out = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if (c > ' ' && c < 0x7f && "\"<>{}|\\^`".indexOf(c) < 0) {
                out.append((char) c);
            } else {
                out.append(String.format("%%%02X", c));
            }
        }
        return out.toString();
    }
}
