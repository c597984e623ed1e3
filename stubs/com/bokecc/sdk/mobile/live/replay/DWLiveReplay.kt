// Stand-in for the BokeCC live SDK's replay login (a streaming service, not rebuilt): nothing is fetched or played.
// startLogin keeps the room, live and record it was given and answers on the main thread: it fails when the room id,
// record or token it gets is empty; otherwise it succeeds, unless a test's own call has set loginError, when it fails
// with that message.
package com.bokecc.sdk.mobile.live.replay

import android.os.Handler
import android.os.Looper
import com.bokecc.sdk.mobile.live.Exception.DWLiveException
import com.bokecc.sdk.mobile.live.pojo.Marquee
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo

class DWLiveReplay private constructor() {

    var roomId: String? = null
        private set
    var liveId: String? = null
        private set
    var recordId: String? = null
        private set
    var viewerName: String? = null
        private set

    fun startLogin(
        listener: DWLiveReplayLoginListener, accountId: String, roomId: String, liveId: String, recordId: String,
        viewerName: String, password: String
    ) {
        Handler(Looper.getMainLooper()).post {
            val error = loginError ?: if (roomId.isEmpty() || recordId.isEmpty() || password.isEmpty()) "login parameters are empty" else null
            if (error != null) {
                listener.onException(DWLiveException(error))
            } else {
                this.roomId = roomId
                this.liveId = liveId
                this.recordId = recordId
                this.viewerName = viewerName
                listener.onLogin(TemplateInfo(), Marquee())
            }
        }
    }

    companion object {
        private val instance = DWLiveReplay()

        /** Set by a test: the message every replay login fails with; null lets logins succeed. */
        @JvmStatic
        var loginError: String? = null

        @JvmStatic
        fun getInstance(): DWLiveReplay = instance
    }
}
