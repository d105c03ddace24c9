// Stand-in for the device's media player (its codecs, which a test host hasn't got), as a
// Robolectric shadow of android.media.MediaPlayer; registered in robolectric.properties.
// Robolectric's own ShadowMediaPlayer plays only sources a test has described to it; this one
// reads a file path, file: URI or http(s) URL it is given: a voice clip or video the recorder
// stand-in made (MediaFiles) plays for its own length and shows its size, as on a device, and
// anything else fails to prepare. The playing itself (states, completion after the length) is
// Robolectric's.
package com.garralin.core.media.shadows;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.List;
import java.util.Map;

@Implements(MediaPlayer.class)
public class ShadowPlayer extends ShadowMediaPlayer {
    private int width, height;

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

    /** Reads the clip; a source it can't read plays only as a test described it to Robolectric. */
    private void open(String source) throws IOException {
        DataSource key = DataSource.toDataSource(source);
        MediaFiles.Clip clip = null;
        try {
            clip = MediaFiles.read(MediaFiles.load(source));
        } catch (IOException unreadable) {
            // as below
        }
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
