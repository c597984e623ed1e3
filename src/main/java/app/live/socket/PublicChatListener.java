/*
 * Turns a public chat event into a ChatMessage and delivers it to onPublicChatMessage, unless the
 * template's chat view is "0".
 */
package app.live.socket;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.socket.SocketChatHandler;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicChatListener implements Emitter.Listener {

    public final TemplateInfo templateInfo;
    public final DWLiveListener listener;

    public PublicChatListener(SocketChatHandler handler, TemplateInfo templateInfo, DWLiveListener listener) {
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
            // ChatMessage gets the payload object plus a true flag, the same form
            // SilenceChatListener uses; what the flag selects is up to ChatMessage.
            ChatMessage chatMessage = new ChatMessage(message, true);
            listener.onPublicChatMessage(chatMessage);
        } catch (JSONException e) {
            // Parse or build failures are logged under the SocketChatHandler tag and the message
            // is dropped.
            Log.e("SocketChatHandler", e.getMessage());
        }
    }
}
