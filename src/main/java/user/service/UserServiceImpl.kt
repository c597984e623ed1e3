/*
 * Keeps the signed-in user's data as Gson JSON in the "u_s" SPUtils store and serves it to other
 * modules. The login entity, the user and the profession subject sit under the separate keys "li",
 * "ur" and "up". saveLoginEntity writes all three, and getLoginEntity rebuilds the login entity by
 * attaching whatever user is stored under "ur". Reads return null when the stored JSON fails to
 * parse. Clearing blanks only "li" and "ur", so the saved subject survives logout.
 */
package user.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User
import com.zallerel.module_public.entity.UserLoginEntity
import com.zallerel.module_public.module_service.IUserService

/**
 * Registers the class with ARouter under /user/provider so other modules can look it up by that
 * path.
 */
@Route(path = "/user/provider", name = "用户信息提供者")
class UserServiceImpl : IUserService {

    @JvmField
    var context: Context? = null

    override fun init(context: Context) {

        this.context = context
    }

    override fun saveLoginEntity(user: UserLoginEntity) {

        // The password is nulled before the JSON is taken, so the "li" entry holds no password.
        user.user?.password = null
        // The JSON is taken before gender and avatar are copied onto the nested user below, so
        // "li" keeps the nested user's own values while "ur" gets the copied ones.
        val userJsonStr = Gson().toJson(user)

        //save user
        if (user.user != null) {

            // Copies the login-level gender and avatar onto the nested user before saveUser stores
            // it under "ur".
            user.user?.apply {

                this.gender = user.gender
                this.avatar = user.avatar
            }
            saveUser(user.user!!)
        }

        // fall back to a default subject when the login carries none
        saveProfessionSubject(if (user.examSubject <= 0) ProfessionSubjectEntity(262, "临床执业", 14, "医师资格考试") else ProfessionSubjectEntity(user.examSubject, user.examsubjectName, user.examParentSubject, user.examParentSubjectName, user.jinengShow))

        //密码出为null
        user.user?.password = null

        SPUtils.getInstance("u_s").put("li",userJsonStr)

    }


    override fun saveProfessionSubject(professionEntity: ProfessionSubjectEntity){
        val subjectJsonStr = Gson().toJson(professionEntity)
        // With the true flag, SPUtils commits synchronously instead of applying in the background,
        // unlike the "li" and "ur" writes.
        SPUtils.getInstance("u_s").put("up",subjectJsonStr,true)
    }

    /**
     * Changes the caller's User object: its password is still null after this returns.
     */
    override fun saveUser(user: User) {
        //密码出为null
        user.password = null

        val userJsonStr = Gson().toJson(user)

        SPUtils.getInstance("u_s").put("ur", userJsonStr)
    }


    /**
     * Returns null if the "ur" JSON fails to parse, because the exception is caught and dropped.
     */
    override fun getUser(): User? {

        val userJsonStr = SPUtils.getInstance("u_s").getString("ur")
        userJsonStr?.let {

            return try {
                val user = Gson().fromJson(it, User::class.java)
                user
            } catch (e: Exception) {
                null
            }
        }
        return null
    }

    /**
     * The nested user in the "li" JSON is swapped for what "ur" holds, so the copied gender and
     * avatar and any later saveUser calls show up here.
     */
    override fun getLoginEntity(): UserLoginEntity? {
        val userJsonStr = SPUtils.getInstance("u_s").getString("li")
        userJsonStr?.let {
            return try {
                val user = Gson().fromJson(it, UserLoginEntity::class.java)
                // If parsing gives null, this assignment throws and the catch below turns that
                // into a null result.
                user.user = getUser()
                user
            } catch (e: Exception) {
                null
            }
        }

        return null
    }

    /**
     * Overwrites the user and login keys with empty strings rather than removing them, and leaves
     * "up" untouched.
     */
    override fun clearUserInfo() {

        SPUtils.getInstance("u_s").put("ur", "")
        SPUtils.getInstance("u_s").put("li", "")
    }

    /**
     * Uses the same parse-or-null pattern as getUser, on the "up" key.
     */
    override fun getProfessionSubject(): ProfessionSubjectEntity? {

        val subjectJsonStr = SPUtils.getInstance("u_s").getString("up")
        subjectJsonStr?.let {
            return try {
                val subject = Gson().fromJson(it, ProfessionSubjectEntity::class.java)
                subject
            } catch (e: Exception) {
                null
            }

        }

        return null
    }

    override fun logout() {
        clearUserInfo()
    }
}
