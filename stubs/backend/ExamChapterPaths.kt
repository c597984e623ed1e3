package backend

import com.google.gson.JsonObject
import com.zallerel.hdf.exam.net.ALIPAY
import com.zallerel.hdf.exam.net.BASE_URL_PAY
import com.zallerel.hdf.exam.net.CREATE_ORDER
import com.zallerel.hdf.exam.net.PAYMENT_DETECTION
import com.zallerel.hdf.exam.net.WECHAT_PAY
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The chapter purchase paths of com.zallerel.hdf.exam.api.ExamDirectoryApi.PayApi (seed exam_chapter.json, which also
 * adds a chapter sold in a package to the "chapters" of exam.json): an order of a chapter in one of the pay modes of its
 * package ("chapterOrders": pointId, userId, courseId (the pay mode), payModel, orderState INIT); the payment check
 * answers from the order's state; the Alipay and WeChat orders are made but never paid here (payment is not rebuilt),
 * so the order stays unpaid and the chapter locked.
 */
object ExamChapterPaths : Paths {

    private val host = BASE_URL_PAY.toHttpUrl().host

    override fun register(routes: Routes) {
        routes.post(CREATE_ORDER, host) { call ->
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            val chapter = call.store.find("chapters", "id", call.long("pointId") ?: 0L) ?: return@post Replies.fail("章节不存在")
            call.store.find("payModes", "id", call.long("courseId") ?: 0L)?.takeIf { it.text("mpackage") == chapter.text("mpackage") }
                ?: return@post Replies.fail("套餐不存在")
            val order = call.store.insert("chapterOrders", JsonObject().apply {
                addProperty("pointId", chapter.text("id"))
                addProperty("userId", userId)
                addProperty("courseId", call.long("courseId"))
                addProperty("payModel", call.param("payModel"))
                addProperty("orderState", "INIT")
            })
            Replies.ok(mapOf("orderId" to order.text("id")!!.toLong(), "payType" to call.param("payModel")))
        }
        routes.post(PAYMENT_DETECTION, host) { call ->
            val order = order(call) ?: return@post Replies.fail("订单不存在")
            if (order.text("orderState") == "SUCCESS") Replies.ok(JsonObject(), "订单已支付") else Replies.fail("订单未支付")
        }
        routes.post(ALIPAY.toHttpUrl().encodedPath, host) { call ->
            val order = order(call)?.takeIf { it.text("orderState") == "INIT" } ?: return@post Replies.fail("该订单不是待支付订单")
            Replies.ok("out_trade_no=${order.text("id")}&total_amount=${price(call, order)}")
        }
        routes.post(WECHAT_PAY.toHttpUrl().encodedPath, host) { call ->
            val order = order(call)?.takeIf { it.text("orderState") == "INIT" } ?: return@post Replies.fail("该订单不是待支付订单")
            Replies.ok(mapOf("prepayid" to "wx" + order.text("id"), "total_fee" to price(call, order)))
        }
    }

    /** The user's order of the call's orderId. */
    private fun order(call: Call): JsonObject? = call.store.find("chapterOrders", "id", call.long("orderId") ?: 0L)
        ?.takeIf { it.text("userId") == call.userId?.toString() }

    private fun price(call: Call, order: JsonObject) = call.store.find("payModes", "id", order.text("courseId")!!)?.text("currentPrice")
}
