/*
 * Treats null the same as an empty collection, so one call covers both cases; isNotEmpty is its
 * exact negation.
 */
package com.garralin.cloudlib.manager;

import java.util.Collection;

/**
 * Null-safe emptiness checks for collections.
 */
public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
