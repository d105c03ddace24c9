/*
 * Deep-copies a list by writing it to an in-memory byte array with Java serialization and reading
 * it back as new objects.
 */
package com.garralin.configtasklib.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class CopyUtil {

    /**
     * Deep copy of a list through Java serialization; the elements must be Serializable.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> src) throws Exception {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        // Closing flushes the object stream, so the bytes are complete before they are read back.
        // A non-Serializable element fails in writeObject, and the exception propagates to the
        // caller.
        out.close();
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(byteOut.toByteArray()));
        try {
            return (List<T>) in.readObject();
        } finally {
            in.close();
        }
    }
}
