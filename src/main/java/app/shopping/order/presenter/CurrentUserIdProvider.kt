/*
 * Returns the logged-in user's id from the IUserService found through ARouter, or 0 when getUser
 * returns null.
 */
package app.shopping.order.presenter

import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.module_public.module_service.IUserService

/**
 * 当前用户 ID,未登录时为 0
 */
object CurrentUserIdProvider : kotlin.jvm.functions.Function0<Long> {
    override fun invoke(): Long {
        return (ARouter.getInstance().navigation(IUserService::class.java)).getUser()?.id ?: 0
    }
}
