package garralin.tdtlibrary.offline;

/**
 * One offline map package found on storage: its folder (ending with a separator) and file name.
 */
public class TOfflineMapInfo {
    private final String mapPath;
    private final String mapName;

    public TOfflineMapInfo(String mapPath, String mapName) {
        this.mapPath = mapPath;
        this.mapName = mapName;
    }

    public String getMapPath() {
        return mapPath;
    }

    public String getMapName() {
        return mapName;
    }
}
