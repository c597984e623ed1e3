/*
 * Reacts to the live room login outcome for LiveLoginActivity. Success opens LivePlayActivity and
 * closes the login screen. Failure posts LoginFailedRunnable to show an error dialog.
 */
package live.login

import android.content.Intent
import com.bokecc.dwlivedemo.activity.LivePlayActivity
import com.bokecc.sdk.mobile.live.DWLiveLoginListener
import com.bokecc.sdk.mobile.live.Exception.DWLiveException
import com.bokecc.sdk.mobile.live.pojo.PublishInfo
import com.bokecc.sdk.mobile.live.pojo.RoomInfo
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo
import com.bokecc.sdk.mobile.live.pojo.Viewer
import com.zallerel.hdf.live_login.LiveLoginActivity

class LiveLoginListener(val activity: LiveLoginActivity): DWLiveLoginListener {
    override fun onLogin(templateInfo: TemplateInfo?, viewer: Viewer?, roomInfo: RoomInfo?, publishInfo: PublishInfo?) {
        //登录成功
        activity.startActivity(Intent(activity, LivePlayActivity::class.java))
        // Finishing after the start takes the login screen off the back stack, so going back skips
        // it.
        activity.finish()
    }

    override fun onException(exception: DWLiveException?) {
        //登录失败
        activity.runOnUiThread(LoginFailedRunnable(this, exception))
        exception?.printStackTrace()
    }
}
