package garralin.tdtlibrary.location;

/**
 * 我的位置图层. Only named as a field type by its callers; the app draws its location with
 * com.garralin.core.location.MapLocationOverlay.
 */
public class MyLocationOverlay {
}
