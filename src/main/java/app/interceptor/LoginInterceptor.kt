/*
 * ARouter interceptor that lets routes pass unless they need login and no valid user exists.
 * ARouter calls init first, which keeps the context used later for redirects. process then either
 * continues the original postcard, or interrupts it and routes to /main/scheme with the original
 * destination attached.
 */
package app.interceptor

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import cn.torlaro.module_arch.router.NavigationCallBack
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.zallerel.module_public.module_service.IUserService

@Interceptor(name = "登录拦截器", priority = 2147483647)
class LoginInterceptor : IInterceptor {

    private var context: Context? = null

    override fun init(context: Context) {
        this.context = context
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // routes marked with extra 229 need a logged-in user unless they use the green channel
        if (postcard.extra == 229 && !postcard.isGreenChannel) {
            // A null user, or an id of zero or below, counts as logged out.
            val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
            if (user != null && user.id > 0L) {
                callback.onContinue(postcard)
            } else {
                // The original navigation is interrupted first; a new one to /main/scheme then
                // carries its path, group and extras.
                callback.onInterrupt(null)
                val path = postcard.path
                val group = postcard.group
                ARouter.getInstance().build("/main/scheme")
                    .withInt("delegateAction", 2291)
                    .withString("path", path)
                    .withString("group", group)
                    .withBundle("data", postcard.extras)
                    .navigation(context, NavigationCallBack())
            }
        } else {
            callback.onContinue(postcard)
        }
    }

}
