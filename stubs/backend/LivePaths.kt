package backend

import cn.torlaro.module_live.net.LiveUrlConstants
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The live-course paths of cn.torlaro.module_live.net.ApiService (host of LiveUrlConstants.BASE_URL) and the watch
 * time of live.api.ApiService2: live courses (table "lives") by subject (0: every subject), pages of [PAGE]; one
 * course with its lessons ("liveLessons"), each lesson's state reckoned from its times and the clock (1 living,
 * 2 not begun, 3 over), the lessons living now, the count of those over, and whether the user may watch it (a free
 * course, or a row of "liveBuys"; the public detail knows no user); sign-in to a lesson (refused unless the user
 * exists and the lesson is the course's and free or the course the user's), kept in "liveSigns" and answered with
 * the lesson and the user's watch times ("liveWatchTimes"); my lives (the user's "liveBuys"); the watch time a
 * replay reports (one row of "liveWatchTimes" per user and lesson). Seed: live.json.
 */
object LivePaths : Paths {

    private const val host = "www.live-service.example"
    private const val watchHost = "www.api-server.example"
    private const val PAGE = 10
    private val format get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    override fun register(routes: Routes) {
        routes.post(LiveUrlConstants.LIVE_LIST, host) { call ->
            val subjectId = call.long("subjectId") ?: 0
            val rows = call.store.rows("lives") { subjectId <= 0 || it.text("subjectId") == subjectId.toString() }
            val page = Replies.page(rows, call.int("currentPage") ?: 1, PAGE)
            Replies.ok(mapOf("liveList" to page.rows, "page" to mapOf("currentPage" to page.currentPage, "totalPageSize" to page.totalPageSize)))
        }

        routes.post(LiveUrlConstants.LIVE_DETAIL, host) { call -> detail(call, 0) }

        routes.post(LiveUrlConstants.LIVE_DETAIL_VALIDATE, host) { call -> detail(call, call.userId ?: 0) }

        routes.post(LiveUrlConstants.LIVE_SIGN, host) { call ->
            val userId = call.userId ?: 0
            call.store.find("users", "id", userId) ?: return@post Replies.fail("请先登录")
            val courseId = call.long("courseId") ?: 0
            val course = call.store.find("lives", "id", courseId) ?: return@post Replies.fail("课程不存在")
            val lesson = call.store.rows("liveLessons") {
                it.text("courseId") == courseId.toString() && it.text("towLiveId") == call.param("liveId")
            }.firstOrNull() ?: return@post Replies.fail("课时不存在")
            if (lesson.text("isFree") != "1" && !mayWatch(call.store, course, userId)) return@post Replies.fail("请先购买课程")
            call.store.insert("liveSigns", JsonObject().apply {
                addProperty("userId", userId)
                addProperty("courseId", courseId)
                addProperty("liveId", lesson.text("towLiveId")?.toLong())
                addProperty("liveCourseState", call.int("liveCourseState"))
                addProperty("signTime", format.format(Date()))
            })
            val watched = watchTime(call.store, userId, lesson.text("towLiveId"))
            Replies.ok(lessonOf(lesson).apply {
                addProperty("watchTime", watched?.text("watchTime")?.toLong() ?: 0)
                addProperty("lastWatchTime", watched?.text("lastWatchTime")?.toLong() ?: 0)
            })
        }

        routes.post(LiveUrlConstants.MY_LIVE_LIST, host) { call ->
            val userId = call.userId ?: 0
            val ids = call.store.rows("liveBuys") { it.text("userId") == userId.toString() }.map { it.text("courseId") }
            val rows = call.store.rows("lives") { it.text("id") in ids }.map { course ->
                val lessons = lessons(call.store, course)
                course.deepCopy().apply {
                    addProperty("endCount", lessons.count { it.get("livePlayStatu").asInt == 3 })
                    addProperty("lessionnum", lessons.size)
                }
            }
            val page = Replies.page(rows, call.int("currentPage") ?: 1, PAGE)
            Replies.ok(mapOf("liveList" to page.rows, "page" to mapOf("currentPage" to page.currentPage, "totalPageSize" to page.totalPageSize)))
        }

        routes.get("app/validate/live/updateLiveWatchTime", watchHost) { call ->
            val userId = call.userId ?: 0
            call.store.find("users", "id", userId) ?: return@get Replies.fail("请先登录")
            val liveId = call.param("liveId").orEmpty()
            call.store.remove("liveWatchTimes") { it.text("userId") == userId.toString() && it.text("liveId") == liveId }
            call.store.insert("liveWatchTimes", JsonObject().apply {
                addProperty("userId", userId)
                addProperty("courseId", call.long("courseId"))
                addProperty("liveId", liveId.toLongOrNull())
                addProperty("watchTime", call.long("watchTime") ?: 0)
                addProperty("lastWatchTime", call.long("lastWatchTime") ?: 0)
            })
            Replies.ok("")
        }
    }

    private fun detail(call: Call, userId: Long): Any {
        val course = call.store.find("lives", "id", call.long("courseId") ?: 0) ?: return Replies.fail("课程不存在")
        val lessons = lessons(call.store, course)
        return Replies.ok(course.deepCopy().apply {
            add("towList", JsonArray().apply { lessons.forEach { add(it) } })
            add("livingList", JsonArray().apply { lessons.filter { it.get("livePlayStatu").asInt == 1 }.forEach { add(it) } })
            addProperty("endCount", lessons.count { it.get("livePlayStatu").asInt == 3 })
            addProperty("lessionnum", lessons.size)
            addProperty("isOk", mayWatch(call.store, course, userId))
        })
    }

    private fun lessons(store: Store, course: JsonObject) =
        store.rows("liveLessons") { it.text("courseId") == course.text("id") }.map { lessonOf(it) }

    /** A lesson with its state now: 2 before its begin, 1 until its end, then 3. */
    private fun lessonOf(lesson: JsonObject): JsonObject {
        val now = Date()
        val state = when {
            now.before(format.parse(lesson.text("towLiveBeginTime"))) -> 2
            now.before(format.parse(lesson.text("towLiveEndTime"))) -> 1
            else -> 3
        }
        return lesson.deepCopy().apply { addProperty("livePlayStatu", state) }
    }

    private fun mayWatch(store: Store, course: JsonObject, userId: Long) =
        (course.text("currentPrice")?.toDouble() ?: 0.0) <= 0 ||
            store.rows("liveBuys") { it.text("userId") == userId.toString() && it.text("courseId") == course.text("id") }.isNotEmpty()

    private fun watchTime(store: Store, userId: Long, liveId: String?) =
        store.rows("liveWatchTimes") { it.text("userId") == userId.toString() && it.text("liveId") == liveId }.firstOrNull()
}
