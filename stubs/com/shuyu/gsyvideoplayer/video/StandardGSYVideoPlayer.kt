// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer.video), which no registry here
// serves; video playing is not rebuilt. It takes the URL and title, shows the title and the play state as text,
// counts the play position on the clock while "playing", and reports the end of the media through
// onAutoCompletion() (which the real player's media listener calls; here the caller that stands for the media does).
package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack

open class StandardGSYVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val stateView = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }
    private var videoAllCallBack: VideoAllCallBack? = null
    private var playedMs = 0L
    private var startedAt = 0L

    var currentState = CURRENT_STATE_NORMAL
        private set(value) {
            field = value
            setStateAndUi(value)
        }
    var url: String? = null
        private set
    var title: String? = null
        private set

    /** The title, back and full-screen controls of the player's bar. */
    val titleTextView = TextView(context)
    val backButton = ImageView(context)
    val fullscreenButton = ImageView(context)

    init {
        init(context)
    }

    /** A subclass's own layout, inflated in place of the default screen; 0 keeps the default. */
    open fun getLayoutId(): Int = 0

    open fun init(context: Context) {
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this)
            return
        }
        setBackgroundColor(Color.BLACK)
        addView(stateView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Called on every change of currentState. */
    open fun setStateAndUi(state: Int) {}

    /** Takes the URL as setUp does; the cache path, headers and title stay unused. */
    fun setUpLazy(url: String?, cacheWithPlay: Boolean, cachePath: java.io.File?, mapHeadData: Map<String, String>?, title: String?): Boolean =
        url?.let { setUp(it, cacheWithPlay, title) } ?: false

    /** No full-screen window here: the player stays where it is. */
    fun startWindowFullscreen(context: Context?, actionBar: Boolean, statusBar: Boolean): StandardGSYVideoPlayer = this

    @set:JvmName("autoFullWithSize")
    var isAutoFullWithSize = false

    fun setAutoFullWithSize(autoFull: Boolean) {
        isAutoFullWithSize = autoFull
    }

    /**
     * These three settings are ignored here; in GSYVideoPlayer they govern release on loss of
     * audio focus, the full-screen animation and touch gestures on the video.
     */
    fun setReleaseWhenLossAudio(release: Boolean) {}
    fun setShowFullAnimation(show: Boolean) {}
    fun setIsTouchWiget(touch: Boolean) {}

    fun onVideoReset() = release()

    fun setUp(url: String, cacheWithPlay: Boolean, title: String?): Boolean {
        release()
        this.url = url
        this.title = title
        show()
        return true
    }

    fun setVideoAllCallBack(callBack: VideoAllCallBack?) {
        videoAllCallBack = callBack
    }

    open fun startPlayLogic() {
        if (url == null) return
        playedMs = 0
        // Goes straight to playing with no preparing or buffering state between; GSYVideoPlayer
        // first prepares the media and enters playing only once it is ready.
        play()
    }

    fun onVideoPause() {
        if (currentState != CURRENT_STATE_PLAYING) return
        playedMs = getCurrentPositionWhenPlaying()
        currentState = CURRENT_STATE_PAUSE
        show()
    }

    fun onVideoResume() {
        if (currentState == CURRENT_STATE_PAUSE) play()
    }

    /** The media has played to its end. */
    fun onAutoCompletion() {
        if (currentState != CURRENT_STATE_PLAYING && currentState != CURRENT_STATE_PAUSE) return
        playedMs = getCurrentPositionWhenPlaying()
        currentState = CURRENT_STATE_AUTO_COMPLETE
        show()
        // Passes only the URL and title; GSYVideoPlayer also hands the player itself over as a
        // further object.
        videoAllCallBack?.onAutoComplete(url, title)
    }

    fun release() {
        currentState = CURRENT_STATE_NORMAL
        playedMs = 0
        show()
    }

    /** Milliseconds played. */
    fun getCurrentPositionWhenPlaying(): Long =
        playedMs + if (currentState == CURRENT_STATE_PLAYING) SystemClock.uptimeMillis() - startedAt else 0

    private fun play() {
        startedAt = SystemClock.uptimeMillis()
        currentState = CURRENT_STATE_PLAYING
        show()
    }

    private fun show() {
        val state = when (currentState) {
            CURRENT_STATE_PLAYING -> "播放中"
            CURRENT_STATE_PAUSE -> "已暂停"
            CURRENT_STATE_AUTO_COMPLETE -> "播放完成"
            else -> ""
        }
        stateView.text = listOfNotNull(title, state.takeIf { it.isNotEmpty() }).joinToString("\n")
    }

    companion object {
        const val CURRENT_STATE_NORMAL = 0
        const val CURRENT_STATE_PLAYING = 2
        const val CURRENT_STATE_PLAYING_BUFFERING_START = 3
        const val CURRENT_STATE_PAUSE = 5
        const val CURRENT_STATE_AUTO_COMPLETE = 6
        const val CURRENT_STATE_ERROR = 7
    }
}
