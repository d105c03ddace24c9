// Stand-in for the native map engine behind BaseMapView: keeps options, layers, camera (focus,
// zoom, rotation, tilt), view size and the event listener; converts screen <-> map positions with
// a flat (untilted) camera; turns a tap into vector-element hit tests and onMapClicked. It draws
// nothing. Camera events are posted to the main looper, as the engine reports them after a frame.
package com.garralin.mobile.shadows;

import android.os.Handler;
import android.os.Looper;

import com.garralin.mobile.components.Options;
import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.MapPosVector;
import com.garralin.mobile.datasources.LocalVectorDataSource;
import com.garralin.mobile.datasources.VectorDataSource;
import com.garralin.mobile.geometry.PolygonGeometry;
import com.garralin.mobile.layers.Layer;
import com.garralin.mobile.layers.VectorElementEventListener;
import com.garralin.mobile.layers.VectorLayer;
import com.garralin.mobile.projections.EPSG4326;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.ui.ClickType;
import com.garralin.mobile.ui.MapClickInfo;
import com.garralin.mobile.ui.MapEventListener;
import com.garralin.mobile.ui.VectorElementClickInfo;
import com.garralin.mobile.vectorelements.Billboard;
import com.garralin.mobile.vectorelements.Line;
import com.garralin.mobile.vectorelements.Marker;
import com.garralin.mobile.vectorelements.Point;
import com.garralin.mobile.vectorelements.Polygon;
import com.garralin.mobile.vectorelements.VectorElement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapEngine {
  /** Input actions of BaseMapView.onInputEvent. */
  public static final int ACTION_POINTER_1_DOWN = 0;
  public static final int ACTION_MOVE = 1;
  public static final int ACTION_CANCEL = 2;
  public static final int ACTION_POINTER_1_UP = 3;
  /** Finger travel (pixels) below which a down/up pair is a tap. */
  static final float TAP_SLOP = 16;
  /** Extra pick radius (pixels) around points, markers, texts and lines. */
  static final float PICK_RADIUS = 12;

  public final Options options = new Options();
  public final List<Layer> layers = new CopyOnWriteArrayList<>();
  public final long layersPtr = Handles.put(layers);
  public final long optionsPtr = Options.getCPtr(options);
  public MapEventListener listener;

  private double focusX;
  private double focusY;
  private float zoom;
  private float rotation;
  private float tilt = 90;
  private int width;
  private int height;

  private float downX;
  private float downY;
  private float lastX;
  private float lastY;
  private boolean dragging;
  private boolean down;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private boolean eventPending;
  private boolean moved;
  private float reportedZoom;

  public void setSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public MapPos getFocusPos() {
    return new MapPos(focusX, focusY);
  }

  public float getZoom() {
    return zoom;
  }

  public float getRotation() {
    return rotation;
  }

  public float getTilt() {
    return tilt;
  }

  public void setFocusPos(MapPos pos) {
    focusX = pos.getX();
    focusY = pos.getY();
    cameraChanged(true);
  }

  public void setZoom(float z) {
    zoom = Math.max(0, Math.min(24, z));
    cameraChanged(false);
  }

  /** Zooms keeping the target position at the same place on the screen. */
  public void setZoom(float z, MapPos target) {
    MapPos before = mapToScreen(target);
    setZoom(z);
    MapPos after = screenToMap(before.getX(), before.getY());
    focusX += target.getX() - after.getX();
    focusY += target.getY() - after.getY();
    cameraChanged(true);
  }

  public void setRotation(float r) {
    rotation = r % 360;
    cameraChanged(true);
  }

  public void setTilt(float t) {
    tilt = Math.max(30, Math.min(90, t));
    cameraChanged(true);
  }

  /** Map units per screen pixel at the current zoom (256-pixel tiles over the projection's width). */
  double unitsPerPixel() {
    Projection proj = options.getBaseProjection();
    MapBounds b = proj.getBounds();
    return (b.getMax().getX() - b.getMin().getX()) / (256 * Math.pow(2, zoom));
  }

  /** Map offset of a screen offset from the view centre (y grows downwards on screen). */
  private double[] screenDelta(double dx, double dy) {
    double s = unitsPerPixel();
    double a = Math.toRadians(rotation);
    double mx = dx * s;
    double my = -dy * s;
    return new double[] {mx * Math.cos(a) - my * Math.sin(a), mx * Math.sin(a) + my * Math.cos(a)};
  }

  public MapPos screenToMap(double x, double y) {
    double[] d = screenDelta(x - width / 2.0, y - height / 2.0);
    return new MapPos(focusX + d[0], focusY + d[1]);
  }

  /** Screen position (x, y in the MapPos) of a map position. */
  public MapPos mapToScreen(MapPos pos) {
    double s = unitsPerPixel();
    double a = Math.toRadians(-rotation);
    double mx = pos.getX() - focusX;
    double my = pos.getY() - focusY;
    double rx = mx * Math.cos(a) - my * Math.sin(a);
    double ry = mx * Math.sin(a) + my * Math.cos(a);
    return new MapPos(width / 2.0 + rx / s, height / 2.0 - ry / s);
  }

  /** Centres the bounds in the screen rectangle at the largest zoom that shows them whole. */
  public void moveToFitBounds(MapBounds bounds, float[] rect, boolean integerZoom, boolean resetRotation,
      boolean resetTilt) {
    if (resetRotation) {
      rotation = 0;
    }
    if (resetTilt) {
      tilt = 90;
    }
    double bw = bounds.getMax().getX() - bounds.getMin().getX();
    double bh = bounds.getMax().getY() - bounds.getMin().getY();
    float rw = rect[2] - rect[0];
    float rh = rect[3] - rect[1];
    if (bw > 0 || bh > 0) {
      zoom = 0;
      double s0 = unitsPerPixel();
      double zx = bw > 0 && rw > 0 ? Math.log(rw * s0 / bw) / Math.log(2) : 24;
      double zy = bh > 0 && rh > 0 ? Math.log(rh * s0 / bh) / Math.log(2) : 24;
      double z = Math.max(0, Math.min(24, Math.min(zx, zy)));
      zoom = (float) (integerZoom ? Math.floor(z) : z);
    }
    MapPos c = bounds.getCenter();
    double[] d = screenDelta((rect[0] + rect[2]) / 2.0 - width / 2.0, (rect[1] + rect[3]) / 2.0 - height / 2.0);
    focusX = c.getX() - d[0];
    focusY = c.getY() - d[1];
    cameraChanged(true);
  }

  /** Touch input: a drag pans the map, a down/up pair without travel is a tap. */
  public void onInputEvent(int action, float x, float y) {
    switch (action) {
      case ACTION_POINTER_1_DOWN:
        down = true;
        dragging = false;
        downX = lastX = x;
        downY = lastY = y;
        break;
      case ACTION_MOVE:
        if (!down) {
          break;
        }
        if (!dragging && Math.hypot(x - downX, y - downY) > TAP_SLOP) {
          dragging = true;
        }
        if (dragging) {
          double[] d = screenDelta(x - lastX, y - lastY);
          focusX -= d[0];
          focusY -= d[1];
          lastX = x;
          lastY = y;
          cameraChanged(true);
        }
        break;
      case ACTION_POINTER_1_UP:
        if (down && !dragging) {
          click(x, y);
        }
        down = false;
        break;
      default:
        down = false;
        break;
    }
  }

  /**
   * A tap: layers are tried from the top; the first vector layer whose listener takes an element
   * under the tap consumes it, otherwise the map listener gets onMapClicked.
   */
  public void click(float x, float y) {
    MapPos pos = screenToMap(x, y);
    for (int i = layers.size() - 1; i >= 0; i--) {
      Layer layer = layers.get(i);
      if (!(layer instanceof VectorLayer) || !layer.isVisible()) {
        continue;
      }
      VectorLayer vl = (VectorLayer) layer;
      VectorElementEventListener l = vl.getVectorElementEventListener();
      if (l == null) {
        continue;
      }
      List<VectorElement> hits = hitTest(vl.getDataSource(), x, y, pos);
      if (!hits.isEmpty()
          && l.onVectorElementClicked(new VectorElementClickInfo(ClickType.CLICK_TYPE_SINGLE, pos, hits.get(0), vl, hits.size() > 1))) {
        return;
      }
    }
    if (listener != null) {
      listener.onMapClicked(new MapClickInfo(ClickType.CLICK_TYPE_SINGLE, pos));
    }
  }

  /** The visible elements of a source under the screen point, topmost first. */
  List<VectorElement> hitTest(VectorDataSource source, float x, float y, MapPos mapPos) {
    List<VectorElement> hits = new ArrayList<>();
    if (!(source instanceof LocalVectorDataSource)) {
      return hits;
    }
    VectorSourceState st = VectorSourceState.of(LocalVectorDataSource.getCPtr((LocalVectorDataSource) source));
    Projection base = options.getBaseProjection();
    for (int i = st.elements.size() - 1; i >= 0; i--) {
      VectorElement e = st.elements.get(i);
      if (!e.isVisible()) {
        continue;
      }
      if (e instanceof Polygon) {
        PolygonGeometry g = ((Polygon) e).getGeometry();
        if (g.contains(toSource(st.projection, base, mapPos))) {
          hits.add(e);
        }
      } else if (e instanceof Line) {
        MapPosVector poses = ((Line) e).getPoses();
        float w = ((Line) e).getStyle() == null ? 0 : ((Line) e).getStyle().getWidth();
        for (int k = 0; k + 1 < poses.size(); k++) {
          MapPos a = screenOf(st.projection, base, poses.get(k));
          MapPos b = screenOf(st.projection, base, poses.get(k + 1));
          if (segmentDistance(x, y, a, b) <= w / 2 + PICK_RADIUS) {
            hits.add(e);
            break;
          }
        }
      } else if (e instanceof Billboard) {
        float size = e instanceof Marker && ((Marker) e).getStyle() != null ? ((Marker) e).getStyle().getSize()
            : e instanceof Point && ((Point) e).getStyle() != null ? ((Point) e).getStyle().getSize() : 0;
        MapPos s = screenOf(st.projection, base, ((Billboard) e).getPos());
        if (Math.hypot(s.getX() - x, s.getY() - y) <= size / 2 + PICK_RADIUS) {
          hits.add(e);
        }
      }
    }
    return hits;
  }

  private MapPos screenOf(Projection sourceProj, Projection base, MapPos p) {
    return mapToScreen(sameKind(sourceProj, base) ? p : base.fromWgs84(sourceProj.toWgs84(p)));
  }

  private static MapPos toSource(Projection sourceProj, Projection base, MapPos p) {
    return sameKind(sourceProj, base) ? p : sourceProj.fromWgs84(base.toWgs84(p));
  }

  private static boolean sameKind(Projection a, Projection b) {
    return a == null || b == null || (a instanceof EPSG4326) == (b instanceof EPSG4326);
  }

  private static double segmentDistance(double x, double y, MapPos a, MapPos b) {
    double dx = b.getX() - a.getX();
    double dy = b.getY() - a.getY();
    double len2 = dx * dx + dy * dy;
    double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, ((x - a.getX()) * dx + (y - a.getY()) * dy) / len2));
    return Math.hypot(x - (a.getX() + t * dx), y - (a.getY() + t * dy));
  }

  /** Collects camera changes and reports them once on the main looper. */
  private void cameraChanged(boolean move) {
    moved |= move;
    if (!eventPending) {
      eventPending = true;
      handler.post(this::reportCamera);
    }
  }

  private void reportCamera() {
    eventPending = false;
    boolean wasMoved = moved;
    float oldZoom = reportedZoom;
    moved = false;
    reportedZoom = zoom;
    MapEventListener l = listener;
    if (l == null) {
      return;
    }
    if (wasMoved) {
      l.onMapMoved();
    }
    if (reportedZoom != oldZoom) {
      l.onMapZoomChange(oldZoom, reportedZoom);
    }
    l.onMapStable();
    l.onMapIdle();
  }
}
