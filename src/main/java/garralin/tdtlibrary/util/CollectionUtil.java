/*
 * Returns true only for a non-null collection with at least one element.
 */
package garralin.tdtlibrary.util;

import java.util.Collection;

public class CollectionUtil {

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
