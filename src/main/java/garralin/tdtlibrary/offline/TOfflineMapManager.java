package garralin.tdtlibrary.offline;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Finds the offline Tianditu map packages kept in one folder. Nothing is downloaded here, so the
 * download listener of the constructor is not used.
 */
public class TOfflineMapManager {
    private String mapPath;

    public TOfflineMapManager(Context context, Object listener) {
    }

    public void setMapPath(String mapPath) {
        this.mapPath = mapPath;
    }

    /**
     * Every file in the map folder except the .xml descriptions, sorted by name; empty when the
     * folder is missing or unreadable.
     */
    public ArrayList<TOfflineMapInfo> searchLocalMaps() {
        ArrayList<TOfflineMapInfo> maps = new ArrayList<>();
        if (mapPath == null) {
            return maps;
        }
        File[] files = new File(mapPath).listFiles();
        if (files == null) {
            return maps;
        }
        Arrays.sort(files);
        String dir = mapPath.endsWith(File.separator) ? mapPath : mapPath + File.separator;
        for (File file : files) {
            if (file.isFile() && !file.getName().toLowerCase().endsWith(".xml")) {
                maps.add(new TOfflineMapInfo(dir, file.getName()));
            }
        }
        return maps;
    }
}
