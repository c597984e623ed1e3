/*
 * On click, opens the /service/training route with the fragment's context, which must be attached
 * or the !! throws.
 */
package service.list

import android.view.View
import cn.torlaro.module_arch.router.NavigationCallBack
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.service.ui.ServiceFragment

class TrainingClickListener(val fragment: ServiceFragment) :View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance()
            .build("/service/training")
            .navigation(fragment.context!!, NavigationCallBack())
    }
}
