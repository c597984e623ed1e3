/*
 * Registers each recorded-video path as a POST handler on a fixed host. Every handler reads its
 * Call, filters rows of call.store by comparing ids as text (numbers go through toString), and
 * answers with Replies.ok or Replies.fail. Course list and play history page their rows through
 * Replies.page, PAGE rows a page. Both playable checks go through verify, which reaches a lesson's
 * course through its package row and then asks bought. The plain check passes user 0, so it plays
 * only free lessons and free courses unless a row of "videoBuys" holds user 0. Watch-time calls
 * fill "studyHistory", which course detail reads for isOver and the default lesson.
 */
package backend

import cn.torlaro.module_video_hw.config.VideoUrlConstants
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The recorded-video paths of cn.torlaro.module_video_hw.net.ApiService (host of its HttpClient): course lists
 * (paid/free by isPay, a subject, a sort, a name; pages of [PAGE]), course detail (chapter packages of table
 * "videoPackages", the chapter/lesson tree of "videoKpoints" for one package, bought, collected, studied), the
 * playable check (a free lesson or free course plays; else the user must hold an unexpired row of "videoBuys"),
 * watch time (one row of "studyHistory" per user and lesson), collect/uncollect ("videoCollections"), my courses
 * (the user's "videoBuys" with lesson and studied counts) and the play history (list, delete by ids, clear).
 * Seed: video.json.
 */
object VideoPaths : Paths {

    /** The host of the video module's HttpClient. */
    private const val host = "api.course-portal.example"
    private const val PAGE = 10
    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())

    override fun register(routes: Routes) {
        routes.post(VideoUrlConstants.COURSE_LIST, host) { call ->
            val name = call.param("courseName").orEmpty()
            val rows = call.store.rows("videoCourses") { c ->
                (call.long("subjectId")?.takeIf { it > 0 }?.let { c.text("subjectId") == it.toString() } ?: true) &&
                    (call.param("isPay")?.let { c.text("isPay") == it } ?: true) &&
                    (call.int("teacherId")?.takeIf { it > 0 }?.let { c.text("teacherId") == it.toString() } ?: true) &&
                    c.text("name").orEmpty().contains(name)
            }
            val sorted = when (call.int("sortId")) {
                0 -> rows.sortedByDescending { it.text("buyStuNumber")?.toInt() }
                1 -> rows.sortedByDescending { it.text("playCount")?.toInt() }
                2 -> rows.sortedByDescending { it.text("addTime") }
                3 -> rows.sortedBy { it.text("price")?.toDouble() }
                4 -> rows.sortedByDescending { it.text("price")?.toDouble() }
                else -> rows
            }
            val page = Replies.page(sorted, call.int("currentPage") ?: 1, PAGE)
            Replies.ok(mapOf("courseList" to page.rows, "page" to mapOf("currentPage" to page.currentPage, "totalPageSize" to page.totalPageSize)))
        }

        routes.post(VideoUrlConstants.COURSE_DETAIL, host) { call ->
            val courseId = call.long("courseId") ?: 0
            val course = call.store.find("videoCourses", "id", courseId) ?: return@post Replies.fail("课程不存在")
            val userId = call.userId ?: 0
            val packages = call.store.rows("videoPackages") { it.text("courseId") == courseId.toString() }
            val current = packages.firstOrNull { it.text("id") == call.param("currentCourseId") } ?: packages.firstOrNull()
            val studied = call.store.rows("studyHistory") { it.text("userId") == userId.toString() && it.text("courseId") == courseId.toString() }
            val kpoints = call.store.rows("videoKpoints") { it.text("packageId") == current?.text("id") }
            val tree = kpoints.filter { it.text("parentId") == "0" }.map { chapter ->
                chapter.deepCopy().apply {
                    addProperty("itemType", 1)
                    add("childKpoints", JsonArray().apply {
                        kpoints.filter { it.text("parentId") == chapter.text("id") }.forEach { k ->
                            add(k.deepCopy().apply {
                                remove("videoUrl")
                                addProperty("itemType", 2)
                                addProperty("isOver", if (studied.any { it.text("kpointId") == k.text("id") }) 1 else 0)
                            })
                        }
                    })
                }
            }
            val lessons = tree.flatMap { it.getAsJsonArray("childKpoints").map { k -> k.asJsonObject.text("id") } }
            val lastStudied = studied.maxByOrNull { it.text("updateTime").orEmpty() }?.text("kpointId")?.takeIf { it in lessons }
            Replies.ok(mapOf(
                "course" to course,
                "coursePackageList" to packages,
                "courseKpoints" to tree,
                "defaultKpointId" to (lastStudied ?: lessons.firstOrNull() ?: "-1").toLong(),
                "isok" to (course.text("isPay") == "0" || bought(call.store, userId, courseId)),
                "isFav" to call.store.rows("videoCollections") { it.text("userId") == userId.toString() && it.text("courseId") == courseId.toString() }.isNotEmpty()
            ))
        }

        routes.post(VideoUrlConstants.VIDEO_VERIFY, host) { call -> verify(call, 0) }
        routes.post(VideoUrlConstants.VIDEO_VERIFY_VALIDATE, host) { call -> verify(call, call.userId ?: 0) }

        routes.post(VideoUrlConstants.UPDATE_WATCHTIME, host) { call ->
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            val kpoint = call.store.find("videoKpoints", "id", call.long("kpointId") ?: 0) ?: return@post Replies.fail("视频不存在")
            val course = call.store.find("videoCourses", "id", call.long("courseId") ?: 0) ?: return@post Replies.fail("课程不存在")
            call.store.remove("studyHistory") { it.text("userId") == userId.toString() && it.text("kpointId") == kpoint.text("id") }
            call.store.insert("studyHistory", JsonObject().apply {
                addProperty("userId", userId)
                addProperty("courseId", course.text("id")?.toLong())
                addProperty("kpointId", kpoint.text("id")?.toLong())
                addProperty("courseName", course.text("name"))
                addProperty("kpointName", kpoint.text("name"))
                addProperty("logo1", course.text("logo1"))
                addProperty("watchTime", call.param("watchTime"))
                addProperty("lastWatchTime", call.param("lastWatchTime"))
                addProperty("updateTime", now())
            })
            Replies.ok("")
        }

        routes.post(VideoUrlConstants.COURSE_COLLECT, host) { call ->
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            val courseId = call.long("courseId") ?: return@post Replies.fail("课程不存在")
            if (call.store.rows("videoCollections") { it.text("userId") == userId.toString() && it.text("courseId") == courseId.toString() }.isEmpty()) {
                call.store.insert("videoCollections", JsonObject().apply { addProperty("userId", userId); addProperty("courseId", courseId) })
            }
            Replies.ok("", "收藏成功")
        }

        routes.post(VideoUrlConstants.COURSE_COLLECT_CANCEL, host) { call ->
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            call.store.remove("videoCollections") { it.text("userId") == userId.toString() && it.text("courseId") == call.param("courseId") }
            Replies.ok("", "已取消收藏")
        }

        routes.post(VideoUrlConstants.MY_BUY_COURSE, host) { call ->
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            Replies.ok(call.store.rows("videoBuys") { it.text("userId") == userId.toString() }.mapNotNull { buy ->
                val course = call.store.find("videoCourses", "id", buy.text("courseId").orEmpty()) ?: return@mapNotNull null
                val packages = call.store.rows("videoPackages") { it.text("courseId") == course.text("id") }.map { it.text("id") }
                val lessons = call.store.rows("videoKpoints") { it.text("packageId") in packages && it.text("parentId") != "0" }
                mapOf(
                    "courseId" to course.text("id")?.toLong(), "name" to course.text("name"), "logo1" to course.text("logo1"),
                    "allCourseKpointSize" to lessons.size,
                    "courseStySize" to call.store.rows("studyHistory") { it.text("userId") == userId.toString() && it.text("courseId") == course.text("id") }.size,
                    "authTime" to buy.text("authTime"), "isavaliable" to buy.text("isavaliable")?.toInt()
                )
            })
        }

        routes.post(VideoUrlConstants.PLAY_HISTORY, host) { call ->
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            val rows = call.store.rows("studyHistory") { it.text("userId") == userId.toString() }.sortedByDescending { it.text("updateTime") }
            val page = Replies.page(rows, call.int("currentPage") ?: 1, PAGE)
            Replies.ok(mapOf("studyList" to page.rows, "page" to mapOf("currentPage" to page.currentPage, "totalPageSize" to page.totalPageSize)))
        }

        routes.post(VideoUrlConstants.DELETE_COURSE_PLAYHISTORY, host) { call ->
            val ids = call.param("ids").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            if (ids.isEmpty()) return@post Replies.fail("请选择要删除的记录")
            call.store.remove("studyHistory") { it.text("id") in ids && (call.userId == null || it.text("userId") == call.userId.toString()) }
            Replies.ok("", "删除成功")
        }

        routes.post(VideoUrlConstants.PLAYHISTORY_CLEAN, host) { call ->
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            call.store.remove("studyHistory") { it.text("userId") == userId.toString() }
            Replies.ok("", "已清空")
        }
    }

    /** A lesson plays when it or its course is free, or when the user holds the course unexpired. */
    private fun verify(call: Call, userId: Long): Any {
        val kpoint = call.store.find("videoKpoints", "id", call.long("kpointId") ?: 0) ?: return Replies.fail("视频不存在")
        val courseId = call.store.find("videoPackages", "id", kpoint.text("packageId").orEmpty())?.text("courseId")?.toLong() ?: 0
        val free = kpoint.text("isfree") == "1" || call.store.find("videoCourses", "id", courseId)?.text("isPay") == "0"
        return when {
            free || bought(call.store, userId, courseId) -> Replies.ok(mapOf("videoUrl" to kpoint.text("videoUrl")))
            userId <= 0 -> Replies.fail("请先登录")
            else -> Replies.fail("请先购买课程")
        }
    }

    private fun bought(store: Store, userId: Long, courseId: Long) = store.rows("videoBuys") {
        it.text("userId") == userId.toString() && it.text("courseId") == courseId.toString() &&
            it.text("isavaliable") == "0" && it.text("authTime").orEmpty() > now()
    }.isNotEmpty()
}
