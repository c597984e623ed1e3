/*
 * Converts a private chat event into a PrivateChatInfo and passes it to onPrivateChat, dropping
 * events when the template's chat view is "0".
 */
package app.live.socket;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.socket.SocketChatHandler;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateChatListener implements Emitter.Listener {

    public final TemplateInfo templateInfo;
    public final DWLiveListener listener;

    public PrivateChatListener(SocketChatHandler handler, TemplateInfo templateInfo, DWLiveListener listener) {
        this.templateInfo = templateInfo;
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        if ("0".equals(templateInfo.getChatView())) {
            return;
        }
        try {
            JSONObject message = new JSONObject(args[0].toString());
            // PrivateChatInfo is built from the whole payload object; a JSONException while
            // parsing or building it is logged and no message is delivered.
            PrivateChatInfo chatMessage = new PrivateChatInfo(message);
            listener.onPrivateChat(chatMessage);
        } catch (JSONException e) {
            Log.e("SocketChatHandler", e.getMessage());
        }
    }
}
