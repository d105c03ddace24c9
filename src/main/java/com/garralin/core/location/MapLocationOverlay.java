/*
 * Draws the user's position on a map view: a translucent accuracy circle and an arrow marker in
 * one vector layer, plus a sector marker in a second layer that starts hidden. Position updates
 * arrive through either onRefreshAccuracy overload and are throttled to one per second. The
 * matching drawLocation then replaces the circle and moves, or first creates, both markers.
 * Heading updates arrive through onRefreshAzimuth or the throttled onRefreshSensor and only rotate
 * markers that a position draw has already created.
 */
package com.garralin.core.location;

import android.content.Context;
import android.hardware.SensorEvent;
import android.location.Location;

import com.garralin.core.R;
import com.garralin.core.bean.GeoPoint;
import com.garralin.core.bean.GeoPointEx;
import com.garralin.core.util.BitmapUtils;
import com.garralin.core.util.MapUtil;
import com.garralin.core.util.PhoneUtil;
import com.garralin.core.util.Spatialcalculate;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.MapPosVector;
import com.garralin.mobile.datasources.LocalSpatialIndexType;
import com.garralin.mobile.datasources.LocalVectorDataSource;
import com.garralin.mobile.graphics.Color;
import com.garralin.mobile.layers.VectorElementEventListener;
import com.garralin.mobile.layers.VectorLayer;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.styles.LineStyleBuilder;
import com.garralin.mobile.styles.MarkerStyleBuilder;
import com.garralin.mobile.styles.PolygonStyleBuilder;
import com.garralin.mobile.ui.MapView;
import com.garralin.mobile.ui.VectorElementClickInfo;
import com.garralin.mobile.vectorelements.Marker;
import com.garralin.mobile.vectorelements.Polygon;

/********************************
 * 类的功能描述：地图定位点、扇形
 *******************************/
public class MapLocationOverlay {
  private Projection mProj;
  private Context mContext;
  private MapView mapView;

  /**
   * Both start at zero, so the first call through each throttle always passes. mPrevLocationTime
   * is shared by the two onRefreshAccuracy overloads, so a call to one suppresses the other.
   */
  private long mPrevLocationTime;
  private long mPrevSensorTime;
  private static final int REFRESH_LOCATION_TIME = 1000;//系统定位刷新频率
  private static final int REFRESH_ORIENTATION_TIME = 100;//罗盘角度刷新频率

  private LocalVectorDataSource dataSource;//存放当前位置的图形
  private VectorLayer locationLayer;

  private LocalVectorDataSource sectorDataSource;//扇形
  private VectorLayer sectorLayer;

  /**
   * Created on the first draw and only moved afterwards; until then, heading updates have nothing
   * to rotate.
   */
  private Marker mMarkerLocation;//系统定位位置图形
  /**
   * Rebuilt on every draw because its vertices depend on the current fix and accuracy.
   */
  private Polygon m_polygonLocation;
  private Marker mMarkerSector = null;//扇形
  private MarkerStyleBuilder mSectorBuilder = null;


  public MapLocationOverlay(Context mContext, MapView mapView) {
    this.mContext = mContext;
    this.mapView = mapView;
    mProj = mapView.getOptions().getBaseProjection();
    dataSource = new LocalVectorDataSource(mProj, LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE);
    locationLayer = new VectorLayer(dataSource);
    // The location layer gets an explicit priority, while the sector layer keeps its default.
    locationLayer.setPriority(100);
    mapView.getLayers().add(locationLayer);
    // Clicks on these elements get no handling; the listener only returns false.
    locationLayer.setVectorElementEventListener(new VectorElementEventListener() {
      @Override
      public boolean onVectorElementClicked(VectorElementClickInfo vectorElementClickInfo) {
        return false;
      }
    });

    sectorDataSource = new LocalVectorDataSource(mProj, LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE);
    sectorLayer = new VectorLayer(sectorDataSource);
    mapView.getLayers().add(sectorLayer);
    sectorLayer.setVisible(false);
    sectorLayer.setVectorElementEventListener(new VectorElementEventListener() {
      @Override
      public boolean onVectorElementClicked(VectorElementClickInfo vectorElementClickInfo) {
        return false;
      }
    });

    // Built once and reused whenever the sector marker is created; its bitmap scales with screen
    // density at size 80.
    mSectorBuilder = new MarkerStyleBuilder();
    mSectorBuilder.setBitmap(BitmapUtils.resIdToGwBitmap(mContext, R.drawable.icon_sector_red));
    mSectorBuilder.setScaleWithDPI(true);
    mSectorBuilder.setSize(80);
  }

