/*
 * Keeps one instance, built eagerly with the companion. getService looks up a service by class
 * through ARouter's navigation and returns the result as T.
 */
package app.service

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 服务查找：按接口取 ARouter 注册的服务
 */
class ServiceLocator private constructor() {

    fun <T> getService(service: Class<out T>): T = ARouter.getInstance().navigation(service)

    companion object {
        private val instance = ServiceLocator()

        @JvmStatic
        fun getInstance(): ServiceLocator = instance
    }
}
