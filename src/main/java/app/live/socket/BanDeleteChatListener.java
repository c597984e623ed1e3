/*
 * Reports a deleted-chat event by passing the payload's viewerId to onBanDeleteChat, when the
 * template's chat view is not "0".
 */
package app.live.socket;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.socket.SocketChatHandler;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class BanDeleteChatListener implements Emitter.Listener {

    public final TemplateInfo templateInfo;
    public final DWLiveListener listener;

    public BanDeleteChatListener(SocketChatHandler handler, TemplateInfo templateInfo, DWLiveListener listener) {
        this.templateInfo = templateInfo;
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        if ("0".equals(templateInfo.getChatView())) {
            return;
        }

        try {
            JSONObject adminTalkDelObj = new JSONObject(args[0].toString());

            // A payload without viewerId is ignored silently, with no log, unlike malformed JSON,
            // whose trace is printed.
            if (!adminTalkDelObj.has("viewerId")) {
                return;
            }
            String viewerId = adminTalkDelObj.getString("viewerId");
            // The listener may be null here; then the parsed id is dropped.
            if (listener != null) {
                listener.onBanDeleteChat(viewerId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
