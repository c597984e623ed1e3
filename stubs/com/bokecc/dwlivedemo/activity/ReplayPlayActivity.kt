// Stand-in for the BokeCC demo's replay screen (a streaming service, not rebuilt): nothing plays; it shows the
// record the SDK's replay login was given and the watch times it received, and on closing reports the watch time
// through the app's own live.api call, with the extras it received.
package com.bokecc.dwlivedemo.activity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import cn.torlaro.module_arch.extend.schedulers
import cn.torlaro.module_live.base.LiveObserver
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay
import live.api.RetrofitProvider
import live.watchtime.WatchTimeCallback

class ReplayPlayActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val replay = DWLiveReplay.getInstance()
        setContentView(TextView(this).apply {
            text = "回放 ${replay.recordId}\n${replay.viewerName}\n${intent.getLongExtra("lastWatchTime", 0L)}"
        })
    }

    override fun onDestroy() {
        RetrofitProvider.service.commitPlayTime(
            intent.getLongExtra("userId", 0L), intent.getLongExtra("courseId", 0L), intent.getLongExtra("chapterId", 0L),
            intent.getLongExtra("watchTime", 0L).toString(), intent.getLongExtra("lastWatchTime", 0L).toString()
        ).schedulers().subscribe(LiveObserver(WatchTimeCallback(), null))
        super.onDestroy()
    }
}
