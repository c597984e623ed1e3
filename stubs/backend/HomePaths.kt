package backend

import com.google.gson.JsonObject
import com.zallerel.hdf.home.net.BASE_URL
import com.zallerel.hdf.home.net.HOME_BANNER
import com.zallerel.hdf.home.net.HOME_BOOK
import com.zallerel.hdf.home.net.HOME_LIVE
import com.zallerel.hdf.home.net.HOME_LIVING
import com.zallerel.hdf.home.net.HOME_NOTIFY
import com.zallerel.hdf.home.net.HOME_VIDEO
import com.zallerel.hdf.home.net.MESSAGE_LIST
import com.zallerel.hdf.home.net.MESSAGE_VIEWED
import com.zallerel.hdf.home.net.NEWS_BANNER
import com.zallerel.hdf.home.net.NEWS_LIST
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The home paths of com.zallerel.hdf.home.net.HomeService (seed home.json): the banners showing now ("banners" rows
 * with place "home", "live" or "news"), the books, live courses (grouped by their "state"), courses living now, video
 * courses (grouped by "state") and the newest notice of the subject asked for, a page of the subject's articles with
 * one tag, and the user's messages ([MESSAGE_PAGE_SIZE] a page), one of which a call marks read ("isRead" "Y").
 */
object HomePaths : Paths {

    private val host = BASE_URL.toHttpUrl().host

    const val MESSAGE_PAGE_SIZE = 10

    override fun register(routes: Routes) {
        routes.post(HOME_BANNER, host) { call ->
            Replies.ok(mapOf(
                "indexCenterBanner" to showing(call.store, "home"),
                "zhiboBanner" to showing(call.store, "live").map { mapOf("topicUrl" to (it.text("previewUrl") ?: "")) }
            ))
        }

        routes.post(NEWS_BANNER, host) { call -> Replies.ok(showing(call.store, "news")) }

        routes.post(HOME_BOOK, host) { call -> Replies.ok(ofSubject(call, "homeBooks")) }

        routes.post(HOME_LIVE, host) { call -> Replies.ok(ofSubject(call, "liveCourses").groupBy { it.text("state") }) }

        routes.post(HOME_LIVING, host) { call -> Replies.ok(ofSubject(call, "livings")) }

        routes.post(HOME_VIDEO, host) { call -> Replies.ok(ofSubject(call, "homeVideoCourses").groupBy { it.text("state") }) }

        routes.post(HOME_NOTIFY, host) { call ->
            ofSubject(call, "notices").lastOrNull()?.let { Replies.ok(it) } ?: Replies.fail("暂无通知")
        }

        routes.post(NEWS_LIST, host) { call ->
            val rows = ofSubject(call, "articles").filter { it.text("tag") == call.param("tag") }
            val page = Replies.page(rows, call.int("currentPage") ?: 1, call.int("pageSize") ?: 10)
            Replies.ok(mapOf("articleList" to page.rows, "page" to pageOf(page)))
        }

        routes.post(MESSAGE_LIST, host) { call ->
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            val rows = call.store.rows("messages") { it.text("userId") == userId.toString() }
            val page = Replies.page(rows, call.int("currentPage") ?: 1, MESSAGE_PAGE_SIZE)
            Replies.ok(mapOf("userMsgList" to page.rows, "page" to pageOf(page)))
        }

        routes.post(MESSAGE_VIEWED, host) { call ->
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            val msgId = call.param("msgId").orEmpty()
            call.store.find("messages", "id", msgId)?.takeIf { it.text("userId") == userId.toString() }
                ?: return@post Replies.fail("消息不存在")
            call.store.update("messages", "id", msgId) { it.addProperty("isRead", "Y") }
            Replies.ok(null)
        }
    }

    private fun showing(store: Store, place: String): List<JsonObject> {
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
        return store.rows("banners") {
            it.text("place") == place && (it.text("startTime") ?: "") <= now && now < (it.text("endTime") ?: "9999")
        }
    }

    private fun ofSubject(call: Call, table: String): List<JsonObject> =
        call.store.rows(table) { it.text("subjectId") == call.param("subjectId") }

    private fun pageOf(page: Replies.Page) = mapOf("currentPage" to page.currentPage, "totalPageSize" to page.totalPageSize)
}
