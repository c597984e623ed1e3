// Stand-in for the BokeCC live SDK's replay draw handler (a streaming service, not rebuilt): the time range, retry
// counts and callback its draw requests read; the drawings it is handed are kept in order of time.
package com.bokecc.sdk.mobile.live.replay.data;

import com.bokecc.sdk.mobile.live.replay.pojo.ReplayDrawData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import replay.core.request.DrawDataResponseHandler;
import replay.core.request.ReplayBaseHandler;

public class ReplayDrawHandler extends ReplayBaseHandler {
    private final String url;
    private long startTime;
    private long endTime;
    private long videoDuration;
    private int retryTime;
    private final Map<String, Integer> retryCounts = new HashMap<>();
    private final ReplayBaseHandler.RequestCallback drawCallback = new DrawDataResponseHandler(this);
    public final List<ReplayDrawData> draws = new ArrayList<>();

    public ReplayDrawHandler(String url, long startTime, long endTime, long videoDuration) {
        this.url = url;
        this.startTime = startTime;
        this.endTime = endTime;
        this.videoDuration = videoDuration;
    }

    public static void requestDrawData(ReplayDrawHandler handler, long start, long end) {
        Map<String, String> params = new HashMap<>();
        params.put("starttime", String.valueOf(start));
        params.put("endtime", String.valueOf(end));
        handler.requestWithParams(handler.drawCallback, handler.url, params);
    }

    public static void parseDrawData(ReplayDrawHandler handler, JSONArray draw) throws org.json.JSONException {
        for (int i = 0; i < draw.length(); i++) {
            JSONObject item = draw.getJSONObject(i);
            handler.draws.add(new ReplayDrawData(item.optInt("time"), item.optString("data")));
        }
        handler.draws.sort((a, b) -> Integer.compare(a.getTime(), b.getTime()));
    }

    public static long getStartTime(ReplayDrawHandler handler) {
        return handler.startTime;
    }

    public static long getEndTime(ReplayDrawHandler handler) {
        return handler.endTime;
    }

    public static long getVideoDuration(ReplayDrawHandler handler) {
        return handler.videoDuration;
    }

    public static int getRetryTime(ReplayDrawHandler handler) {
        return handler.retryTime;
    }

    public static Map getRetryCounts(ReplayDrawHandler handler) {
        return handler.retryCounts;
    }

    public static ReplayBaseHandler.RequestCallback getDrawCallback(ReplayDrawHandler handler) {
        return handler.drawCallback;
    }
}
