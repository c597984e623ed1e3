package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zallerel.hdf.shopping.net.ALIPAY
import com.zallerel.hdf.shopping.net.AVAILABLE_COUPON_LIST
import com.zallerel.hdf.shopping.net.BASE_VIDEO_URL
import com.zallerel.hdf.shopping.net.CANCEL_ORDER
import com.zallerel.hdf.shopping.net.COUPON_LIST
import com.zallerel.hdf.shopping.net.CREATE_ORDER
import com.zallerel.hdf.shopping.net.ME_COUPON
import com.zallerel.hdf.shopping.net.ME_LOCATION_LIST
import com.zallerel.hdf.shopping.net.ME_WALLET
import com.zallerel.hdf.shopping.net.MY_ORDER_LIST
import com.zallerel.hdf.shopping.net.ORDER_DETAIL
import com.zallerel.hdf.shopping.net.PAYMENT_DETECTION
import com.zallerel.hdf.shopping.net.RECEIVE_COUPON
import com.zallerel.hdf.shopping.net.RECREATE_ORDER
import com.zallerel.hdf.shopping.net.REPAY_ORDER_DETAIL
import com.zallerel.hdf.shopping.net.WECHAT_PAY
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The shop paths of com.zallerel.hdf.shopping.net (ShoppingService, ShoppingCouponService), seed shop.json:
 * coupons ("coupons", the coupons a product offers; "couponCodes", the ones users received: status 1 usable,
 * 2 used, 3 expired, worked out from the row's "used" flag and its end time), shipping addresses ("addresses",
 * the address book of MePaths, seeded in me.json), orders ("orders": created from the stored price of what the
 * checkout sends, a book, class, video or live course from its area's table, its flash sale or group buy from
 * "movables", an exam from "goods", less the coupon; listed by state, paged; cancelled, re-paid), payment (by
 * balance from "accounts", writing a row of "bills"; the Alipay and WeChat orders for the rest are made but never
 * paid here, so the order stays unpaid) and the wallet.
 */
object ShopPaths : Paths {

