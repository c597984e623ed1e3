/*
 * Registers each account path as a POST handler on the host of BASE_URL. Every handler reads form
 * fields from its Call, reads or changes rows through call.store, and answers with Replies.ok or
 * Replies.fail, returning early on the first failed check. A send-code request must come first for
 * any path that calls codeMatches, because only the row it leaves in "smsCodes" can match.
 * Login-or-register, register and forgotten password delete that row once they succeed, so the
 * code cannot be used again on those paths. Login and login-or-register both end in loginEntity,
 * which also stamps memTime on the stored user row.
 */
package backend

import com.google.gson.JsonObject
import com.zallerel.hdf.user.net.BASE_URL
import com.zallerel.hdf.user.net.CHECK_SMS_CODE
import com.zallerel.hdf.user.net.FORGET_PASSWORD
import com.zallerel.hdf.user.net.LOGIN
import com.zallerel.hdf.user.net.LOGIN_OR_REGISTER
import com.zallerel.hdf.user.net.PROFESSION_LIST
import com.zallerel.hdf.user.net.REGISTER
import com.zallerel.hdf.user.net.SEND_SMS_CODE
import com.zallerel.hdf.user.net.SET_FIRST_PASSWORD
import com.zallerel.hdf.user.net.UPDATE_PASSWORD
import com.zallerel.hdf.user.net.UPDATE_PROFESSION
import com.zallerel.hdf.user.net.UPDATE_USER_INFO
import com.zallerel.module_public.utils.PasswordUtils
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The account paths of com.zallerel.hdf.user.net.UserNetService: SMS codes (each send issues a new 6-digit code,
 * kept in table "smsCodes" as the SMS the phone would get; a check or a login by code compares with the newest one
 * for that phone), password login (the app sends the MD5 of the password; seeded users hold the plain text, so both
 * forms are accepted and a set or changed password is kept as sent), login-or-register by code, register, forgotten,
 * first and changed password, the profile and the chosen profession (rows of "users") and the profession list
 * (table "professions", seeded from user.json).
 */
object UserPaths : Paths {

    private val host = BASE_URL.toHttpUrl().host
    private val random = SecureRandom()

    override fun register(routes: Routes) {
        routes.post(SEND_SMS_CODE, host) { call ->
            val mobile = call.param("mobile")?.takeIf { it.matches(Regex("1\\d{10}")) }
                ?: return@post Replies.fail("请输入正确的手机号")
            //2：找回密码，须是已注册的手机号
            if (call.int("type") == 2 && call.store.find("users", "mobile", mobile) == null) {
                return@post Replies.fail("该手机号未注册")
            }
            val code = String.format("%06d", random.nextInt(1000000))
            call.store.remove("smsCodes") { it.text("mobile") == mobile }
            call.store.insert("smsCodes", JsonObject().apply {
                addProperty("mobile", mobile)
                addProperty("code", code)
                addProperty("type", call.int("type") ?: 1)
            })
            Replies.ok(null, "验证码已发送")
        }

        routes.post(CHECK_SMS_CODE, host) { call ->
            if (codeMatches(call)) Replies.ok(null) else Replies.fail("验证码错误")
        }

        routes.post(LOGIN, host) { call ->
            val user = call.store.find("users", "mobile", call.param("mobile").orEmpty())
                ?: return@post Replies.fail("该手机号未注册")
            if (!passwordMatches(user, call.param("password"))) return@post Replies.fail("密码错误")
            call.param("pushId")?.takeIf { it.isNotEmpty() }?.let { id -> user.addProperty("pushId", id) }
            Replies.ok(loginEntity(call.store, user), "登录成功")
        }

        routes.post(LOGIN_OR_REGISTER, host) { call ->
            val mobile = call.param("mobile").orEmpty()
            if (!codeMatches(call)) return@post Replies.fail("验证码错误")
            call.store.remove("smsCodes") { it.text("mobile") == mobile }
            val user = call.store.find("users", "mobile", mobile) ?: call.store.insert("users", JsonObject().apply {
                addProperty("mobile", mobile)
                addProperty("nickname", mobile.replaceRange(3, 7, "****"))
                addProperty("gender", 0)
                addProperty("setPassword", 0)
            })
            Replies.ok(loginEntity(call.store, user), "登录成功")
        }

        routes.post(REGISTER, host) { call ->
            val mobile = call.param("mobile").orEmpty()
            if (!codeMatches(call)) return@post Replies.fail("验证码错误")
            if (call.store.find("users", "mobile", mobile) != null) return@post Replies.fail("该手机号已注册")
            val password = call.param("password").orEmpty()
            if (password.isEmpty()) return@post Replies.fail("请输入密码")
            if (password != call.param("confirmPassword")) return@post Replies.fail("两次输入的密码不一致")
            call.store.remove("smsCodes") { it.text("mobile") == mobile }
            call.store.insert("users", JsonObject().apply {
                addProperty("mobile", mobile)
                addProperty("password", password)
                addProperty("nickname", call.param("userName").orEmpty())
                addProperty("category", call.param("category").orEmpty())
                addProperty("provinceId", call.int("provinceId") ?: 0)
                addProperty("cityId", call.int("cityId") ?: 0)
                addProperty("areaId", call.int("areaId") ?: 0)
                addProperty("gender", 0)
                addProperty("setPassword", 1)
            })
            Replies.ok(null, "注册成功")
        }

        routes.post(FORGET_PASSWORD, host) { call ->
            val mobile = call.param("mobile").orEmpty()
            if (!codeMatches(call)) return@post Replies.fail("验证码错误")
            val password = call.param("password").orEmpty()
            if (password.isEmpty()) return@post Replies.fail("请输入新密码")
            if (password != call.param("confirmPassword")) return@post Replies.fail("两次输入的密码不一致")
            call.store.update("users", "mobile", mobile) {
                it.addProperty("password", password)
                it.addProperty("setPassword", 1)
            } ?: return@post Replies.fail("该手机号未注册")
            call.store.remove("smsCodes") { it.text("mobile") == mobile }
            Replies.ok(null, "密码修改成功")
        }

        routes.post(UPDATE_USER_INFO, host) { call ->
            val id = call.long("id") ?: call.userId ?: return@post Replies.fail("请先登录")
            call.store.update("users", "id", id) { user ->
                call.param("nickname")?.let { user.addProperty("nickname", it) }
                call.int("gender")?.let { user.addProperty("gender", it) }
                call.int("provinceId")?.let { user.addProperty("provinceId", it) }
                call.int("cityId")?.let { user.addProperty("cityId", it) }
                call.int("areaId")?.let { user.addProperty("areaId", it) }
                call.param("remark")?.let { user.addProperty("remark", it) }
            }?.let { Replies.ok(null, "更新成功") } ?: Replies.fail("用户不存在")
        }

        routes.post(UPDATE_PROFESSION, host) { call ->
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            val subjectId = call.long("subjectId") ?: return@post Replies.fail("请选择专业")
            val profession = call.store.rows("professions").firstOrNull { it.text("professionalId") == call.param("professionId") }
            val subject = profession?.getAsJsonArray("subjectList")?.map { it.asJsonObject }
                ?.firstOrNull { it.text("subjectId") == subjectId.toString() } ?: return@post Replies.fail("专业不存在")
            call.store.update("users", "id", userId) {
                it.addProperty("examSubject", subjectId)
                it.addProperty("examsubjectName", subject.text("subjectName"))
                it.addProperty("examParentSubject", profession.text("professionalId")?.toLong())
                it.addProperty("examParentSubjectName", profession.text("professionalName"))
                it.addProperty("jinengShow", subject.text("jinengShow")?.toInt() ?: 0)
            }?.let { Replies.ok("修改成功") } ?: Replies.fail("用户不存在")
        }

        routes.post(SET_FIRST_PASSWORD, host) { call ->
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            val password = call.param("password")?.takeIf { it.isNotEmpty() } ?: return@post Replies.fail("请输入密码")
            call.store.update("users", "id", userId) {
                it.addProperty("password", password)
                it.addProperty("setPassword", 1)
            }?.let { Replies.ok(null, "密码设置成功") } ?: Replies.fail("用户不存在")
        }

        routes.post(UPDATE_PASSWORD, host) { call ->
            val userId = call.userId ?: return@post Replies.fail("请先登录")
            val user = call.store.find("users", "id", userId) ?: return@post Replies.fail("用户不存在")
            if (!passwordMatches(user, call.param("oldPassword"))) return@post Replies.fail("原密码错误")
            val password = call.param("newPassword")?.takeIf { it.isNotEmpty() } ?: return@post Replies.fail("请输入新密码")
            call.store.update("users", "id", userId) { it.addProperty("password", password) }
            Replies.ok("修改成功")
        }

        routes.post(PROFESSION_LIST, host) { call ->
            Replies.ok(call.store.rows("professions"))
        }
    }

