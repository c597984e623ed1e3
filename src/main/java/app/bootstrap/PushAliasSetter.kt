/*
 * Sets the JPush alias, passing the fixed number 2011 and the result of a_2.b, or "other" when
 * that result is null.
 */
package app.bootstrap

import cn.jpush.android.api.JPushInterface
import com.zallerel.hdf.app.AppModule
import d.o.a.b.a_2

object PushAliasSetter : Runnable{
    override fun run() {
        val application = AppModule.getApplication()
        val appInfo = a_2.b(AppModule.getApplication())
        JPushInterface.setAlias(application,2011,
            appInfo ?: "other")
    }
}
