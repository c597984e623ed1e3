/*
 * Socket listener for the stop-punch event that mirrors StartPunchListener and differs only in the
 * STOP_PUNCH type. The built action goes to onSuccess of the object DWLive.r returns, and nothing
 * runs while that is null.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.pojo.PunchAction;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a stop-punch event into a STOP_PUNCH action; each field is set only when its key is
 * present.
 */
public class StopPunchListener implements Emitter.Listener {
    public final DWLive live;

    public StopPunchListener(DWLive live) {
        this.live = live;
    }

    @Override
    public void call(Object... args) {
        if (DWLive.r(live) != null) {
            try {
                // A payload that is not a JSON object throws JSONException here, so no action is
                // delivered and only the stack trace is printed.
                JSONObject json = new JSONObject(args[0].toString());
                ELog.e(DWLive.a(), "on receive stop punch action:" + args[0].toString());
                PunchAction punchAction = new PunchAction();
                if (json.has("punchId")) {
                    punchAction.setId(json.getString("punchId"));
                }
                if (json.has("expireTime"))
                    punchAction.setExpireTime(json.getString("expireTime"));
                if (json.has("remainDuration")) {
                    // remainDuration must parse as an int, for example 45 or "45"; anything else
                    // aborts the action through the JSONException branch.
                    punchAction.setRemainDuration(json.getInt("remainDuration"));
                }
                punchAction.setType(PunchAction.Action.STOP_PUNCH);
                DWLive.r(live).onSuccess(punchAction);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                ELog.e(DWLive.a(), "房间号 = "
                        + DWLive.getInstance().getRoomInfo().getId()
                        + "用户id = " + DWLive.p(DWLive.getInstance()) + "服务器返回的数据 = " + args[0].toString() + "\n" + e.toString());
            }
        }
    }
}
