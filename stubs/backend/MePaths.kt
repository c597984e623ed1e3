package backend

import com.google.gson.JsonObject
import com.zallerel.hdf.me.net.BASE_UPLOAD_URL
import com.zallerel.hdf.me.net.BASE_URL
import com.zallerel.hdf.me.net.COMMIT_FEEDBACK
import com.zallerel.hdf.me.net.COUPON_LIST
import com.zallerel.hdf.me.net.SHIPPING_ADDRESS
import com.zallerel.hdf.me.net.SHIPPING_ADDRESS_ADD
import com.zallerel.hdf.me.net.SHIPPING_ADDRESS_DELETE
import com.zallerel.hdf.me.net.SHIPPING_ADDRESS_UPDATE
import com.zallerel.hdf.me.net.UPDATE_AVATAR
import com.zallerel.hdf.me.net.UPLOAD_IMAGE
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The paths of com.zallerel.hdf.me.net.MeService (the push id path is MainPaths'): a user's coupons of one type
 * (table "meCoupons"), the avatar (the user's "avatar"), an image upload on the upload host (kept in table "uploads"
 * with the name and size of the file sent; answers the image's path as a JSON string), the user's addresses (table
 * "addresses", their province, city and area names looked up in table "areas"; one default address a user) and
 * feedback (table "feedbacks", the JSON the app sends). Seed: me.json.
 */
object MePaths : Paths {

    private val host = BASE_URL.toHttpUrl().host
    private val uploadHost = BASE_UPLOAD_URL.toHttpUrl().host

    override fun register(routes: Routes) {
        routes.post(COUPON_LIST, host) { call ->
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            val type = call.param("type")
            Replies.ok(call.store.rows("meCoupons") { it.text("userId") == userId.toString() && it.text("type") == type })
        }

        routes.post(UPDATE_AVATAR, host) { call ->
            val avatar = call.param("avatar")?.takeIf { it.isNotEmpty() } ?: return@post Replies.fail("头像不能为空")
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            call.store.update("users", "id", userId) { it.addProperty("avatar", avatar) }
                ?.let { Replies.ok(avatar, "头像更新成功") } ?: Replies.fail("用户不存在")
        }

        routes.post(UPLOAD_IMAGE, uploadHost) { call ->
            val part = filePart(call) ?: return@post Reply(400, "\"no file\"")
            val day = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date())
            val row = call.store.insert("uploads", JsonObject().apply {
                addProperty("fileName", part.first)
                addProperty("size", part.second)
            })
            val path = "/upload/$day/${row.text("id")}-${part.first}"
            row.addProperty("path", path)
            Reply(200, "\"$path\"")
        }

        routes.post(SHIPPING_ADDRESS, host) { call ->
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            Replies.ok(call.store.rows("addresses") { it.text("userId") == userId.toString() })
        }

        routes.post(SHIPPING_ADDRESS_ADD, host) { call ->
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            val row = JsonObject().apply { addProperty("userId", userId) }
            fill(call, row)?.let { return@post Replies.fail(it) }
            call.store.insert("addresses", row)
            keepOneDefault(call, userId, row)
            Replies.ok(null, "添加成功")
        }

        routes.post(SHIPPING_ADDRESS_UPDATE, host) { call ->
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            val row = call.store.rows("addresses") { it.text("id") == call.param("id") && it.text("userId") == userId.toString() }
                .firstOrNull() ?: return@post Replies.fail("地址不存在")
            val changed = row.deepCopy()
            fill(call, changed)?.let { return@post Replies.fail(it) }
            call.store.update("addresses", "id", row.text("id")!!) { stored -> changed.entrySet().forEach { (k, v) -> stored.add(k, v) } }
            keepOneDefault(call, userId, row)
            Replies.ok(null, "修改成功")
        }

        routes.post(SHIPPING_ADDRESS_DELETE, host) { call ->
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            val n = call.store.remove("addresses") { it.text("id") == call.param("id") && it.text("userId") == userId.toString() }
            if (n > 0) Replies.ok(null, "删除成功") else Replies.fail("地址不存在")
        }

        routes.post(COMMIT_FEEDBACK, host) { call ->
            val json = call.json?.takeIf { it.isJsonObject }?.asJsonObject ?: return@post Replies.fail("参数错误")
            if (json.text("content").isNullOrBlank()) return@post Replies.fail("反馈内容不能为空")
            call.store.insert("feedbacks", json)
            Replies.ok(null, "提交成功，感谢您的反馈")
        }
    }

    /** Writes the address fields of [call] into [row], with the region names; gives the reason when one is missing. */
    private fun fill(call: Call, row: JsonObject): String? {
        for (field in listOf("receiver", "mobile", "address")) {
            val value = call.param(field)?.takeIf { it.isNotBlank() } ?: return "缺少$field"
            row.addProperty(field, value)
        }
        row.addProperty("postCode", call.param("postCode").orEmpty())
        row.addProperty("isFirst", call.int("isFirst") ?: 0)
        if (!row.has("telephone")) row.addProperty("telephone", "")
        for ((id, name) in listOf("provinceId" to "provinceStr", "cityId" to "cityStr", "townId" to "townStr")) {
            val area = call.store.find("areas", "id", call.param(id).orEmpty()) ?: return "所在地区有误"
            row.addProperty(id, area.text("id")!!.toInt())
            row.addProperty(name, area.text("name"))
        }
        return null
    }

    /** A new or changed default address (isFirst 1) makes the user's other addresses not default. */
    private fun keepOneDefault(call: Call, userId: Long, row: JsonObject) {
        if (call.int("isFirst") != 1) return
        call.store.rows("addresses") { it.text("userId") == userId.toString() && it.text("id") != row.text("id") }
            .forEach { other -> call.store.update("addresses", "id", other.text("id")!!) { it.addProperty("isFirst", 0) } }
    }

    /** The file name and the size of the first file part of a multipart body. */
    private fun filePart(call: Call): Pair<String, Int>? {
        val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() }
            ?: return null
        return call.body.split("--$boundary").firstNotNullOfOrNull { part ->
            val name = Regex("filename=\"([^\"]*)\"").find(part)?.groupValues?.get(1) ?: return@firstNotNullOfOrNull null
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.UTF_8).size
        }
    }
}
