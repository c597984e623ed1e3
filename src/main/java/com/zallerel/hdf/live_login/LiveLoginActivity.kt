/*
 * Logs in to the live SDK and then hands the outcome to listener objects holding this activity.
 * startLive and startReplay pack the parameters into an intent, and onCreate unpacks them and
 * calls DWLive or DWLiveReplay. The "replay" extra picks the branch, and only startReplay sets it.
 * Extra keys must stay identical between the start methods and onCreate, because a missing extra
 * is read as an empty string or 0.
 */
package com.zallerel.hdf.live_login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import cn.torlaro.module_arch.ui.BaseActivity
import com.bokecc.sdk.mobile.live.DWLive
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay
import live.login.LiveLoginListener
import live.login.ReplayLoginListener

/**
 * 进入直播间或回放：用应用的参数登录直播 SDK，成功后打开直播间或回放页面，失败时提示，确认后关闭
 */
class LiveLoginActivity : BaseActivity() {

    companion object {
        /**
         * The courseId extra is written here as a String, but the live branch of onCreate never
         * reads it.
         */
        fun startLive(context: Context, userId: Long, nickname: String, accountId: String, roomId: String, liveToken: String, courseId: String) {
            context.startActivity(Intent(context, LiveLoginActivity::class.java)
                .putExtra("userId", userId).putExtra("nickname", nickname).putExtra("accountId", accountId)
                .putExtra("roomId", roomId).putExtra("liveToken", liveToken).putExtra("courseId", courseId))
        }

        /**
         * This sets "replay" to true so onCreate takes the replay branch. The watch times, course
         * and chapter are passed only to ReplayLoginListener, and courseId is read back with
         * getLongExtra.
         */
        fun startReplay(
            context: Context, nickname: String, accountId: String, ccLiveId: String, liveToken: String, roomId: String,
            ccRecordId: String, userId: Long, courseId: Long, chapterId: Long, watchTime: Long, lastWatchTime: Long
        ) {
            context.startActivity(Intent(context, LiveLoginActivity::class.java).putExtra("replay", true)
                .putExtra("nickname", nickname).putExtra("accountId", accountId).putExtra("ccLiveId", ccLiveId)
                .putExtra("liveToken", liveToken).putExtra("roomId", roomId).putExtra("ccRecordId", ccRecordId)
                .putExtra("userId", userId).putExtra("courseId", courseId).putExtra("chapterId", chapterId)
                .putExtra("watchTime", watchTime).putExtra("lastWatchTime", lastWatchTime))
        }
    }

    /** 回放登录成功后置 1，回放页面只打开一次 */
    var loginReplayNum: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A plain TextView serves as the whole layout while the login runs.
        setContentView(TextView(this).apply { text = "正在进入…" })
        // Absent extras become empty strings or 0 rather than null, so the SDK calls always
        // receive non-null arguments.
        val nickname = intent.getStringExtra("nickname").orEmpty()
        val accountId = intent.getStringExtra("accountId").orEmpty()
        val roomId = intent.getStringExtra("roomId").orEmpty()
        val liveToken = intent.getStringExtra("liveToken").orEmpty()
        val userId = intent.getLongExtra("userId", 0L)
        if (intent.getBooleanExtra("replay", false)) {
            val listener = ReplayLoginListener(
                this, intent.getLongExtra("watchTime", 0L), intent.getLongExtra("lastWatchTime", 0L),
                intent.getLongExtra("courseId", 0L), userId, intent.getLongExtra("chapterId", 0L)
            )
            // ccLiveId and ccRecordId are read only in this branch.
            DWLiveReplay.getInstance().startLogin(
                listener, accountId, roomId, intent.getStringExtra("ccLiveId").orEmpty(),
                intent.getStringExtra("ccRecordId").orEmpty(), nickname, liveToken
            )
        } else {
            // The numeric user id is converted to a string for the SDK; with no userId extra it
            // becomes "0".
            DWLive.getInstance().startLogin(LiveLoginListener(this), accountId, roomId, userId.toString(), nickname, liveToken)
        }
    }
}
