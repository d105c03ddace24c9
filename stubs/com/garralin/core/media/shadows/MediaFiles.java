// The files the device stand-ins (microphone, camera recorder, player, frame retriever) write and
// read, in place of the device's media codecs, which a test host hasn't got:
// - a voice clip is AMR-NB (RFC 4867 file storage: "#!AMR\n", then one 20 ms frame after another),
//   recorded as silence: every frame a NO_DATA frame (type 15, one byte);
// - a video is Motion JPEG, the camera's frames as JPEG pictures one after another, 10 a second,
//   whatever name the recording has; it has no sound.
// The length of either is read back from its frames. A player also reads the length of a WAV file
// (data over byte rate) or an MP4 (the movie header's duration over its time scale) from its header.
package com.garralin.core.media.shadows;

import android.graphics.BitmapFactory;

import com.garralin.core.camera.shadows.ShadowCameraDevice;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MediaFiles {
    private static final byte[] AMR = "#!AMR\n".getBytes(StandardCharsets.US_ASCII);
    private static final int AMR_FRAME_MS = 20;
    private static final int NO_DATA = (15 << 3) | 4;
    /** Bytes after each AMR-NB frame's header, by frame type. */
    private static final int[] AMR_PAYLOAD = {12, 13, 15, 17, 19, 20, 26, 31, 5, 6, 5, 5, 0, 0, 0, 0};
    static final int VIDEO_FRAME_MS = 100;

    private MediaFiles() {
    }

    /** A clip as a player reads it: its length, and for a video its size and frames. */
    static final class Clip {
        long millis;
        int width, height;
        final List<byte[]> frames = new ArrayList<>();
    }

    /** Silence of the given length from the microphone. */
    static void writeVoice(String path, long millis) throws IOException {
        byte[] frames = new byte[(int) (millis / AMR_FRAME_MS)];
        Arrays.fill(frames, (byte) NO_DATA);
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(AMR);
            out.write(frames);
        }
    }

    /** What the camera sees over the given time, filmed at width x height. */
    static void writeVideo(String path, long millis, int width, int height) throws IOException {
        try (OutputStream out = new FileOutputStream(path)) {
            for (long n = Math.max(1, millis / VIDEO_FRAME_MS); n > 0; n--) {
                out.write(ShadowCameraDevice.frame(width, height));
            }
        }
    }

    /** The bytes of a file path, a file: URI or an http(s) URL. */
    static byte[] load(String source) throws IOException {
        if (source.startsWith("http://") || source.startsWith("https://")) {
            try (InputStream in = new URL(source).openStream()) {
                return in.readAllBytes();
            }
        }
        return Files.readAllBytes(new File(source.startsWith("file:") ? android.net.Uri.parse(source).getPath() : source).toPath());
    }

    /** The bytes from the given place of an open file (a raw resource, say). */
    static byte[] load(FileDescriptor fd, long offset, long length) throws IOException {
        FileInputStream in = new FileInputStream(fd);
        in.getChannel().position(offset);
        return in.readNBytes((int) Math.min(length, Integer.MAX_VALUE - 8));
    }

    /** The clip in the data, or null when it is none of these formats. */
    static Clip read(byte[] data) {
        Clip clip = new Clip();
        ByteBuffer b = ByteBuffer.wrap(data);
        if (startsWith(data, 0, ascii("RIFF")) && startsWith(data, 8, ascii("WAVE"))) {
            b.order(ByteOrder.LITTLE_ENDIAN);
            int fmt = chunk(b, 12, "fmt "), wave = chunk(b, 12, "data");
            if (fmt < 0 || wave < 0 || b.getInt(fmt + 16) <= 0) return null;
            clip.millis = (b.getInt(wave + 4) & 0xFFFFFFFFL) * 1000 / b.getInt(fmt + 16);
            return clip;
        }
        if (startsWith(data, 4, ascii("ftyp"))) {
            int moov = chunk(b, 0, "moov");
            int mvhd = moov < 0 ? -1 : chunk(b, moov + 8, "mvhd");
            if (mvhd < 0) return null;
            boolean wide = data[mvhd + 8] == 1; // version 1: 64-bit times
            int scale = b.getInt(mvhd + (wide ? 28 : 20));
            long duration = wide ? b.getLong(mvhd + 32) : b.getInt(mvhd + 24) & 0xFFFFFFFFL;
            if (scale <= 0) return null;
            clip.millis = duration * 1000 / scale;
            return clip;
        }
        if (startsWith(data, 0, AMR)) {
            for (int at = AMR.length; at < data.length; at += 1 + AMR_PAYLOAD[(data[at] >> 3) & 15]) {
                clip.millis += AMR_FRAME_MS;
            }
            return clip;
        }
        for (int at = 0, end; at < data.length; at = end) {
            end = jpegEnd(data, at);
            if (end < 0) return null;
            clip.frames.add(Arrays.copyOfRange(data, at, end));
        }
        if (clip.frames.isEmpty()) return null;
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(clip.frames.get(0), 0, clip.frames.get(0).length, size);
        clip.width = size.outWidth;
        clip.height = size.outHeight;
        clip.millis = (long) clip.frames.size() * VIDEO_FRAME_MS;
        return clip;
    }

    /** Where the JPEG picture starting at the given place ends (after its EOI marker), or -1. */
    private static int jpegEnd(byte[] d, int at) {
        if (!startsWith(d, at, new byte[]{(byte) 0xFF, (byte) 0xD8})) return -1;
        int p = at + 2;
        while (p + 1 < d.length && (d[p] & 0xFF) == 0xFF) {
            int marker = d[p + 1] & 0xFF;
            if (marker == 0xD9) return p + 2;
            if (marker == 0xFF) { // a fill byte
                p++;
                continue;
            }
            if (p + 3 >= d.length) return -1;
            p += 2 + ((d[p + 2] & 0xFF) << 8 | (d[p + 3] & 0xFF));
            if (marker == 0xDA) { // the coded picture runs to the next marker: not a stuffed 0xFF, not a restart
                while (p + 1 < d.length && !((d[p] & 0xFF) == 0xFF && d[p + 1] != 0
                        && ((d[p + 1] & 0xFF) < 0xD0 || (d[p + 1] & 0xFF) > 0xD7))) {
                    p++;
                }
            }
        }
        return -1;
    }

    /**
     * Where the chunk (WAV: type, then the size of what follows, padded to even) or box (MP4: its
     * whole size, then type) of the given type starts, the chunks one after another from the given
     * place; -1 if none is there.
     */
    private static int chunk(ByteBuffer b, int at, String type) {
        boolean wav = b.order() == ByteOrder.LITTLE_ENDIAN;
        for (long size; at + 8 <= b.limit(); at += size) {
            if (startsWith(b.array(), wav ? at : at + 4, ascii(type))) return at;
            size = b.getInt(wav ? at + 4 : at) & 0xFFFFFFFFL;
            if (wav) size += 8 + (size & 1);
            else if (size == 1) size = b.getLong(at + 8); // a 64-bit size
            if (size < 8 || at + size > b.limit()) return -1;
        }
        return -1;
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    private static boolean startsWith(byte[] data, int at, byte[] prefix) {
        return data.length - at >= prefix.length && Arrays.equals(Arrays.copyOfRange(data, at, at + prefix.length), prefix);
    }
}
