/*
 * Routes taps on system action items by their title. The hotline item opens a dialer, and the user
 * agreement opens the web route with its page address. Every other item follows its own routeUrl.
 */
package app.me.profile

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.IntentUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.me.ui.main.MainFragNew

/**
 * 系统操作点击监听
 */
class SystemActionClickListener(private val fragment: MainFragNew) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // An item must exist at this position; a null from getItem throws here.
        val entity = fragment.systemActionAdapter.getItem(position)!!
        when (entity.title) {
            "资讯热线" -> {
                // The dial intent only fills in the number; it does not place the call.
                val intent = IntentUtils.getDialIntent("0000-00000000")
                fragment.startActivity(intent)
            }
            "用户协议" -> {
                ARouter.getInstance()
                    .build("/main/web")
                    .withString("url", "https://www.eduapp.example/static/html/user-agreement.html")
                    .navigation()
            }
            else -> ARouter.getInstance().build(entity.routeUrl).navigation()
        }
    }
}
