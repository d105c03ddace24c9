/*
 * An OkHttp request body that streams a file and reports upload progress to UploadCallbacks on the
 * main thread. writeTo copies the file in fixed-size chunks. It posts a ProgressUpdater snapshot
 * whenever at least 400 ms have passed since the last post, and once more at the end.
 */
package com.garralin.core.net.body;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {

    private File mFile;
    private String mMediaType;
    private UploadCallbacks mListener;
    /**
     * Chunk size in bytes. It must be positive, because a zero-length buffer makes read return 0
     * and the loop never ends.
     */
    private int mEachBufferSize = 10240;
    private String mPath;

    public ProgressRequestBody(final File file, final String mediaType, final UploadCallbacks listener) {
        this.mFile = file;
        this.mMediaType = mediaType;
        this.mListener = listener;
    }
    public ProgressRequestBody(final File file, final String mediaType,int mEachBufferSize, final UploadCallbacks listener) {
        this.mFile = file;
        this.mMediaType = mediaType;
        this.mEachBufferSize = mEachBufferSize;
        this.mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mMediaType);
    }

    /**
     * Each call rereads the file from the start and posts a fresh progress run. A second writeTo
     * therefore reports twice, for example when the body is copied by OkHttpLoggingInterceptor in
     * debuggable builds.
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[mEachBufferSize];
        FileInputStream in = new FileInputStream(mFile);

        try {
            Handler handler = new Handler(Looper.getMainLooper());
            int read;
            long time = System.currentTimeMillis();
            long uploaded = 0;

            while ((read = in.read(buffer)) != -1) {
                long current = System.currentTimeMillis();
                if (current - time < 400) {
                    uploaded += read;
                    sink.write(buffer, 0, read);
                } else {
                    // The post happens before the current chunk is counted, so the reported value
                    // lags by one chunk. For example, with 10240-byte chunks a post after four
                    // chunks shows 40960 bytes, which is 4 percent of a 1,000,000-byte file.
                    time = current;
                    // update progress on UI thread
                    handler.post(new ProgressUpdater(uploaded, fileLength));
                    uploaded += read;
                    sink.write(buffer, 0, read);
                }
            }
            // After a complete read this reports the full count, so the last update shows 100
            // percent.
            handler.post(new ProgressUpdater(uploaded, fileLength));
        } finally {
            in.close();
        }
    }

    /**
     * Captures the counts at post time, so later chunks cannot change what the main thread
     * reports.
     */
    private class ProgressUpdater implements Runnable {
        private long mUploaded;
        private long mTotal;

        public ProgressUpdater(long uploaded, long total) {
            this.mUploaded = uploaded;
            this.mTotal = total;
        }

        @Override
        public void run() {
            // an empty file counts as fully uploaded
            mListener.onProgressUpdate(mUploaded, mTotal, mTotal > 0 ? (int) (100 * mUploaded / mTotal) : 100);
        }
    }
}
