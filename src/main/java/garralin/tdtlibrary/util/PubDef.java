/*
 * Converts between this package's types and the mapping library's. A drawable resource becomes a
 * library Bitmap, and GeoPoint millionth-degree integers map to MapPos degrees, with x as
 * longitude and y as latitude.
 */
package garralin.tdtlibrary.util;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.garralin.mobile.core.BinaryData;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class PubDef {
    /**
     * 转化
     */
    public static Bitmap resIdToGwBitmap(Context context, int id) {
        // id must name a decodable image. It is re-encoded as PNG, which is lossless, so quality
        // 100 has no effect.
        android.graphics.Bitmap rawBitmap = BitmapFactory.decodeResource(context.getResources(), id);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        rawBitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, stream);
        return Bitmap.createFromCompressed(new BinaryData(stream.toByteArray()));
    }

    public static MapPos GeoPointToMapPos(GeoPoint geoPoint) {
        double mapPosx = geoPoint.getLongitudeE6() * 1.0 / 1E6;
        double mapPosy = geoPoint.getLatitudeE6() * 1.0 / 1E6;

        return new MapPos(mapPosx, mapPosy);
    }

    public static GeoPoint MapPosToGeoPoint(MapPos mapPos) {
        // The cast truncates toward zero, so x 116.3974289 becomes 116397428.
        int iLatitudeE6 = (int) (mapPos.getY() * 1E6);
        int iLongitudeE6 = (int) (mapPos.getX() * 1E6);
        return new GeoPoint(iLatitudeE6, iLongitudeE6);
    }
}
