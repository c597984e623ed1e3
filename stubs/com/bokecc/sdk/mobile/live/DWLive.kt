// Stand-in for the BokeCC live SDK's room (a streaming service, not rebuilt): nothing connects or streams.
// startLogin keeps the room and viewer it was given and answers on the main thread: it fails when the room id or
// token it gets is empty; otherwise it succeeds, unless a test's own call has set loginError, when it fails with that
// message; stop leaves the room. The room's template and its
// document modes are what its socket handlers read; its one-letter accessors are the ones its socket listeners and
// room tasks call (no document view, RTC client, room or punch listener, room handler, play info, history or address
// is handed to the room here, so those are null). A socket set-up makes a socket that connects nowhere; its other
// steps, the play address and the publish step stream nothing; a set-up runs again on the room's thread pool after a
// reconnect failed.
package com.bokecc.sdk.mobile.live

import android.os.Handler
import android.os.Looper
import app.live.internal.InitSocketTask
import com.bokecc.sdk.mobile.live.Exception.DWLiveException
import com.bokecc.sdk.mobile.live.Exception.ErrorCode
import com.bokecc.sdk.mobile.live.pojo.PlayInfo
import com.bokecc.sdk.mobile.live.pojo.PublishInfo
import com.bokecc.sdk.mobile.live.pojo.PunchAction
import com.bokecc.sdk.mobile.live.pojo.RoomInfo
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo
import com.bokecc.sdk.mobile.live.pojo.Viewer
import com.bokecc.sdk.mobile.live.rtc.RtcClient
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler
import com.bokecc.sdk.mobile.live.widget.DocWebView
import com.bokecc.socket.client.Socket
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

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
    private var loginListener: DWLiveLoginListener? = null
    private var punchCallback: BaseCallback<PunchAction>? = null
    private var announcement: String? = null
    private var historyDocData: JSONObject? = null
    private var docModeType = DocModeType.NORMAL_MODE
    private var socket: Socket? = null
    private var roomHandler: SocketRoomHandler? = null
    private var playInfo: PlayInfo? = null
    private var sourceType: String? = null
    private var primaryAddress: String? = null
    private var backupAddress: String? = null
    private var currentAddress: String? = null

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
        loginListener = listener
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
        fun a(live: DWLive): JSONObject? = live.historyDocData

        @JvmStatic
        fun a(live: DWLive, historyDocData: JSONObject?) {
            live.historyDocData = historyDocData
        }

        @JvmStatic
        fun a(live: DWLive, address: String?) {
            live.currentAddress = address
        }

        @JvmStatic
        fun b(live: DWLive, announcement: String?) {
            live.announcement = announcement
        }

        /** The play address for a room without delay or with it: nothing streams here. */
        @JvmStatic
        @Throws(JSONException::class, IOException::class, DWLiveException::class)
        fun b(live: DWLive, noDelay: Boolean) {
        }

        /** The socket's set-up in four steps: the socket on the current address, then its handlers' events. */
        @JvmStatic
        fun A(live: DWLive) {
            live.socket = Socket()
        }

        @JvmStatic
        fun b(live: DWLive) {
        }

        @JvmStatic
        fun c(live: DWLive) {
        }

        @JvmStatic
        fun d(live: DWLive) {
        }

        @JvmStatic
        fun e(live: DWLive): String? = live.backupAddress

        @JvmStatic
        fun f(live: DWLive): String? = live.currentAddress

        @JvmStatic
        fun g(live: DWLive): String? = live.primaryAddress

        @JvmStatic
        fun h(live: DWLive) {
            ThreadPoolManager.getInstance().execute(InitSocketTask(live))
        }

        @JvmStatic
        fun l(live: DWLive): DocWebView? = live.docWebView

        @JvmStatic
        fun m(live: DWLive): String? = live.sourceType

        @JvmStatic
        fun n(live: DWLive): PlayInfo? = live.playInfo

        /** A stream is published: the play prepares. */
        @JvmStatic
        fun o(live: DWLive) {
            live.playStatus = PlayStatus.PREPARING
        }

        @JvmStatic
        fun q(live: DWLive): String? = live.announcement

        @JvmStatic
        fun r(live: DWLive): BaseCallback<PunchAction>? = live.punchCallback

        @JvmStatic
        fun t(live: DWLive): Socket? = live.socket

        @JvmStatic
        fun u(live: DWLive): DocModeType = live.docModeType

        @JvmStatic
        fun v(live: DWLive): String? = live.roomInfo?.id

        @JvmStatic
        fun w(live: DWLive): SocketRoomHandler? = live.roomHandler

        /** The login with what the room keeps: it fails without a room. */
        @JvmStatic
        @Throws(JSONException::class, DWLiveException::class)
        fun x(live: DWLive) {
            if (live.roomInfo == null) throw DWLiveException(ErrorCode.LOGIN_FAILED, "登陆失败")
        }

        @JvmStatic
        fun y(live: DWLive): DWLiveLoginListener? = live.loginListener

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
