// Stand-in for the BokeCC live SDK's room (a streaming service, not rebuilt): nothing connects or streams.
// startLogin keeps the room and viewer it was given and answers on the main thread: it fails when the room id or
// token it gets is empty; otherwise it succeeds, unless a test's own call has set loginError, when it fails with that
// message; stop leaves the room. The room's template and its
// document modes are what its socket handlers read; its one-letter accessors are the ones its socket listeners call
// (no document view, RTC client or room listener is handed to the room here, so j, k and z are null).
package com.bokecc.sdk.mobile.live

import android.os.Handler
import android.os.Looper
import com.bokecc.sdk.mobile.live.Exception.DWLiveException
import com.bokecc.sdk.mobile.live.pojo.PublishInfo
import com.bokecc.sdk.mobile.live.pojo.RoomInfo
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo
import com.bokecc.sdk.mobile.live.pojo.Viewer
import com.bokecc.sdk.mobile.live.rtc.RtcClient
import com.bokecc.sdk.mobile.live.widget.DocWebView

class DWLive private constructor() {

    var roomInfo: RoomInfo? = null
        private set
    var viewer: Viewer? = null
        private set
    var templateInfo: TemplateInfo? = null
        private set

    private var docWebView: DocWebView? = null
    private var rtcClient: RtcClient? = null
    private var liveListener: DWLiveListener? = null
    private var streamEnded = false
    private var playStatus: PlayStatus? = null

    enum class PlayStatus { PREPARING }

    enum class DocModeType { NORMAL_MODE, FREE_MODE }

    /** A banned stream: nothing streams here, so there is nothing to stop. */
    fun notifyBanStream(reason: String) {
    }

    fun stop() {
        roomInfo = null
        viewer = null
        templateInfo = null
    }

    fun startLogin(listener: DWLiveLoginListener, accountId: String, roomId: String, viewerId: String, viewerName: String, password: String) {
        Handler(Looper.getMainLooper()).post {
            val error = loginError ?: if (roomId.isEmpty() || password.isEmpty()) "login parameters are empty" else null
            if (error != null) {
                listener.onException(DWLiveException(error))
            } else {
                roomInfo = RoomInfo(roomId)
                viewer = Viewer(viewerId, viewerName)
                templateInfo = TemplateInfo()
                listener.onLogin(templateInfo, viewer, roomInfo, PublishInfo())
            }
        }
    }

    companion object {
        private val instance = DWLive()

        /** Set by a test: the message every login fails with; null lets logins succeed. */
        @JvmStatic
        var loginError: String? = null

        @JvmStatic
        fun getInstance(): DWLive = instance

        @JvmStatic
        fun a(): String = "DWLive"

        @JvmStatic
        fun a(live: DWLive, streamEnded: Boolean) {
            live.streamEnded = streamEnded
        }

        @JvmStatic
        fun a(live: DWLive, status: PlayStatus) {
            live.playStatus = status
        }

        @JvmStatic
        fun k(live: DWLive): RtcClient? = live.rtcClient

        @JvmStatic
        fun p(live: DWLive): String? = live.viewer?.id

        @JvmStatic
        fun z(live: DWLive): DWLiveListener? = live.liveListener

        @JvmStatic
        fun i(live: DWLive): TemplateInfo? = live.templateInfo

        @JvmStatic
        fun j(live: DWLive): DocWebView? = live.docWebView

        @JvmStatic
        fun s(live: DWLive): Viewer? = live.viewer
    }
}
