// Stand-in for the BokeCC live SDK's room login callback (a streaming service, not rebuilt).
package com.bokecc.sdk.mobile.live

import com.bokecc.sdk.mobile.live.Exception.DWLiveException
import com.bokecc.sdk.mobile.live.pojo.PublishInfo
import com.bokecc.sdk.mobile.live.pojo.RoomInfo
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo
import com.bokecc.sdk.mobile.live.pojo.Viewer

interface DWLiveLoginListener {
    fun onLogin(templateInfo: TemplateInfo?, viewer: Viewer?, roomInfo: RoomInfo?, publishInfo: PublishInfo?)

    fun onException(exception: DWLiveException?)
}
