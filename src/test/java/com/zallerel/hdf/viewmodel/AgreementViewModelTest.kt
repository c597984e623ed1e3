package com.zallerel.hdf.viewmodel

import android.os.Looper
import backend.Backend
import backend.text
import cn.torlaro.module_network.BackendInterceptor
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.zallerel.module_public.entity.User
import com.zallerel.module_public.entity.UserLoginEntity
import com.zallerel.module_public.module_service.IUserService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.service.UserServiceImpl

/**
 * The agreement version as the app's AgreementViewModel reaches it (AgreementRepository, AgreementRemoteModel,
 * MainService over OkHttp), answered by the backend stand-in that `hdf.backend` points the app at.
 */
@RunWith(RobolectricTestRunner::class)
class AgreementViewModelTest {

    @Before
    fun startBackend() {
        System.setProperty(BackendInterceptor.PROPERTY, Backend.start())
        // The user service by ARouter, as the app has it: the provider table and the one route of its group.
        ARouter.openDebug() // scans for route tables without comparing the app's version name
        ARouter.init(RuntimeEnvironment.getApplication())
        LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
            .apply { isAccessible = true }
            .invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$user")
        ARouter.getInstance().addRouteGroup(IRouteGroup {
            it["/user/provider"] = RouteMeta.build(RouteType.PROVIDER, UserServiceImpl::class.java, "/user/provider", "user", null, -1, Int.MIN_VALUE)
        })
    }

    @After
    fun stopBackend() {
        Backend.stop()
        System.clearProperty(BackendInterceptor.PROPERTY)
    }

    private fun savedNewVersion(): String = SPUtils.getInstance("am").getString("newAgreementVersion")

    /** Lets the io thread answer and the main looper hand the answer on, until [done] or 10 s. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theNewestVersionIsFetchedAndAcceptingItIsStoredForTheUser() {
        val userService = ARouter.getInstance().navigation(IUserService::class.java)
        userService.saveLoginUser(UserLoginEntity(id = 1, memTime = "1700000000000", currentVersion = "1.0.1",
            user = User(id = 1, nickname = "张三", mobile = "13800000001")))
        val viewModel = AgreementViewModel()

        viewModel.getNewAgreementVersion()
        waitFor { savedNewVersion().isNotEmpty() }
        assertEquals("1.0.2", savedNewVersion())

        viewModel.updateAgreementVersion()
        waitFor { userService.getUserLoginEntity()?.currentVersion == "1.0.2" }
        assertEquals("1.0.2", userService.getUserLoginEntity()?.currentVersion)
        assertEquals("1.0.2", Backend.store.find("users", "id", 1)?.text("currentVersion"))

        // a newer agreement is published: the next fetch gives it, and the user's next acceptance is of it
        Backend.store.set("agreementVersion", "1.1.0")
        viewModel.getNewAgreementVersion()
        waitFor { savedNewVersion() == "1.1.0" }
        assertEquals("1.1.0", savedNewVersion())
        viewModel.updateAgreementVersion()
        waitFor { userService.getUserLoginEntity()?.currentVersion == "1.1.0" }
        assertEquals("1.1.0", Backend.store.find("users", "id", 1)?.text("currentVersion"))
        assertEquals("1.0.2", Backend.store.find("users", "id", 2)?.text("currentVersion"))
    }
}