  /**
   * 刷新定位精度
   *
   * @param location
   */
  public void onRefreshAccuracy(Location location) {
    // The timestamp is taken before drawLocation checks for null, so a null location still blocks
    // the next second. Calls are dropped, not queued: after a draw at T, a call at T+600 or
    // exactly T+1000 is ignored, and one at T+1001 draws.
    long current = System.currentTimeMillis();
    if ((current - mPrevLocationTime) > REFRESH_LOCATION_TIME) {
      mPrevLocationTime = current;
      drawLocation(location);
    }
  }

  /**
   * 刷新定位精度
   *
   * @param accuracy
   */
  public void onRefreshAccuracy(double lon, double lat, float accuracy) {
    long current = System.currentTimeMillis();
    if ((current - mPrevLocationTime) > REFRESH_LOCATION_TIME) {
      mPrevLocationTime = current;
      drawLocation(lon, lat, accuracy);
    }
  }

  /**
   * 刷新扇面图标方向
   * @param azimuth
   */
  public void onRefreshAzimuth(float azimuth){
    // Rotates by the negated azimuth with no throttle; before the first position draw both markers
    // are null and nothing turns.
    if (null != mMarkerSector) {
      mMarkerSector.setRotation(-azimuth);
    }
    if (null != mMarkerLocation) {
      mMarkerLocation.setRotation(-azimuth);//指示箭头
    }
  }

  /**
   * 刷新传感器方向
   */
  public void onRefreshSensor(SensorEvent event) {
    long current = System.currentTimeMillis();
    // Updates within 100 ms of the last accepted one are dropped, and events do nothing until the
    // location marker exists.
    if ((current - mPrevSensorTime) > REFRESH_ORIENTATION_TIME) {
      mPrevSensorTime = current;
      if (null != mMarkerLocation) {
        if (null != event) {
          float orientation = event.values[0];
          // Both branches yield 360 minus the reading: 90 becomes 270, and 200 becomes 200 - 40 =
          // 160. Readings of exactly 0 or 180, or outside 0 to 360, pass through unchanged.
          if (orientation < 180 && orientation > 0) {
            orientation = 360 - orientation;
          } else if (orientation < 360 && orientation > 180) {
            orientation = orientation - ((orientation - 180) * 2);
          }
          PhoneUtil.isScreenOrientationPortrait(mContext);

          mMarkerLocation.setRotation(orientation);//指示箭头
          if (null != mMarkerSector) {
            mMarkerSector.setRotation(orientation);//扇形
          }
        }
      }
    }
  }

  /**
   * 显示定位点
   *
   * @param isShow
   */
  public void showLocationOverlay(boolean isShow) {
    locationLayer.setVisible(isShow);
  }

  /**
   * 显示扇形面
   *
   * @param isShow
   */
  public void showSectorOverlay(boolean isShow) {
    sectorLayer.setVisible(isShow);
  }

  /**
   * 移除图层
   */
  public void removeOverlay() {
    // Only the layers are detached; the markers and polygon stay in their data sources and fields.
    if (null != mapView) {
      mapView.getLayers().remove(locationLayer);
      mapView.getLayers().remove(sectorLayer);
    }
  }

