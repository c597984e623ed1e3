package backend

import com.google.gson.JsonObject
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.zallerel.hdf.appraise.net.ADD_APPRAISE
import com.zallerel.hdf.appraise.net.APPRAISE_LIST
import com.zallerel.hdf.book.net.GOODS_DETAIL
import com.zallerel.hdf.book.net.GOODS_LIST
import com.zallerel.hdf.movable.net.ADD_MOVABLE_REMIND
import com.zallerel.hdf.movable.net.CLASSES_DETAIL
import com.zallerel.hdf.movable.net.CLASSES_LIST
import com.zallerel.hdf.movable.net.CURRENT_FIGHT_USER_LIST
import com.zallerel.hdf.movable.net.FIGHT_USER_LIST
import com.zallerel.hdf.movable.net.GRAB_DETAIL
import com.zallerel.hdf.movable.net.SPIKE_LIST
import com.zallerel.hdf.appraise.net.BASE_URL as APPRAISE_URL
import com.zallerel.hdf.book.net.BASE_URL as BOOK_URL
import com.zallerel.hdf.movable.net.BASE_URL as MOVABLE_URL

/**
 * The paths of BookService, AppraiseService and MovableService. Books (table "books") and classes ("classes") paged
 * (10 a page) and by id; reviews ("appraises") of one product, paged, and a new one by a known user (an empty text is
 * refused); activities ("movables": type "PATCHWORK" group buying, "SECKILL" flash sales) listed by type (1 group
 * buying; flash sales 2 running, 3 coming, 4 ended, reckoned from the times and the clock), one by id or the current
 * one of a product, each with the server's time and whether the user asked to be reminded ("reminds"); groups of a
 * group-buying activity ("fights": one row a member, the master with spellMaster 1): the open ones (not full, not
 * ended) with their member counts, and the members of one group. Seed: book.json.
 */
object BookPaths : Paths {

    private const val PAGE = 10
    private val bookHost = BOOK_URL.toHttpUrl().host
    private val movableHost = MOVABLE_URL.toHttpUrl().host
    private val appraiseHost = APPRAISE_URL.toHttpUrl().host
    private val goodsTypes = mapOf("LIVE" to 1, "VIDEO" to 2, "BOOK" to 3, "CLASSES" to 4)

