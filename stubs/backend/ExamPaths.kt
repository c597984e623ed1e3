package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zallerel.hdf.exam.api.ExamDirectoryApi
import com.zallerel.hdf.exam.api.ExamSyncApi
import com.zallerel.hdf.exam.net.BASE_URL
import com.zallerel.hdf.exam.net.EXAM_LIST
import com.zallerel.hdf.exam.net.FEEDBACK_QUESTION
import com.zallerel.hdf.exam.net.UN_LOCK_MENU
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The exam paths of com.zallerel.hdf.exam.api.ExamSyncApi.
 *
 * Question bank: table "questionVersions" (seed exam.json) holds one row per version file of a subject (timestr, fileName,
 * and its content: questionList, questionDeleteList); the sync query lists the files of the subject newer than the
 * version the app sends, oldest first, and each file is served at its fileName (GET), as the app downloads it.
 *
 * Records: a user's errors, collects and answer sheets in the cloud ("cloudErrors", "cloudCollects", "cloudSheets",
 * keyed by userId and subjectId), the deletions that uploads carried ("cloudDeletes", fromType W / C), and per user
 * and subject the device that synced last and the cloud version ("syncDevices": mobileFlag, mobileImel, timestr; the
 * version moves on with every upload that changes the cloud). An upload with isDelFlag "Y" replaces the user's cloud
 * list by the one sent; with "N" it adds to it.
 *
 * And of com.zallerel.hdf.exam.api.ExamDirectoryApi and ExamQuestionApi: the chapter tree of a subject ("chapters",
 * children under childrenPointList; a chapter the user unlocked by sharing, table "unlocks", shows with isView "Y"),
 * the unlock itself, the packages a chapter can be bought in ("payModes" of its mpackage) and question feedback
 * (stored in "feedbacks").
 */
object ExamPaths : Paths {

    private val host = ExamSyncApi.BASE_URL.toHttpUrl().host
    private val examHost = BASE_URL.toHttpUrl().host

    override fun register(routes: Routes) {
        routes.post(EXAM_LIST, examHost) { call ->
            val subjectId = call.param("subjectId") ?: return@post Replies.dataFail("400", "缺少科目")
            val unlocked = call.store.rows("unlocks") { it.text("userId") == call.param("userId") }.mapNotNull { it.text("catalogId") }
            fun tree(parentId: String): List<JsonObject> = call.store.rows("chapters") {
                it.text("subjectId") == subjectId && it.text("parentId") == parentId
            }.sortedBy { it.text("sort")?.toInt() }.map { row ->
                row.deepCopy().apply {
                    if (text("id") in unlocked) addProperty("isView", "Y")
                    add("childrenPointList", JsonArray().apply { tree(row.text("id")!!).forEach { add(it) } })
                }
            }
            Replies.data(tree("0"))
        }
        routes.post(UN_LOCK_MENU, examHost) { call ->
            val userId = call.param("userId") ?: return@post Replies.dataFail("400", "请先登录")
            val catalogId = call.param("catalogId") ?: return@post Replies.dataFail("400", "缺少章节")
            val chapter = call.store.find("chapters", "id", catalogId) ?: return@post Replies.dataFail("404", "章节不存在")
            call.store.insert("unlocks", JsonObject().apply {
                addProperty("userId", userId)
                addProperty("subjectId", chapter.text("subjectId"))
                addProperty("catalogId", catalogId)
            })
            Replies.data("解锁成功")
        }
        routes.post(ExamDirectoryApi.GET_CHAPTER_PAY_MODE, examHost) { call ->
            Replies.data(call.store.rows("payModes") { it.text("mpackage") == call.param("mpackage") })
        }
        routes.post(FEEDBACK_QUESTION, examHost) { call ->
            val content = call.param("content")?.takeIf { it.isNotBlank() } ?: return@post Replies.fail("请输入反馈内容")
            call.store.insert("feedbacks", JsonObject().apply {
                addProperty("questionId", call.long("questionId"))
                addProperty("examId", call.long("examId"))
                addProperty("userId", call.userId)
                addProperty("content", content)
            })
            Replies.ok(null, "反馈成功")
        }

        routes.get(ExamSyncApi.SYNC_QUESTION, host) { call ->
            val subjectId = call.long("subjectId") ?: return@get Replies.dataFail("400", "缺少科目")
            val since = call.long("timestr") ?: 0L
            val files = call.store.rows("questionVersions") {
                it.text("subjectId") == subjectId.toString() && (it.text("timestr")?.toLong() ?: 0L) > since
            }.sortedBy { it.text("timestr")?.toLong() }.map { mapOf("fileName" to it.text("fileName"), "timestr" to it.text("timestr")?.toLong()) }
            Replies.data(mapOf("syncQuestionFile" to files))
        }
        // 版本文件的下载
        for (row in Backend.store.rows("questionVersions")) {
            val fileName = row.text("fileName") ?: continue
            routes.get(fileName, host) { call ->
                val version = call.store.find("questionVersions", "fileName", fileName) ?: return@get Reply(404, null)
                mapOf("questionList" to version.get("questionList"), "questionDeleteList" to version.get("questionDeleteList"))
            }
        }

        routes.post(ExamSyncApi.GET_LAST_SYNC_INFO, host) { call ->
            val key = key(call) ?: return@post Replies.dataFail("400", "缺少用户或科目")
            Replies.data(call.store.rows("syncDevices") { it.text("key") == key }.firstOrNull()?.let {
                mapOf("timestr" to it.text("timestr"), "mobileFlag" to it.text("mobileFlag"), "mobileImel" to it.text("mobileImel"))
            })
        }
        routes.post(ExamSyncApi.FLASH_LAST_SYNC_DEVICE, host) { call ->
            val key = key(call) ?: return@post Replies.dataFail("400", "缺少用户或科目")
            device(call, key).apply {
                addProperty("mobileFlag", call.param("mobileFlag"))
                addProperty("mobileImel", call.param("mobileImel"))
            }
            Replies.data("成功")
        }

        routes.post(ExamSyncApi.GET_ERROR_LIST, host) { call -> list(call, "cloudErrors") }
        routes.post(ExamSyncApi.GET_COLLECT_LIST, host) { call -> list(call, "cloudCollects") }
        routes.post(ExamSyncApi.GET_DELETE_ERROR_OR_COLLECT_LIST, host) { call -> list(call, "cloudDeletes") }
        routes.post(ExamSyncApi.GET_ANSWER_SHEET, host) { call ->
            val key = key(call) ?: return@post Replies.dataFail("400", "缺少用户或科目")
            val unfinished = call.param("isFinish") == "N"
            Replies.data(call.store.rows("cloudSheets") {
                it.text("key") == key && it.text("type") == (call.param("type") ?: "0") &&
                    (!unfinished || it.text("finishAnswerTime") == "0")
            })
        }

        routes.post(ExamSyncApi.UPDATE_ERROR, host) { call -> update(call, "cloudErrors", "W") }
        routes.post(ExamSyncApi.UPDATE_COLLECT, host) { call -> update(call, "cloudCollects", "C") }
        routes.post(ExamSyncApi.UPDATE_SHEET, host) { call ->
            val sheets = call.json?.takeIf { it.isJsonArray }?.asJsonArray ?: return@post Replies.dataFail("400", "答题卡格式错误")
            sheets.map { it.asJsonObject }.forEach { sheet ->
                val key = "${sheet.text("userId")}&${sheet.text("subjectId")}"
                call.store.remove("cloudSheets") { it.text("id") == sheet.text("id") }
                call.store.insert("cloudSheets", sheet.deepCopy().apply { addProperty("key", key) })
                device(call, key).addProperty("timestr", System.currentTimeMillis().toString())
            }
            Replies.data("成功")
        }
    }

