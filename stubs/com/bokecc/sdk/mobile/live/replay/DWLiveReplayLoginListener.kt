// Stand-in for the BokeCC live SDK's replay login callback (a streaming service, not rebuilt).
package com.bokecc.sdk.mobile.live.replay

import com.bokecc.sdk.mobile.live.Exception.DWLiveException
import com.bokecc.sdk.mobile.live.pojo.Marquee
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo

abstract class DWLiveReplayLoginListener {
    abstract fun onLogin(templateType: TemplateInfo?, marquee: Marquee?)

    abstract fun onException(exception: DWLiveException?)
}
