/*
 * Handles a document animation socket event: unless the template's pdf view is "0", it takes the
 * "value" object from the JSON payload and starts AnimationDelayTask on a new thread, which later
 * posts AnimationChangeTask to the web view.
 */
package app.live.socket;

import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;
import com.bokecc.sdk.mobile.live.widget.DocWebView;
import com.bokecc.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class AnimationChangeListener implements Emitter.Listener {
    public final SocketRoomHandler handler;
    public final DocWebView view;
    public final TemplateInfo templateInfo;

    public AnimationChangeListener(SocketRoomHandler handler, TemplateInfo templateInfo, DocWebView view) {
        this.handler = handler;
        this.templateInfo = templateInfo;
        this.view = view;
    }

    @Override
    public void call(Object... args) {
        if ("0".equals(templateInfo.getPdfView())) {
            return;
        }
        String result = args[0].toString();
        try {
            JSONObject message = new JSONObject(result);
            // A payload without a "value" object throws JSONException, which is printed, and no
            // thread is started.
            JSONObject animationInfo = message.getJSONObject("value");

            new Thread(new AnimationDelayTask(this, animationInfo)).start();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
