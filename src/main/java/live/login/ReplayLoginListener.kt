/*
 * Replay login listener for LiveLoginActivity. On success it starts ReplayPlayActivity with the
 * watch times and the course, user and chapter ids as extras, then closes the login screen. On
 * failure it posts ReplayFailedRunnable to the UI thread.
 */
package live.login

import android.content.Intent
import com.bokecc.dwlivedemo.activity.ReplayPlayActivity
import com.bokecc.sdk.mobile.live.Exception.DWLiveException
import com.bokecc.sdk.mobile.live.pojo.Marquee
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener
import com.zallerel.hdf.live_login.LiveLoginActivity

class ReplayLoginListener(
    val activity: LiveLoginActivity,
    val watchTime: Long,
    val lastWatchTime: Long,
    val courseId: Long,
    val userId: Long,
    val chapterId: Long
) :
    DWLiveReplayLoginListener() {

    override fun onLogin(templateType: TemplateInfo?, marquee: Marquee?) {
        //登录成功
        if (activity.loginReplayNum > 0) return
        val intent = Intent(activity, ReplayPlayActivity::class.java)
        intent.putExtra("watchTime", watchTime)
        intent.putExtra("lastWatchTime", lastWatchTime)
        intent.putExtra("courseId", courseId)
        intent.putExtra("userId", userId)
        intent.putExtra("chapterId", chapterId)
        activity.startActivity(intent)
        activity.loginReplayNum = 1
        activity.finish()
    }

    override fun onException(exception: DWLiveException?) {
        //登录失败
        activity.runOnUiThread(ReplayFailedRunnable(this, exception))
        exception?.printStackTrace()
    }
}
