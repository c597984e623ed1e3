/*
 * On click, opens the /service/education route with the fragment's context, which must be attached
 * or the !! throws.
 */
package service.list

import android.view.View
import cn.torlaro.module_arch.router.NavigationCallBack
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.service.ui.ServiceFragment

class EducationClickListener(val fragment: ServiceFragment) :View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance()
            .build("/service/education")
            .navigation(fragment.context!!, NavigationCallBack())
    }
}
