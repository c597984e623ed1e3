// Stand-ins for the BokeCC live SDK's room data (a streaming service, not rebuilt): the room and viewer a login was
// given, and the messages its socket handlers pass on, each keeping the JSON it was made from.
package com.bokecc.sdk.mobile.live.pojo

import org.json.JSONObject

class RoomInfo(val id: String) {
    var delayTime: Int = 0
    var multiQuality: Int = 0
    private var ban: Int = 0

    fun setIsBan(ban: Int) {
        this.ban = ban
    }
}

class Viewer(val id: String, var name: String, val key: String = "")

/** Which of the room's views its template shows ("0": hidden), and its type. */
class TemplateInfo(val chatView: String = "1", val qaView: String = "1", val pdfView: String = "1", val type: String = "1")

class PublishInfo

class Marquee

class Answer(val data: JSONObject)

class ChatMessage(val data: JSONObject, val isPublic: Boolean)

class PrivateChatInfo(val data: JSONObject)

class Question(val data: JSONObject)

class QuestionnaireInfo(val data: JSONObject)

class QuestionnaireStatisInfo(val data: JSONObject)

class PracticeInfo(val data: JSONObject) {
    var serverTime: Long = 0
}

class PracticeStatisInfo(val data: JSONObject)

class PracticeSubmitResultInfo(val data: JSONObject)

class PracticeRankInfo(val id: String) {
    val rankInfos = ArrayList<ViewerRankInfo>()

    fun addRandkInfo(info: ViewerRankInfo) {
        rankInfos.add(info)
    }
}

class ViewerRankInfo(val viewerId: String, val viewerName: String, val costTime: Int)

class PageInfo(val data: JSONObject, val isLocalPage: Boolean) {
    constructor() : this(JSONObject(), false)

    var docId: String
        get() = data.optString("docId")
        set(value) { data.put("docId", value) }
    val fileName: String get() = data.optString("fileName")
    var pageIndex: Int
        get() = data.optInt("page")
        set(value) { data.put("page", value) }
    val totalPage: Int get() = data.optInt("totalPage")
    var pageUrl: String?
        get() = data.optString("url", null)
        set(value) { data.put("url", value) }
    var width: Int
        get() = data.optInt("width")
        set(value) { data.put("width", value) }
    var height: Int
        get() = data.optInt("height")
        set(value) { data.put("height", value) }
    var isUseSDk: Boolean
        get() = data.optBoolean("useSDK")
        set(value) { data.put("useSDK", value) }
}

class SettingInfo {
    var source_type: String? = null
    var allow_chat: Boolean = true
    var allow_question: Boolean = true
    var room_base_user_count: String? = null
}

class TeacherInfo {
    var id: String? = null
    var name: String? = null
    var role: String? = null
}

/** The room's play addresses by source type, and its qualities. */
class PlayInfo {
    val hosts = HashMap<String, List<String>>()
    var quality: Int = 0
    var multiQuality: Int = 0

    fun getHost(type: String?): List<String> = hosts[type] ?: emptyList()
}

/** A punch (sign-in) the teacher starts or stops. */
class PunchAction {
    enum class Action { START_PUNCH, STOP_PUNCH }

    var id: String? = null
    var expireTime: String? = null
    var remainDuration: Int = 0
    var type: Action? = null
}

/** The answer to a punch: accepted, and whether the viewer had punched already. */
class PunchCommitRespone {
    var success: Boolean = false
    var repeat: Boolean = false
}
