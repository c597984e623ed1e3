/*
 * Runs on the web view's thread, posted there by AnimationDelayTask, and applies one animation by
 * calling the page script animationChange with the JSON object as its argument.
 */
package app.live.socket;

import android.os.Build;
import android.view.View;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;

public class AnimationChangeTask implements Runnable {

    public final AnimationDelayTask task;

    public AnimationChangeTask(AnimationDelayTask task) {
      this.task = task;
    }

    @Override
    public void run() {
        // 如果文档为普通模式则显示文档
        if (SocketRoomHandler.c(task.animListener.handler) == DWLive.DocModeType.NORMAL_MODE) {
            ELog.e("SocketRoomHandler", "收到动画：" + "javascript:animationChange(" + task.animation.toString() + ")");
            // evaluateJavascript exists from API level 21; older devices run the same script
            // through a javascript: URL.
            if (Build.VERSION.SDK_INT >= 21) {
                task.animListener.view.evaluateJavascript("javascript:animationChange(" + task.animation.toString() + ")", null);
            } else {
                task.animListener.view.loadUrl("javascript:animationChange(" + task.animation.toString() + ")");
            }
            task.animListener.view.setVisibility(View.VISIBLE);
        }
        // These two calls run in every mode, not only normal mode, with the same script string the
        // view would run.
        SocketRoomHandler.a(task.animListener.handler, "javascript:animationChange(" + task.animation.toString() + ")");
        SocketRoomHandler.b(task.animListener.handler, null);
    }
}