    /** The code sent matches the newest one issued to that phone. */
    private fun codeMatches(call: Call): Boolean {
        val code = call.param("code")?.takeIf { it.isNotEmpty() } ?: return false
        return call.store.find("smsCodes", "mobile", call.param("mobile").orEmpty())?.text("code") == code
    }

    /** [sent] is the MD5 the app sends; the stored password is that MD5, or plain text in seeded rows. */
    private fun passwordMatches(user: JsonObject, sent: String?): Boolean {
        val stored = user.text("password") ?: return false
        return !sent.isNullOrEmpty() && (sent == stored || sent == PasswordUtils.encryptPwd(stored))
    }

    /** The login answer (UserLoginEntity) for a row of "users"; memTime marks this login. */
    private fun loginEntity(store: Store, row: JsonObject): Map<String, Any?> {
        val memTime = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(Date())
        store.update("users", "id", row.text("id")!!) { it.addProperty("memTime", memTime) }
        fun int(field: String) = row.text(field)?.toIntOrNull() ?: 0
        val user = mapOf(
            "id" to row.text("id")!!.toLong(), "nickname" to row.text("nickname").orEmpty(), "avatar" to row.text("avatar"),
            "mobile" to row.text("mobile").orEmpty(), "gender" to int("gender"), "remark" to row.text("remark"),
            "provinceId" to int("provinceId"), "cityId" to int("cityId"), "areaId" to int("areaId")
        )
        return mapOf(
            "id" to user["id"], "memTime" to memTime, "currentVersion" to row.text("currentVersion").orEmpty(),
            "user" to user, "nickname" to user["nickname"], "avatar" to user["avatar"], "gender" to user["gender"],
            "remark" to user["remark"], "provinceId" to user["provinceId"], "cityId" to user["cityId"],
            "areaId" to user["areaId"], "setPassword" to int("setPassword"),
            "examSubject" to (row.text("examSubject")?.toLongOrNull() ?: 0L),
            "examsubjectName" to row.text("examsubjectName").orEmpty(),
            "examParentSubject" to (row.text("examParentSubject")?.toLongOrNull() ?: 0L),
            "examParentSubjectName" to row.text("examParentSubjectName"), "jinengShow" to int("jinengShow")
        )
    }
}
