/*
 * While BannerFrag reports a sync in progress, a tap shows a wait-for-sync toast. Otherwise it
 * opens the mock exam route through ARouter.
 */
package exam.index.banner.binding

import android.view.View
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.ui_new.index.banner.BannerFrag
import com.alibaba.android.arouter.launcher.ARouter

class MockExamClickListener(private val frag: BannerFrag) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (BannerFrag.isSyncing(frag)) {
            // The toast is skipped when the fragment has no context, as when it is detached.
            frag.context?.toast("请先等待同步完成")
        } else {
            ARouter.getInstance()
                .build("/exam/mock").navigation()
        }
    }
}