    private val host = BASE_VIDEO_URL.toHttpUrl().host
    private const val PAGE_SIZE = 10
    private val time get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    override fun register(routes: Routes) {
        routes.post(COUPON_LIST, host) { call ->
            val now = time.format(Date())
            Replies.ok(call.store.rows("coupons") {
                fits(it, call.param("goodsType"), call.long("goodsId")) && (it.int("loseType") == 1 || now < it.text("loseTimeEnd").orEmpty())
            })
        }

        routes.post(RECEIVE_COUPON, host) { call ->
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            val coupon = call.store.find("coupons", "id", call.long("couponId") ?: 0L) ?: return@post Replies.fail("优惠券不存在")
            if (call.store.rows("couponCodes") { it.long("userId") == userId && it.long("couponId") == coupon.long("id") }.isNotEmpty()) {
                return@post Replies.fail("您已领取过该优惠券")
            }
            call.store.insert("couponCodes", JsonObject().apply {
                addProperty("couponId", coupon.long("id"))
                addProperty("userId", userId)
                addProperty("used", 0)
                addProperty("receiveTime", time.format(Date()))
            })
            Replies.ok("领取成功", "领取成功")
        }

        routes.post(ME_COUPON, host) { call ->
            val status = (call.int("type") ?: 0) + 1
            Replies.ok(codes(call.store, call.userId ?: 0L).filter { it.int("codeStatus") == status })
        }

        routes.post(AVAILABLE_COUPON_LIST, host) { call ->
            val money = call.param("money")?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            Replies.ok(codes(call.store, call.userId ?: 0L).filter {
                it.int("codeStatus") == 1 && fits(it, call.param("goodsType"), call.long("goodsId")) &&
                    BigDecimal(it.text("limitAmount") ?: "0") <= money
            }.sortedBy { pay(money, it) })
        }

        routes.post(ME_LOCATION_LIST, host) { call ->
            Replies.ok(call.store.rows("addresses") { it.long("userId") == call.userId })
        }

        routes.post(CREATE_ORDER, host) { call ->
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            val type = call.param("dataType").orEmpty()
            val goods = goods(call.store, type, call.long("shopId") ?: 0L) ?: return@post Replies.fail("商品不存在")
            val address = address(call, userId, call.param("remark"))
            if (type == "BOOK" && address == null) return@post Replies.fail("请选择收货地址")
            val sum = BigDecimal(goods.text("price")).multiply(BigDecimal(call.int("quantity") ?: 1))
                .add(BigDecimal(goods.text("freight") ?: "0"))
            val code = codeFor(call, userId, call.long("goodsId") ?: 0L, type, goods.long("id"), sum)
            if (code == false) return@post Replies.fail("优惠券不可用")
            val order = call.store.insert("orders", JsonObject().apply {
                addProperty("userId", userId)
                addProperty("orderState", "INIT")
                addProperty("payType", call.param("payType"))
                addProperty("createTime", time.format(Date()))
                addProperty("spellOrderNumber", call.param("extra"))
                add("detailsList", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("dataId", goods.long("id"))
                        addProperty("shopName", goods.text("name"))
                        addProperty("price", goods.text("price")?.toDouble())
                        addProperty("dataType", type)
                        addProperty("shopImg", goods.text("img"))
                    })
                })
            })
            order.addProperty("orderNo", "HDF" + SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(Date()) + order.long("id"))
            price(call.store, order, sum, code as JsonObject?, address)
            Replies.ok(result(order))
        }

        routes.post(MY_ORDER_LIST, host) { call ->
            val state = call.param("trxStatus").orEmpty()
            val rows = call.store.rows("orders") { it.long("userId") == call.userId && (state.isEmpty() || it.text("orderState") == state) }
                .sortedByDescending { it.long("id") }.map { summary(it) }
            val page = Replies.page(rows, call.int("page") ?: 1, PAGE_SIZE)
            Replies.ok(mapOf("orderList" to page.rows, "page" to mapOf("currentPage" to page.currentPage, "totalPageSize" to page.totalPageSize)))
        }

        routes.post(ORDER_DETAIL, host) { call ->
            call.store.find("orders", "id", call.long("orderId") ?: 0L)?.let { Replies.ok(detail(call.store, it)) }
                ?: Replies.fail("订单不存在")
        }

        routes.post(REPAY_ORDER_DETAIL, host) { call ->
            val order = call.store.find("orders", "id", call.long("orderId") ?: 0L) ?: return@post Replies.fail("订单不存在")
            if (order.text("orderState") != "INIT") return@post Replies.fail("该订单不是待支付订单")
            Replies.ok(detail(call.store, order))
        }

        routes.post(CANCEL_ORDER, host) { call ->
            val order = unpaid(call) ?: return@post Replies.fail("该订单不能取消")
            order.addProperty("orderState", "CANCEL")
            release(call.store, order)
            Replies.ok("订单已取消", "订单已取消")
        }

        routes.post(RECREATE_ORDER, host) { call ->
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            val order = unpaid(call) ?: return@post Replies.fail("该订单不是待支付订单")
            val goods = order.getAsJsonArray("detailsList").map { it.asJsonObject }
            val book = goods.any { it.text("dataType") == "BOOK" }
            val address = address(call, userId, call.param("remark"))
            if (book && address == null) return@post Replies.fail("请选择收货地址")
            val sum = BigDecimal(order.text("sumPrice"))
            release(call.store, order)
            val first = goods.first()
            val code = codeFor(call, userId, call.long("couponId") ?: 0L, first.text("dataType"), first.long("dataId"), sum)
            if (code == false) return@post Replies.fail("优惠券不可用")
            order.addProperty("payType", call.param("payType"))
            price(call.store, order, sum, code as JsonObject?, address)
            Replies.ok(result(order))
        }

        routes.post(ME_WALLET, host) { call ->
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            val bills = call.store.rows("bills") { it.long("userId") == userId }.sortedByDescending { it.long("id") }
            val page = Replies.page(bills, call.int("page") ?: 1, PAGE_SIZE)
            Replies.ok(mapOf(
                "userAccount" to mapOf("balance" to balance(call.store, userId)), "accList" to page.rows,
                "page" to mapOf("currentPage" to page.currentPage, "totalPageSize" to page.totalPageSize)
            ))
        }

        routes.post(PAYMENT_DETECTION, host) { call ->
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            val order = call.store.find("orders", "id", call.long("orderId") ?: 0L)?.takeIf { it.long("userId") == userId }
                ?: return@post Replies.fail("订单不存在")
            when (order.text("orderState")) {
                "SUCCESS" -> return@post Replies.ok(JsonObject(), "订单已支付")
                "INIT" -> Unit
                else -> return@post Replies.fail("该订单不能支付")
            }
            val due = BigDecimal(order.text("realPrice"))
            val balance = balance(call.store, userId)
            if (balance < due) return@post Replies.fail("账户余额不足，请支付剩余的￥${due.subtract(balance)}")
            call.store.update("accounts", "userId", userId) { it.addProperty("balance", balance.subtract(due)) }
            call.store.insert("bills", JsonObject().apply {
                addProperty("userId", userId)
                addProperty("title", "订单支付 " + order.text("orderNo"))
                addProperty("amount", due.negate())
                addProperty("createTime", time.format(Date()))
            })
            order.addProperty("orderState", "SUCCESS")
            Replies.ok(JsonObject(), "支付成功")
        }

        // the Alipay / WeChat order for what the balance does not cover; paying it happens outside (never here)
        routes.post(ALIPAY.toHttpUrl().encodedPath, host) { call ->
            val order = unpaid(call) ?: return@post Replies.fail("该订单不是待支付订单")
            // This string carries only out_trade_no, total_amount and subject as bare fields,
            // whereas an Alipay app-payment order string also holds app_id, method, the order
            // fields inside biz_content and a sign, so the Alipay SDK cannot start a payment from
            // it.
            Replies.ok("out_trade_no=${order.text("orderNo")}&total_amount=${outside(call.store, order)}&subject=${order.text("orderNo")}")
        }

        routes.post(WECHAT_PAY.toHttpUrl().encodedPath, host) { call ->
            val order = unpaid(call) ?: return@post Replies.fail("该订单不是待支付订单")
            // appid is a fixed placeholder and prepayid is built from the order number, whereas
            // WeChat Pay issues the prepay id from its unified order call; the partnerid,
            // noncestr, timestamp, package and sign that its app payment needs are absent from
            // this answer.
            Replies.ok(mapOf(
                "appid" to "YOUR_WECHAT_APP_ID", "prepayid" to "wx" + order.text("orderNo"),
                "total_fee" to outside(call.store, order).movePointRight(2).toBigInteger().toString()
            ))
        }
    }

    private fun JsonObject.long(field: String) = text(field)?.toBigDecimalOrNull()?.toLong()

    private fun JsonObject.int(field: String) = text(field)?.toBigDecimalOrNull()?.toInt()

    /** The area rows of a checkout's dataType: table, id, price, name and image fields, and the goodsType of its activities in "movables". */
    private val areas = mapOf(
        "BOOK" to listOf("books", "bookId", "nowPrice", "bookName", "bookImg1", "3"),
        "CLASSES" to listOf("classes", "id", "currentprice", "name", "logo1", "4"),
        "COURSE" to listOf("videoCourses", "id", "price", "name", "logo1", "2"),
        "LIVE" to listOf("lives", "id", "currentPrice", "name", "logo", "1")
    )

    /**
     * The goods [id] of [type] as the checkout sent them (id, name, price, freight, img): a flash sale or group buy of the
     * area when [id] is its activity's (the checkout sends the activity's id, not its activityType) at the activity's
     * price, else the area's own row; the exam goods (EXAM, BOUTIQUEEXAM) from "goods".
     */
    private fun goods(store: Store, type: String, id: Long): JsonObject? {
        val area = areas[type] ?: return store.rows("goods") { it.text("goodsType") == type && it.long("id") == id }.firstOrNull()
        val activity = store.rows("movables") { it.long("id") == id && it.text("goodsType") == area[5] }.firstOrNull()
        val row = store.find(area[0], area[1], activity?.long("productId") ?: id) ?: return null
        return JsonObject().apply {
            addProperty("id", row.long(area[1]))
            addProperty("name", row.text(area[3]))
            addProperty("price", activity?.text("productPrice") ?: row.text(area[2]))
            addProperty("freight", row.text("freight"))
            addProperty("img", row.text(area[4]))
        }
    }

    /** A coupon (or a received one) applies to goods [type]/[id]: its goodsType ("ALL" for any) and goodsId (0 for any). */
    private fun fits(coupon: JsonObject, type: String?, id: Long?) =
        (coupon.text("goodsType") == "ALL" || coupon.text("goodsType").equals(type, ignoreCase = true)) &&
            (coupon.long("goodsId") ?: 0L).let { it == 0L || it == id }

    /** [money] less the coupon: a discount (type 1) takes amount tenths of it, else amount is taken off; not below 0. */
    private fun pay(money: BigDecimal, coupon: JsonObject): BigDecimal {
        val amount = BigDecimal(coupon.text("amount"))
        val pay = if (coupon.int("type") == 1) money.multiply(amount).divide(BigDecimal.TEN) else money.subtract(amount)
        return pay.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP)
    }

    /** The coupons [userId] received, as Coupon rows: the coupon's fields, the id of the received one, its time span and status. */
    private fun codes(store: Store, userId: Long): List<JsonObject> = store.rows("couponCodes") { it.long("userId") == userId }
        .mapNotNull { code -> store.find("coupons", "id", code.long("couponId") ?: 0L)?.let { coupon(code, it) } }

    private fun coupon(code: JsonObject, coupon: JsonObject): JsonObject = coupon.deepCopy().apply {
        addProperty("id", code.long("id"))
        if (coupon.int("loseType") == 1) {
            val begin = time.parse(code.text("receiveTime"))
            addProperty("loseTimeBegin", time.format(begin))
            addProperty("loseTimeEnd", time.format(Date(begin.time + (coupon.long("loseTime") ?: 0L) * 3600_000L)))
        }
        val status = when {
            code.int("used") == 1 -> 2
            time.format(Date()) >= text("loseTimeEnd").orEmpty() -> 3
            else -> 1
        }
        addProperty("codeStatus", status)
    }

    /** The received coupon [codeId] for an order: null for none (0), false when it is not [userId]'s usable one for these goods and [sum]. */
    private fun codeFor(call: Call, userId: Long, codeId: Long, type: String?, goodsId: Long?, sum: BigDecimal): Any? {
        if (codeId == 0L) return null
        val code = codes(call.store, userId).firstOrNull { it.long("id") == codeId } ?: return false
        return code.takeIf { it.int("codeStatus") == 1 && fits(it, type, goodsId) && BigDecimal(it.text("limitAmount") ?: "0") <= sum } ?: false
    }

    /** [userId]'s address whose id is [id] (sent as text), or null. */
    private fun address(call: Call, userId: Long, id: String?): JsonObject? =
        call.store.rows("addresses") { it.long("userId") == userId && it.text("id") == id }.firstOrNull()

    /** Prices [order] at [sum] less [code] (marked used), ships it to [address]. */
    private fun price(store: Store, order: JsonObject, sum: BigDecimal, code: JsonObject?, address: JsonObject?) {
        order.addProperty("sumPrice", sum.setScale(2, RoundingMode.HALF_UP))
        order.addProperty("realPrice", code?.let { pay(sum, it) } ?: sum.setScale(2, RoundingMode.HALF_UP))
        order.addProperty("couponCodeId", code?.long("id"))
        order.addProperty("addressId", address?.long("id"))
        code?.let { store.update("couponCodes", "id", it.long("id")!!) { row -> row.addProperty("used", 1) } }
    }

    /** Gives back the coupon an unpaid order holds. */
    private fun release(store: Store, order: JsonObject) {
        order.long("couponCodeId")?.let { id -> store.update("couponCodes", "id", id) { it.addProperty("used", 0) } }
        order.remove("couponCodeId")
    }

    /** The caller's unpaid order "orderId", or null. */
    private fun unpaid(call: Call): JsonObject? = call.store.find("orders", "id", call.long("orderId") ?: 0L)
        ?.takeIf { it.long("userId") == call.userId && it.text("orderState") == "INIT" }

    private fun balance(store: Store, userId: Long): BigDecimal =
        BigDecimal(store.find("accounts", "userId", userId)?.text("balance") ?: "0").setScale(2, RoundingMode.HALF_UP)

    /** What the balance leaves to pay of [order]. */
    private fun outside(store: Store, order: JsonObject): BigDecimal =
        BigDecimal(order.text("realPrice")).subtract(balance(store, order.long("userId") ?: 0L)).max(BigDecimal.ZERO)

    private fun result(order: JsonObject) = mapOf(
        "orderId" to order.long("id"), "payType" to order.text("payType"), "sumPrice" to order.text("sumPrice")?.toDouble(),
        "bankAmount" to order.text("realPrice")?.toDouble(), "orderNo" to order.text("orderNo")
    )

    private fun summary(order: JsonObject) = mapOf(
        "orderId" to order.long("id"), "orderNo" to order.text("orderNo"), "realPrice" to order.text("realPrice")?.toDouble(),
        "sumPrice" to order.text("sumPrice")?.toDouble(), "createTime" to order.text("createTime"),
        "orderState" to order.text("orderState"), "payType" to order.text("payType"), "orderDetailsList" to order.get("detailsList")
    )

    private fun detail(store: Store, order: JsonObject): Map<String, Any?> {
        val code = order.long("couponCodeId")?.let { id -> store.find("couponCodes", "id", id) }
        return mapOf(
            "order" to summary(order), "detailsList" to order.get("detailsList"),
            "couponCode" to code?.let { c -> store.find("coupons", "id", c.long("couponId") ?: 0L)?.let { coupon(c, it) } },
            "userAddress" to order.long("addressId")?.let { store.find("addresses", "id", it) },
            "haveBook" to order.getAsJsonArray("detailsList").any { it.asJsonObject.text("dataType") == "BOOK" }
        )
    }
}
