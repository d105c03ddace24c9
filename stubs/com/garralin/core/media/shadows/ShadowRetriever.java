// Stand-in for the device's media metadata retriever (its codecs, which a test host hasn't got), as
// a Robolectric shadow of android.media.MediaMetadataRetriever, the part behind
// ThumbnailUtils.createVideoThumbnail and video thumbnails; registered in robolectric.properties.
// It reads a voice clip or video the recorder stand-in made (MediaFiles): length, size, frame count,
// and the frame at a time, scaled to fit the size asked for; any other file fails as on a device.
package com.garralin.core.media.shadows;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;

@Implements(MediaMetadataRetriever.class)
public class ShadowRetriever {
    private MediaFiles.Clip clip;

    @Implementation
    protected void setDataSource(String path) {
        open(path);
    }

    @Implementation
    protected void setDataSource(String uri, Map<String, String> headers) {
        open(uri);
    }

    @Implementation
    protected void setDataSource(Context context, Uri uri) {
        open(uri.toString());
    }

    @Implementation
    protected void setDataSource(FileDescriptor fd, long offset, long length) {
        try {
            read(MediaFiles.load(fd, offset, length));
        } catch (IOException e) {
            throw new IllegalArgumentException("setDataSource failed: " + e.getMessage(), e);
        }
    }

    private void open(String source) {
        try {
            read(MediaFiles.load(source));
        } catch (IOException e) {
            throw new IllegalArgumentException("setDataSource failed: " + source, e);
        }
    }

    private void read(byte[] data) {
        clip = MediaFiles.read(data);
        if (clip == null) throw new IllegalArgumentException("setDataSource failed: status = 0x80000000");
    }

    @Implementation
    protected String extractMetadata(int key) {
        boolean video = !clip.frames.isEmpty();
        switch (key) {
            case MediaMetadataRetriever.METADATA_KEY_DURATION:
                return String.valueOf(clip.millis);
            case MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO:
                return video ? null : "yes";
            case MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO:
                return video ? "yes" : null;
            case MediaMetadataRetriever.METADATA_KEY_MIMETYPE:
                return video ? "video/x-motion-jpeg" : "audio/3gpp";
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
                return video ? String.valueOf(clip.width) : null;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
                return video ? String.valueOf(clip.height) : null;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT:
                return video ? String.valueOf(clip.frames.size()) : null;
            default:
                return null;
        }
    }

    /** What every getFrameAtTime and getScaledFrameAtTime comes to: the frame shown at timeUs. */
    @Implementation
    protected Bitmap _getFrameAtTime(long timeUs, int option, int width, int height, MediaMetadataRetriever.BitmapParams params) {
        if (clip.frames.isEmpty()) return null;
        int index = (int) Math.min(clip.frames.size() - 1, Math.max(0, timeUs / 1000 / MediaFiles.VIDEO_FRAME_MS));
        byte[] jpeg = clip.frames.get(index);
        Bitmap frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (width <= 0 || height <= 0 || frame == null) return frame;
        float scale = Math.min((float) width / frame.getWidth(), (float) height / frame.getHeight());
        return Bitmap.createScaledBitmap(frame, Math.round(frame.getWidth() * scale), Math.round(frame.getHeight() * scale), true);
    }
}
