/*
 * Makes a new UserServiceImpl on the same application for each step, so each one reads what the
 * earlier ones wrote to shared preferences. A saved login must come back without its password.
 * Logout must clear the user but keep the chosen subject, and tokenLogin must clear the login.
 */
package user.service

import com.zallerel.module_public.entity.User
import com.zallerel.module_public.entity.UserLoginEntity
import com.zallerel.module_public.module_service.IUserService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The login store as the app reaches it: IUserService backed by UserServiceImpl (created directly,
 * as ARouter's provider lookup needs the route Root tables, which the build does not have yet).
 */
@RunWith(RobolectricTestRunner::class)
class UserServiceImplTest {

    /**
     * Each call gives a new instance initialised with the Robolectric application, much as after a
     * restart.
     */
    private fun openStore(): IUserService =
        UserServiceImpl().apply { init(RuntimeEnvironment.getApplication()) }

    /**
     * The user carries a password so that its absence after reading back can be checked.
     */
    private fun login() = UserLoginEntity(
        id = 42, memTime = "1700000000000",
        user = User(id = 42, nickname = "张三", mobile = "13800000000", password = "secret"),
        examSubject = 262, examsubjectName = "临床执业", examParentSubject = 14, examParentSubjectName = "医师资格考试"
    )

    @Test
    fun loginSurvivesARestartAndLogoutClearsIt() {
        openStore().saveLoginUser(login())

        // a new instance reads the same persistent storage
        val restarted = openStore()
        assertEquals(42L, restarted.userLoginEntity.id)
        assertEquals("1700000000000", restarted.loginInfo.memTime)
        assertEquals("张三", restarted.currentUser.nickname)
        assertNull(restarted.getUser().password)
        assertEquals(262L, restarted.currentSubject().subjectId)
        // Mode 0 is MODE_PRIVATE; the raw saved login is the string under "li".
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("u_s", 0).getString("li", "")!!
        assertTrue(stored.contains("1700000000000"))
        assertFalse("the password is not stored", stored.contains("secret"))

        restarted.logout()

        val afterLogout = openStore()
        assertNull(afterLogout.getLoginEntity())
        assertNull(afterLogout.getUser())
        // the chosen subject is kept
        assertEquals(262L, afterLogout.getProfession().subjectId)
    }

    @Test
    fun tokenLoginClearsTheLogin() {
        openStore().saveLoginUser(login())

        openStore().tokenLogin()

        assertNull(openStore().getUserInfo())
        assertNull(openStore().currentUser())
    }
}
