/*
 * Builds the list of online teachers from a socket event and hands it to onOnlineTeachers, one
 * TeacherInfo per entry of the "teachers" array, in array order.
 */
package app.live.socket;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.TeacherInfo;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;
import com.bokecc.socket.emitter.Emitter;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineTeachersListener implements Emitter.Listener {

    public final DWLiveListener listener;

    public OnlineTeachersListener(SocketRoomHandler handler, DWLiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        try {
            if (args[0] == null) {
                // A null payload is reported as a null list, which differs from the empty list
                // sent when the JSON has no "teachers" key.
                listener.onOnlineTeachers(null);
            } else {
                String result = args[0].toString();
                JSONObject message = new JSONObject(result);
                List<TeacherInfo> teachers = new LinkedList<>();
                if (message.has("teachers")) {
                    JSONArray array = message.getJSONArray("teachers");
                    for (int index = 0; index < array.length(); index++) {
                        TeacherInfo info = new TeacherInfo();
                        JSONObject jsonObject = array.getJSONObject(index);
                        // id and name are required, so one entry without them aborts the whole
                        // event with no callback; role uses optString and may be missing.
                        info.setId(jsonObject.getString("id"));
                        info.setName(jsonObject.getString("name"));
                        info.setRole(jsonObject.optString("role"));
                        teachers.add(info);
                    }
                }
                listener.onOnlineTeachers(teachers);
            }
        } catch (Exception e) {
            Log.e("SocketRoomHandler", e.getMessage());
        }
    }
}
