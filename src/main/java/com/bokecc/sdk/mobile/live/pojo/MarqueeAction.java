/*
 * Holds one marquee animation step parsed from JSON: how long one loop lasts, and the start and
 * end states, each parsed into a MarqueeActionBean.
 */
package com.bokecc.sdk.mobile.live.pojo;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MarqueeAction implements Serializable {
    /**
     * 循环一次的动画时长
     */
    public int duration;
    /**
     * 开始动画属性
     */
    public MarqueeActionBean start;
    /**
     * 结束动画属性
     */
    public MarqueeActionBean end;

    /**
     * Absent keys give duration 0 and a null start or end, so readers must null-check both beans.
     * A key that is present with the wrong type, such as a string for start, throws JSONException
     * instead. getInt truncates a fractional number, so 1500.9 becomes 1500.
     */
    public MarqueeAction(JSONObject jsonObject) throws JSONException {
        if(jsonObject.has("duration")) {
            duration = jsonObject.getInt("duration");
        }else {
            duration = 0;
        }
        if(jsonObject.has("start")) {
            start = new MarqueeActionBean(jsonObject.getJSONObject("start"));
        }else {
            start = null;
        }
        if(jsonObject.has("end")) {
            end = new MarqueeActionBean(jsonObject.getJSONObject("end"));
        }else {
            end = null;
        }
    }

    public int getDuration() {
        return duration;
    }

    public MarqueeActionBean getEnd() {
        return end;
    }

    public MarqueeActionBean getStart() {
        return start;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEnd(MarqueeActionBean end) {
        this.end = end;
    }

    public void setStart(MarqueeActionBean start) {
        this.start = start;
    }

    /**
     * Prints null for a missing start or end.
     */
    @Override
    public String toString() {
        return "MarqueeAction{" +
                "duration=" + duration +
                ", start=" + start +
                ", end=" + end +
                '}';
    }
}
