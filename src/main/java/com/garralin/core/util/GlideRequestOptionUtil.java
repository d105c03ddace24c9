/*
 * Sets a signature built from lastModified on non-null Glide options, so a changed timestamp
 * produces a new cache key.
 */
package com.garralin.core.util;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

public class GlideRequestOptionUtil {
    public static void updateOptions(RequestOptions options,long lastModified){
        if(options!=null){
            options.signature(new ObjectKey(lastModified));
        }
    }
}
