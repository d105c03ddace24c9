/*
 * Emptiness checks for any Collection that treat null as empty.
 */
package com.garralin.configtasklib.util;

import java.util.Collection;

/**
 * Null-safe emptiness checks for lists.
 */
public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Example: isNotEmpty(null) and isNotEmpty of an empty list are both false.
     */
    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
