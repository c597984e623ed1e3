/*
 * Mirrors BanChatListener: reads the integer "mode" from the event and passes it to onUnBanChat,
 * unless the template's chat view is "0".
 */
package app.live.socket;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.socket.SocketChatHandler;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class UnBanChatListener implements Emitter.Listener {

    public final TemplateInfo templateInfo;
    public final DWLiveListener listener;

    public UnBanChatListener(SocketChatHandler handler, TemplateInfo templateInfo, DWLiveListener listener) {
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
            // A missing mode, or one that can't be read as a number, throws JSONException; the
            // trace is printed and onUnBanChat is not called.
            int mode = message.getInt("mode");
            listener.onUnBanChat(mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