    override fun register(routes: Routes) {
        routes.post(GOODS_LIST, bookHost) { call ->
            val page = Replies.page(call.store.rows("books"), call.int("currentPage") ?: 1, PAGE)
            Replies.ok(mapOf("bookList" to page.rows, "page" to page))
        }
        routes.post(GOODS_DETAIL, bookHost) { call ->
            call.store.find("books", "bookId", call.param("bookId").orEmpty())?.let { Replies.ok(it) } ?: Replies.fail("图书不存在")
        }

        routes.post(CLASSES_LIST, movableHost) { call ->
            val page = Replies.page(call.store.rows("classes"), call.int("currentPage") ?: 1, PAGE)
            Replies.ok(mapOf("classesList" to page.rows, "page" to page))
        }
        routes.post(CLASSES_DETAIL, movableHost) { call ->
            call.store.find("classes", "id", call.param("classesId").orEmpty())?.let { Replies.ok(it) } ?: Replies.fail("班级不存在")
        }

        routes.post(APPRAISE_LIST, appraiseHost) { call ->
            val rows = call.store.rows("appraises") {
                it.text("objectId") == call.param("objectId") && it.text("productType") == call.param("productType")
            }.reversed()
            val page = Replies.page(rows, call.int("currentPage") ?: 1, call.int("pageSize") ?: PAGE)
            Replies.ok(mapOf("assessList" to page.rows, "page" to page))
        }
        routes.post(ADD_APPRAISE, appraiseHost) { call ->
            val user = call.store.find("users", "id", call.param("userId").orEmpty()) ?: return@post Replies.fail("请先登录")
            val content = call.param("content")?.takeIf { it.isNotBlank() } ?: return@post Replies.fail("评价内容不能为空")
            call.store.insert("appraises", JsonObject().apply {
                addProperty("objectId", call.long("objectId") ?: 0L)
                addProperty("productType", call.param("productType"))
                addProperty("productName", call.param("productName"))
                addProperty("userId", user.text("id")!!.toLong())
                addProperty("userName", user.text("nickname"))
                addProperty("content", content)
                addProperty("createTime", now())
            })
            Replies.ok(null, "评价成功")
        }

        routes.post(SPIKE_LIST, movableHost) { call ->
            val type = call.int("type") ?: 1
            val rows = call.store.rows("movables") { row ->
                if (type == 1) row.text("type") == "PATCHWORK" else row.text("type") == "SECKILL" && tab(row) == type
            }.map { activity(call, it) }
            val page = Replies.page(rows, call.int("currentPage") ?: 1, PAGE)
            Replies.ok(mapOf("teamProductList" to page.rows, "page" to page))
        }
        routes.post(GRAB_DETAIL, movableHost) { call ->
            val id = call.long("id") ?: 0L
            val row = if (id > 0) call.store.find("movables", "id", id) else call.store.rows("movables") {
                it.text("productId") == call.param("productId") && it.text("goodsType") == goodsTypes[call.param("productType")]?.toString() && tab(it) != 4
            }.firstOrNull()
            row?.let { Replies.ok(activity(call, it)) } ?: Replies.fail("暂无活动")
        }
        routes.post(ADD_MOVABLE_REMIND, movableHost) { call ->
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            val id = call.long("teamProductId") ?: return@post Replies.fail("活动不存在")
            call.store.find("movables", "id", id) ?: return@post Replies.fail("活动不存在")
            if (call.store.rows("reminds") { it.text("userId") == userId.toString() && it.text("movableId") == id.toString() }.isEmpty()) {
                call.store.insert("reminds", JsonObject().apply { addProperty("userId", userId); addProperty("movableId", id) })
                call.store.update("movables", "id", id) { it.addProperty("destine", (it.get("destine")?.asInt ?: 0) + 1) }
            }
            Replies.ok(null, "预约成功")
        }

        routes.post(FIGHT_USER_LIST, movableHost) { call ->
            val id = call.param("teamProductId")
            val members = call.store.rows("fights") { it.text("movableId") == id }.groupBy { it.text("spellOrderNumber") }
            val open = members.values.mapNotNull { group ->
                val master = group.firstOrNull { it.text("spellMaster") == "1" } ?: return@mapNotNull null
                val full = group.size >= (master.get("fightNum")?.asInt ?: 0)
                if (full || master.text("endTime")!! <= now()) null else fight(master, group.size)
            }
            Replies.ok(open)
        }
        routes.post(CURRENT_FIGHT_USER_LIST, movableHost) { call ->
            val group = call.store.rows("fights") { it.text("spellOrderNumber") == call.param("spellOrderNumber") }
            Replies.ok(group.map { fight(it, group.size) })
        }
    }

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())

    /** A flash sale's tab by the clock: 2 running, 3 coming, 4 ended (the times are "yyyy-MM-dd HH:mm:ss", so they sort as text). */
    private fun tab(row: JsonObject): Int {
        val now = now()
        return when {
            row.text("endTime")!! <= now -> 4
            row.text("beginTime")!! > now -> 3
            else -> 2
        }
    }

    private fun activity(call: Call, row: JsonObject): JsonObject = row.deepCopy().apply {
        addProperty("serverTime", now())
        val reminded = call.userId?.let { u ->
            call.store.rows("reminds") { it.text("userId") == u.toString() && it.text("movableId") == row.text("id") }.isNotEmpty()
        } ?: false
        addProperty("isRemind", if (reminded) 1 else 0)
    }

    private fun fight(row: JsonObject, joined: Int): JsonObject = row.deepCopy().apply {
        addProperty("spellOrderNum", joined)
        addProperty("serviceTime", now())
    }
}
