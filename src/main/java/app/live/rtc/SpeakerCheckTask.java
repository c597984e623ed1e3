/*
 * Runnable, queued by SpeakerListListener, that parses args[0] as a JSON array of speaker objects
 * and walks it in order. Each object is passed to RtcClient.a with the listener's client. For
 * entries where RtcClient.b differs from RtcClient.a(client).getId(), a main speaker seen while
 * the connect type is audiovideo or audio and RtcClient.w is publisher or host triggers
 * RtcClient.x and ends the scan.
 */
package app.live.rtc;

import android.util.Log;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeakerCheckTask implements Runnable {
    public final SpeakerListListener listener;
    public final Object[] args;

    public SpeakerCheckTask(SpeakerListListener listener, Object[] args) {
        this.listener = listener;
        this.args = args;
    }

    @Override
    public void run() {
        try {
            JSONArray array = new JSONArray(args[0].toString());
            for (int i = 0; i < array.length(); i++) {
                JSONObject speakerObject = array.getJSONObject(i);
                // getBoolean throws if isMainSpeaker is absent, which ends the whole scan through
                // the catch below.
                boolean isMainSpeaker = speakerObject.getBoolean("isMainSpeaker");
                RtcClient.a(listener.client, speakerObject);
                if (!RtcClient.b(listener.client).equals(
                        RtcClient.a(listener.client).getId())) {
                    if ("audiovideo".equals(RtcClient.A(listener.client).getType())
                            && (RtcClient.w(listener.client).equals("publisher")
                            || RtcClient.w(listener.client).equals("host"))) {
                        if (isMainSpeaker) {
                            RtcClient.x(listener.client);
                            // Returning here stops at the first matching main speaker, so
                            // RtcClient.x runs at most once per run.
                            return;
                        }
                    }
                    if ("audio".equals(RtcClient.A(listener.client).getType())
                            && (RtcClient.w(listener.client).equals("publisher")
                            || RtcClient.w(listener.client).equals("host"))) {
                        if (isMainSpeaker) {
                            RtcClient.x(listener.client);
                            return;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            Log.e("rtcclient", e.getLocalizedMessage());
        }
    }
}