  /**
   * 画当前位置
   *
   * @param location
   */
  private void drawLocation(Location location) {
    if (null != location) {
      GeoPoint geopoint = GeoPointEx.Double2GeoPoint(location.getLongitude(), location.getLatitude());
      float accuracy = location.getAccuracy();  //米

      MapPosVector positions = new MapPosVector();
      MapPos mapPos = MapUtil.getPosOnMapFrom84(mProj, MapUtil.GeoPointToMapPos84(geopoint));

      // Traces the circle with vertices every π/60 rad (3°), from 3° up to at most 2π, roughly 120
      // points. The radius from Spatialcalculate.mToDegree(accuracy) is added to the projected
      // centre coordinates.
      double delta = Math.PI / 60;
      double arc = Spatialcalculate.mToDegree(accuracy);
      for (double i = delta; i <= 2 * Math.PI; i += delta) {
        positions.add(new MapPos(mapPos.getX() + arc * Math.cos(i), mapPos.getY() + arc * Math.sin(i)));
      }

      PolygonStyleBuilder polygonStyleBuilder = new PolygonStyleBuilder();
      LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
      lineStyleBuilder.setWidth(0.5f);
      // The fill colour set below differs from this outline only in its leading byte, 0x77 instead
      // of 0xff.
      lineStyleBuilder.setColor(new Color(0xff5cacee));
      polygonStyleBuilder.setLineStyle(lineStyleBuilder.buildStyle());
      polygonStyleBuilder.setColor(new Color(0x775cacee));

      if (null == this.m_polygonLocation) {
        this.m_polygonLocation = new Polygon(positions, polygonStyleBuilder.buildStyle());
        dataSource.add(m_polygonLocation);
      } else {
        // The old polygon is removed before the new one is added, so only one accuracy circle sits
        // in the data source.
        dataSource.remove(this.m_polygonLocation);
        this.m_polygonLocation = new Polygon(positions, polygonStyleBuilder.buildStyle());
        dataSource.add(this.m_polygonLocation);
      }

      // The marker centre is projected directly from raw longitude and latitude, not through the
      // GeoPoint conversion used for the circle.
      MapPos mapPosition = MapUtil.getPosOnMapFrom84(mProj, new MapPos(location.getLongitude(), location.getLatitude()));
      if (null != mMarkerLocation) {
        mMarkerLocation.setPos(mapPosition);
      } else {
        MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
        markerStyleBuilder.setBitmap(MapUtil.resIdToGwBitmap(mContext, R.mipmap.locate_onmap));
        markerStyleBuilder.setAnchorPointY(-0.5f);
        markerStyleBuilder.setSize(16);
        this.mMarkerLocation = new Marker(mapPosition, markerStyleBuilder.buildStyle());
        dataSource.add(mMarkerLocation);
      }

      if (mMarkerSector != null) {
        mMarkerSector.setPos(mapPosition);
      } else {
        // This marker lives in the sector layer, which starts hidden, so it shows only after
        // showSectorOverlay(true).
        mMarkerSector = new Marker(mapPosition, mSectorBuilder.buildStyle());
        sectorDataSource.add(mMarkerSector);
      }

    }
  }

  /**
   * 画当前位置
   *
   * @param accuracy 米
   */
  private void drawLocation(double lon, double lat, float accuracy) {
    // Draws the same shapes as the Location overload, taking longitude before latitude and with no
    // null check.
    GeoPoint geopoint = GeoPointEx.Double2GeoPoint(lon, lat);

    MapPosVector positions = new MapPosVector();
    MapPos mapPos = MapUtil.getPosOnMapFrom84(mProj, MapUtil.GeoPointToMapPos84(geopoint));

    double delta = Math.PI / 60;
    double arc = Spatialcalculate.mToDegree(accuracy);
    for (double i = delta; i <= 2 * Math.PI; i += delta) {
      positions.add(new MapPos(mapPos.getX() + arc * Math.cos(i), mapPos.getY() + arc * Math.sin(i)));
    }

    PolygonStyleBuilder polygonStyleBuilder = new PolygonStyleBuilder();
    LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
    lineStyleBuilder.setWidth(0.5f);
    lineStyleBuilder.setColor(new Color(0xff5cacee));
    polygonStyleBuilder.setLineStyle(lineStyleBuilder.buildStyle());
    polygonStyleBuilder.setColor(new Color(0x775cacee));

    if (null == this.m_polygonLocation) {
      this.m_polygonLocation = new Polygon(positions, polygonStyleBuilder.buildStyle());
      dataSource.add(m_polygonLocation);
    } else {
      dataSource.remove(this.m_polygonLocation);
      this.m_polygonLocation = new Polygon(positions, polygonStyleBuilder.buildStyle());
      dataSource.add(this.m_polygonLocation);
    }

    MapPos mapPosition = MapUtil.getPosOnMapFrom84(mProj, new MapPos(lon, lat));
    if (null != mMarkerLocation) {
      mMarkerLocation.setPos(mapPosition);
    } else {
      MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
      markerStyleBuilder.setBitmap(MapUtil.resIdToGwBitmap(mContext, R.mipmap.locate_onmap));
      markerStyleBuilder.setAnchorPointY(-0.5f);
      markerStyleBuilder.setSize(16);
      this.mMarkerLocation = new Marker(mapPosition, markerStyleBuilder.buildStyle());
      dataSource.add(mMarkerLocation);
    }

    if (mMarkerSector != null) {
      mMarkerSector.setPos(mapPosition);
    } else {
      mMarkerSector = new Marker(mapPosition, mSectorBuilder.buildStyle());
      sectorDataSource.add(mMarkerSector);
    }
  }
}
