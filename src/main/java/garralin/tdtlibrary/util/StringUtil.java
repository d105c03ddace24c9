/*
 * Returns true only for a non-null string of length greater than zero.
 */
package garralin.tdtlibrary.util;

public class StringUtil {

    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }
}
