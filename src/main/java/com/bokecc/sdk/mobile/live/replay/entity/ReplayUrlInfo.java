/*
 * Collects the replay addresses from one JSON object into two ordered lists, plain and secure,
 * each holding at most two entries.
 */
package com.bokecc.sdk.mobile.live.replay.entity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 回放URL信息
 */

public class ReplayUrlInfo {
    /**
     * 口令
     */
    public String pcmToken = "";
    /**
     * 非加密回放地址列表
     */
    public ArrayList<String> noSecureUrls = new ArrayList<>();
    /**
     * 加密回放地址列表
     */
    public ArrayList<String> secureUrls = new ArrayList<>();

    public ReplayUrlInfo(JSONObject jsonObject) {
        if(jsonObject.has("playurl")) {
            noSecureUrls.add(jsonObject.optString("playurl"));
        }
        if(jsonObject.has("backupUrl")) {
            noSecureUrls.add(jsonObject.optString("backupUrl"));
        }

        if(jsonObject.has("secureplayurl")) {
            secureUrls.add(jsonObject.optString("secureplayurl"));
        }
        if(jsonObject.has("secureBackupPlayUrl")) {
            secureUrls.add(jsonObject.optString("secureBackupPlayUrl"));
        }
    }

    public String getPcmToken() {
        return pcmToken;
    }

    public void setPcmToken(String pcmToken) {
        this.pcmToken = pcmToken;
    }
}
