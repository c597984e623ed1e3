/*
 * Forwards the raw text of a chat status event to onChatMessageStatus without parsing it, unless
 * the template's chat view is "0".
 */
package app.live.socket;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.socket.SocketChatHandler;
import com.bokecc.socket.emitter.Emitter;

public class ChatStatusListener implements Emitter.Listener {

    public final TemplateInfo templateInfo;
    public final DWLiveListener listener;

    public ChatStatusListener(SocketChatHandler handler, TemplateInfo templateInfo, DWLiveListener listener) {
        this.templateInfo = templateInfo;
        this.listener = listener;
    }

    @Override
    public void call(Object... args) {
        if ("0".equals(templateInfo.getChatView())) {
            return;
        }
        // args[0] must be non-null; its toString text is passed on unchanged.
        listener.onChatMessageStatus(args[0].toString());
    }
}
