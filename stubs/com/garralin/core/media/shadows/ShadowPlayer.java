// Stand-in for the device's media player (its codecs, which a test host hasn't got), as a
// Robolectric shadow of android.media.MediaPlayer; registered in robolectric.properties.
// Robolectric's own ShadowMediaPlayer plays only sources a test has described to it; this one
// reads a file path, file: URI, http(s) URL or open file (a raw resource, which create opens as on a
// device) it is given: a voice clip or video the recorder stand-in made (MediaFiles) plays for its
// own length and shows its size, a WAV or MP4 file for the length its header gives, as on a device,
// and anything else fails to prepare. The playing itself (states, completion after the length,
// looping) is Robolectric's, but a loop's next end is posted once, not twice as Robolectric does
// (each loop doubled the pending ends), and a seek takes effect when it is called.
package com.garralin.core.media.shadows;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileDescriptor;
import java.io.IOException;
import java.net.HttpCookie;
import java.util.List;
import java.util.Map;

@Implements(MediaPlayer.class)
public class ShadowPlayer extends ShadowMediaPlayer {
    private int width, height;
    private MediaEvent due;
    private long dueAt;

    @Override
    @Implementation
    protected void setDataSource(String path) throws IOException {
        open(path);
        super.setDataSource(path);
    }

    @Override
    @Implementation
    protected void setDataSource(String path, Map<String, String> headers) throws IOException {
        open(path);
        super.setDataSource(path, headers);
    }

    @Override
    @Implementation
    protected void setDataSource(Context context, Uri uri, Map<String, String> headers, List<HttpCookie> cookies) throws IOException {
        open(uri.toString());
        super.setDataSource(context, uri, headers, cookies);
    }

    @Override
    @Implementation
    protected void setDataSource(FileDescriptor fd, long offset, long length) throws IOException {
        open(DataSource.toDataSource(fd, offset, length), MediaFiles.load(fd, offset, length), "file descriptor");
        super.setDataSource(fd, offset, length);
    }

    /** A raw resource, played from its open file as on a device; null if it can't be played. */
    @Implementation
    protected static MediaPlayer create(Context context, int resid) {
        try (AssetFileDescriptor file = context.getResources().openRawResourceFd(resid)) {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            player.prepare();
            return player;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Posts an event unless the same one is already due at the same time (Robolectric posts a loop's next end twice). */
    @Override
    public void postEventDelayed(MediaEvent event, long delay) {
        long at = SystemClock.uptimeMillis() + delay;
        if (event == due && at == dueAt) return;
        due = event;
        dueAt = at;
        super.postEventDelayed(event, delay);
    }

    /** Stopping removes the posted events, so the next may be posted again. */
    @Override
    public void doStop() {
        due = null;
        super.doStop();
    }

    /** The seek takes effect at once, as on a device, so a start right after it plays from there. */
    @Override
    @Implementation(minSdk = 26)
    protected void seekTo(long seekTo, int mode) {
        super.seekTo(seekTo, mode);
        if (getPendingSeek() >= 0) setCurrentPosition(Math.min(getPendingSeek(), getMediaInfo().duration));
    }

    private void open(String source) throws IOException {
        byte[] data = null;
        try {
            data = MediaFiles.load(source);
        } catch (IOException unreadable) {
            // as below
        }
        open(DataSource.toDataSource(source), data, source);
    }

    /** Reads the clip; a source it can't read plays only as a test described it to Robolectric. */
    private void open(DataSource key, byte[] data, String source) throws IOException {
        MediaFiles.Clip clip = data == null ? null : MediaFiles.read(data);
        if (clip != null) {
            addMediaInfo(key, new MediaInfo((int) clip.millis, 0));
            width = clip.width;
            height = clip.height;
        } else if (getMediaInfo(key) == null) {
            throw new IOException("setDataSource failed: " + source);
        }
    }

    @Override
    @Implementation
    protected int getVideoWidth() {
        return width;
    }

    @Override
    @Implementation
    protected int getVideoHeight() {
        return height;
    }
}
