/*
 * Stand-in for the app's location lookups behind drawing a parcel's boundary, which can't be had:
 * the task work area a point lies in (myDailyTask/getXzqmcByPont), the county
 * (cloudQuery/getXzqByPont) and the village code (myDailyTask/getVillageCode) at a point, found
 * as the nearest work area or seeded region centre.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

final class PlotRoutes {
    /** A point further than this (in degrees) from every centre lies in none of them. */
    private static final double REACH = 0.5;

    private final Store store;
    private final TaskStore tasks;

    PlotRoutes(Store store, TaskStore tasks) {
        this.store = store;
        this.tasks = tasks;
    }

    void register(Map<String, BackendServer.Handler> routes) {
        routes.put("GET /myDailyTask/getXzqmcByPont.action", this::workArea);
        routes.put("GET /cloudQuery/getXzqByPont.action", r -> region(r, 3));
        routes.put("GET /myDailyTask/getVillageCode.action", this::villageCode);
    }

    private static double param(BackendServer.Request request, String name) {
        try {
            return Double.parseDouble(request.param(name));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** These lookups answer status "OK" (upper case), as the plot screen checks it. */
    private static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "OK");
        return reply;
    }

    private static JsonObject found(String code, String name) {
        JsonObject data = new JsonObject();
        data.addProperty("xzqdm", code);
        data.addProperty("xzqmc", name);
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** taskId, lon, lat -> data {xzqdm, xzqmc}: the task's work area at the point. */
    private JsonObject workArea(BackendServer.Request request) {
        TaskStore.Task task = tasks.task(request.param("taskId"));
        if (task == null) return Routes.error("任务不存在");
        double lon = param(request, "lon"), lat = param(request, "lat");
        TaskStore.Area best = null;
        for (TaskStore.Area a : task.areas) {
            if (best == null || Math.hypot(a.x - lon, a.y - lat) < Math.hypot(best.x - lon, best.y - lat)) best = a;
        }
        if (best == null || !(Math.hypot(best.x - lon, best.y - lat) <= REACH)) return Routes.error("该位置不在您的作业区内");
        return found(best.code, best.name);
    }

    private Store.Region nearest(int level, double lon, double lat) {
        Store.Region best = null;
        for (Store.Region r : store.regions()) {
            if (r.level != level) continue;
            if (best == null || Math.hypot(r.centerX - lon, r.centerY - lat) < Math.hypot(best.centerX - lon, best.centerY - lat)) best = r;
        }
        return best == null || !(Math.hypot(best.centerX - lon, best.centerY - lat) <= REACH) ? null : best;
    }

    /** lon, lat -> data {xzqdm, xzqmc}: the region of the level at the point. */
    private JsonObject region(BackendServer.Request request, int level) {
        Store.Region r = nearest(level, param(request, "lon"), param(request, "lat"));
        return r == null ? Routes.error("未查询到所在区域") : found(r.code, r.name);
    }

    /** lon, lat -> data: the code of the village at the point (null when none is near). */
    private JsonObject villageCode(BackendServer.Request request) {
        Store.Region r = nearest(5, param(request, "lon"), param(request, "lat"));
        JsonObject reply = ok();
        reply.addProperty("data", r == null ? null : r.code);
        return reply;
    }
}
