/*
 * Streams a file into an OkHttp request body in fixed-size chunks and reports progress to an
 * UploadCallbacks listener. Each update is posted to the main looper as a ProgressUpdater task.
 * During the copy at most one update goes out every 400 ms, and one more follows the last chunk.
 */
package com.garralin.configtasklib.net.body;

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
    /**
     * Number of bytes read per chunk, unless the four-argument constructor sets a different size.
     */
    private int mEachBufferSize = 10240;
    private UploadCallbacks mListener;
    private String mPath;

    public ProgressRequestBody(final File file, final  String MediaType, final UploadCallbacks listener) {
        mFile = file;
        mMediaType = MediaType;
        mListener = listener;
    }

    public ProgressRequestBody(final File file, final  String MediaType, final int eachBufferSize, final UploadCallbacks listener) {
        mFile = file;
        mMediaType = MediaType;
        mEachBufferSize = eachBufferSize;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mMediaType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[mEachBufferSize];
        FileInputStream in = new FileInputStream(mFile);
        long uploaded = 0;

        try {
            int read;
            // Posting to the main looper makes the listener run on the UI thread, whatever thread
            // OkHttp uses to write the body.
            Handler handler = new Handler(Looper.getMainLooper());
            long startTime = System.currentTimeMillis();
            while ((read = in.read(buffer)) != -1) {

                // 每400毫秒最多通知一次进度
                long endTime = System.currentTimeMillis();
                // The check runs before the current chunk is counted, so a posted value lags by
                // one chunk. If 400 ms pass after 30720 bytes, the update reports 30720 while the
                // fourth 10240-byte chunk is still being written.
                if((endTime - startTime) >= 400){
                    handler.post(new ProgressUpdater(uploaded, fileLength));
                    startTime = endTime;
                }

                uploaded += read;
                sink.write(buffer, 0, read);
            }
            // Posted in every case, so a file written in under 400 ms still gets one update
            // reporting its full length.
            handler.post(new ProgressUpdater(uploaded, fileLength));
        } finally {
            // Closed in finally so the file is not left open when a sink write fails.
            in.close();
        }
    }

    private class ProgressUpdater implements Runnable {
        private long mUploaded;
        private long mTotal;

        /**
         * The values are copied when the task is posted, because uploaded keeps changing while the
         * task waits in the queue.
         */
        public ProgressUpdater(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        @Override
        public void run() {
            // 空文件视为已全部上传
            int percentage = mTotal > 0 ? (int) (100 * mUploaded / mTotal) : 100;
            mListener.onProgressUpdate(mUploaded, mTotal, percentage);
        }
    }
}
