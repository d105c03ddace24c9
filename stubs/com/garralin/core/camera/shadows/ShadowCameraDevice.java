// Stand-in for the camera hardware (a device, which a test host hasn't got), as a Robolectric
// shadow of android.hardware.Camera for the calls CameraContainer makes: open, preview, lock and a
// picture. Robolectric's own ShadowCamera hands the JPEG callback an empty array; this one hands it
// a 4:3 frame, each exposure a slightly different scene; the recorder stand-in
// (core.media.shadows.ShadowRecorder) films the same frames. Registered in robolectric.properties.
package com.garralin.core.camera.shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;

@Implements(Camera.class)
public class ShadowCameraDevice {
  private static int frames;
  private boolean previewing;

  @Implementation
  protected static Camera open() {
    return open(0);
  }

  @Implementation
  protected static Camera open(int cameraId) {
    try {
      Constructor<Camera> c = Camera.class.getDeclaredConstructor();
      c.setAccessible(true);
      return c.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("camera unavailable", e);
    }
  }

  @Implementation
  protected static int getNumberOfCameras() {
    return 1;
  }

  @Implementation
  protected void setPreviewDisplay(SurfaceHolder holder) {
  }

  @Implementation
  protected void startPreview() {
    previewing = true;
  }

  @Implementation
  protected void stopPreview() {
    previewing = false;
  }

  @Implementation
  protected void unlock() {
  }

  @Implementation
  protected void lock() {
  }

  @Implementation
  protected void release() {
    previewing = false;
  }

  @Implementation
  protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
    if (shutter != null) shutter.onShutter();
    byte[] picture = frame(1280, 960);
    previewing = false;
    if (jpeg != null) jpeg.onPictureTaken(picture, null);
  }

  /** The scene the lens sees now, as a JPEG of the given size; each call a slightly different one. */
  public static byte[] frame(int width, int height) {
    Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    new Canvas(frame).drawColor(Color.rgb(90 + (frames * 37) % 120, 130, 80));
    frames++;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
    return out.toByteArray();
  }
}
