/*
 * Handles taps on MainFrag's live list: an item of type 1 is a course that opens /live/detail by
 * courseId, and other items are banners that open their topicUrl in the /main/web screen.
 */
package app.home.main

import android.view.View
import cn.torlaro.module_arch.router.NavigationCallBack
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.home.entity.LiveBannerEntity
import com.zallerel.hdf.home.entity.LiveHomeCourse
import com.zallerel.hdf.home.ui.main.MainFrag
import com.alibaba.android.arouter.launcher.ARouter

class LiveItemClickListener(val fragment: MainFrag) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {

        // The item is read from the fragment's mLiveAdapter, not from the adapter argument.
        val entity = fragment.mLiveAdapter!!.getItem(position)
        if (entity != null && entity.getItemType() == 1) {
            ARouter.getInstance().build("/live/detail")
                    .withLong("courseId", (entity as LiveHomeCourse).courseId)
                    .navigation(fragment.context!!, NavigationCallBack())
        } else {
            // A banner with an empty topicUrl does nothing on tap: a length of 0 takes the false
            // branch.
            when ((entity as LiveBannerEntity).topicUrl.length > 0) {
                true -> ARouter.getInstance().build("/main/web")
                        .withString("url", entity.topicUrl)
                        .navigation()
                false -> {}
            }
        }
    }
}
