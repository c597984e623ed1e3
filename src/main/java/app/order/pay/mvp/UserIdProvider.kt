/*
 * Gets the current user's id through the ARouter user service, falling back to 0 when getUser
 * returns null.
 */
package app.order.pay.mvp

import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.module_public.module_service.IUserService

object UserIdProvider : () -> Long {

    override fun invoke(): Long {
        return ARouter
            .getInstance()
            .navigation(IUserService::class.java)
            .getUser()
            ?.id ?: 0L
    }
}
