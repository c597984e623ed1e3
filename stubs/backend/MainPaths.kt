package backend

import com.zallerel.hdf.net.NEW_AGREEMENT_VERSION
import com.zallerel.hdf.net.SPLASH_AD_INFO
import com.zallerel.hdf.net.UPDATE_AGREEMENT_VERSION
import com.zallerel.hdf.net.UPDATE_PUSH_ID
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The start paths of com.zallerel.hdf.net.MainService: the newest user agreement version (store value
 * "agreementVersion"), a user accepting it (stored as the user's "currentVersion"), the start page advert (the
 * "banners" row with place "start" that is showing now) and binding a push id to a user (the user's "pushId"; an empty one unbinds, as a logout sends).
 */
object MainPaths : Paths {
    override fun register(routes: Routes) {
        routes.post(NEW_AGREEMENT_VERSION) { call ->
            call.store.text("agreementVersion")?.let { Replies.ok(it) } ?: Replies.fail("暂无协议")
        }

        routes.post(UPDATE_AGREEMENT_VERSION) { call ->
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            val version = call.store.text("agreementVersion") ?: return@post Replies.fail("暂无协议")
            call.store.update("users", "id", userId) { it.addProperty("currentVersion", version) }
                ?.let { Replies.ok(version) } ?: Replies.fail("用户不存在")
        }

        routes.post(SPLASH_AD_INFO) { call ->
            val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
            call.store.rows("banners") {
                it.text("place") == "start" &&
                    (it.text("startTime") ?: "") <= now && now < (it.text("endTime") ?: "9999")
            }.firstOrNull()?.let { Replies.ok(it) } ?: Replies.fail("暂无广告")
        }

        routes.post(UPDATE_PUSH_ID) { call ->
            //空的 pushId 解除绑定（退出登录）
            val pushId = call.param("pushId").orEmpty()
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            call.store.update("users", "id", userId) { it.addProperty("pushId", pushId) }
                ?.let { Replies.ok(null) } ?: Replies.fail("用户不存在")
        }
    }
}
