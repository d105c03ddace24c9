/*
 * Turns stored LocalCloud records into ShareCloud beans, one per record and in the same order, by
 * assigning each matching field across.
 */
package com.garralin.cloudquery2.util;

import com.garralin.cloudlib.db.table.LocalCloud;
import com.garralin.core.bean.ShareCloud;
import com.garralin.core.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class LocalCloudTransShareCloud {
    public static List<ShareCloud> localCloud2ShareClouds(List<LocalCloud> localClouds) {
        // When CollectionUtil reports the input empty, the result is null rather than an empty
        // list, so callers must check for null.
        if (CollectionUtil.isEmpty(localClouds)) {
            return null;
        }

        List<ShareCloud> results = new ArrayList<>();
        for (LocalCloud localCloud : localClouds) {
            // Field values are carried over as they are, with no conversion or checks; a null
            // element in the list throws here.
            ShareCloud shareCloud = new ShareCloud();
            shareCloud.cloudId = localCloud.cloudId;
            shareCloud.requestId = localCloud.requestId;
            shareCloud.tag = localCloud.tag;
            shareCloud.noteId = localCloud.noteId;
            shareCloud.wkt = localCloud.wkt;
            shareCloud.isSuccess = localCloud.isSuccess;
            shareCloud.bhOrName = localCloud.bhOrName;
            shareCloud.createTime = localCloud.createTime;
            shareCloud.localName = localCloud.localName;
            shareCloud.analyzeType_exchange = localCloud.analyzeType_exchange;
            shareCloud.mj = localCloud.mj;

            results.add(shareCloud);
        }

        return results;
    }
}