    /** The user and subject a record call is for ("userId&subjectId"). */
    private fun key(call: Call): String? {
        val userId = call.param("userId") ?: return null
        val subjectId = call.param("subjectId") ?: return null
        return "$userId&$subjectId"
    }

    private fun device(call: Call, key: String): JsonObject =
        call.store.rows("syncDevices") { it.text("key") == key }.firstOrNull()
            ?: call.store.insert("syncDevices", JsonObject().apply { addProperty("key", key) })

    private fun list(call: Call, table: String): Any {
        val key = key(call) ?: return Replies.dataFail("400", "缺少用户或科目")
        return Replies.data(call.store.rows(table) { it.text("key") == key })
    }

    /** An upload of errors or collects: deleteList (question ids) and details (rows), see the class comment. */
    private fun update(call: Call, table: String, fromType: String): Any {
        val key = key(call) ?: return Replies.dataFail("400", "缺少用户或科目")
        val body = call.json?.takeIf { it.isJsonObject }?.asJsonObject ?: return Replies.dataFail("400", "参数错误")
        val deleted = body.array("deleteList").map { it.asString }.toSet()
        val details = body.array("details").map { it.asJsonObject }
        if (call.param("isDelFlag") == "Y") call.store.remove(table) { it.text("key") == key }
        call.store.remove(table) { row ->
            row.text("key") == key && (row.text("questionId") in deleted || details.any { it.text("questionId") == row.text("questionId") })
        }
        deleted.forEach { id ->
            call.store.insert("cloudDeletes", JsonObject().apply {
                addProperty("key", key)
                addProperty("subjectId", call.long("subjectId"))
                addProperty("userId", call.long("userId"))
                addProperty("questionId", id.toLong())
                addProperty("fromType", fromType)
            })
        }
        details.forEach { call.store.insert(table, it.deepCopy().apply { addProperty("key", key) }) }
        device(call, key).addProperty("timestr", System.currentTimeMillis().toString())
        return Replies.data("成功")
    }

    private fun JsonObject.array(name: String): JsonArray =
        get(name)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
}
