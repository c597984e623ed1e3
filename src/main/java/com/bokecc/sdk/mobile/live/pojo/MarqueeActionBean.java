/*
 * Parses one marquee animation state, position and transparency, from a JSON object into three
 * plain doubles that callers may also change through the setters.
 */
package com.bokecc.sdk.mobile.live.pojo;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MarqueeActionBean implements Serializable {
    /**
     * 跑马灯的x坐标
     */
    public double xpos;
    /**
     * 跑马灯的y坐标
     */
    public double ypos;
    /**
     * 跑马灯的透明度
     */
    public double alpha;

    /**
     * Each missing key falls back to 0.0, so an absent xpos reads the same as an explicit 0. A
     * present key whose value is not numeric throws JSONException. Integers and numeric strings
     * are converted, so an xpos of 5 is stored as 5.0 and "0.5" as 0.5.
     */
    public MarqueeActionBean(JSONObject jsonObject) throws JSONException {
        if(jsonObject.has("xpos")) {
            xpos = jsonObject.getDouble("xpos");
        }else {
            xpos = 0D;
        }
        if(jsonObject.has("ypos")) {
            ypos = jsonObject.getDouble("ypos");
        }else {
            ypos = 0D;
        }
        if(jsonObject.has("alpha")) {
            alpha = jsonObject.getDouble("alpha");
        }else {
            alpha = 0D;
        }
    }

    public double getAlpha() {
        return alpha;
    }

    public double getXpos() {
        return xpos;
    }

    public double getYpos() {
        return ypos;
    }

    public void setAlpha(double alpha) {
        this.alpha = alpha;
    }

    public void setXpos(double xpos) {
        this.xpos = xpos;
    }

    public void setYpos(double ypos) {
        this.ypos = ypos;
    }

    @Override
    public String toString() {
        return "MarqueeActionBean{" +
                "xpos=" + xpos +
                ", ypos=" + ypos +
                ", alpha=" + alpha +
                '}';
    }
}
