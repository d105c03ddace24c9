// Stand-in for the native map engine's EPSG4326 projection: map coordinates are WGS84 longitude /
// latitude degrees, so the conversions are identities.
package com.garralin.mobile.projections;

import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.shadows.Handles;

public class EPSG4326 extends Projection {
  public EPSG4326(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  public EPSG4326() {
    this(Handles.id(), false);
  }

  public MapPos fromWgs84(MapPos wgs84) {
    return new MapPos(wgs84.getX(), wgs84.getY(), wgs84.getZ());
  }

  public MapPos toWgs84(MapPos pos) {
    return new MapPos(pos.getX(), pos.getY(), pos.getZ());
  }

  public String getName() {
    return "EPSG:4326";
  }
}
