// Stand-in for the BokeCC demo's live room screen (a streaming service, not rebuilt): nothing streams; it shows the
// room and viewer the SDK's login was given.
package com.bokecc.dwlivedemo.activity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.bokecc.sdk.mobile.live.DWLive

class LivePlayActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val live = DWLive.getInstance()
        setContentView(TextView(this).apply { text = "直播间 ${live.roomInfo?.id}\n${live.viewer?.name}" })
    }
}
