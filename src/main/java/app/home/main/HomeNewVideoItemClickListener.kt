/*
 * Opens the video detail screen for a tapped item in MainFragNew's video list, passing its
 * courseId as a long.
 */
package app.home.main

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.home.ui.main.MainFragNew
import com.alibaba.android.arouter.launcher.ARouter

class HomeNewVideoItemClickListener(val fragment: MainFragNew) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // Unlike the other item listeners, a missing mVideoAdapter or a null item simply leads to
        // no navigation.
        val entity = fragment.mVideoAdapter?.getItem(position)
        entity?.run {
            ARouter.getInstance().build("/video/detail").withLong("courseId", courseId).navigation()
        }
    }
}
