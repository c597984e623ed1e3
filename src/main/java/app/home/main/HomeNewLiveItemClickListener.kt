/*
 * Opens the live detail screen for a tapped item in MainFragNew's live list, which holds two
 * entity types; both branches pass courseId and navigate with the fragment's context and a
 * NavigationCallBack.
 */
package app.home.main

import android.view.View
import cn.torlaro.module_arch.router.NavigationCallBack
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.home.entity.LiveHomeCourse
import com.zallerel.hdf.home.entity.LivingEntity
import com.zallerel.hdf.home.ui.main.MainFragNew
import com.alibaba.android.arouter.launcher.ARouter

class HomeNewLiveItemClickListener(val fragment: MainFragNew) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // The item comes from the fragment's mLiveAdapter, which must be set, and not from the
        // adapter argument.
        val entity = fragment.mLiveAdapter!!.getItem(position)
        // An item of type 1 is read as a LiveHomeCourse; any other item is read as a LivingEntity.
        if (entity != null && entity.getItemType() == 1) {
            ARouter.getInstance().build("/live/detail")
                    .withLong("courseId", (entity as LiveHomeCourse).courseId)
                    .navigation(fragment.context!!, NavigationCallBack())
        } else {
            ARouter.getInstance().build("/live/detail")
                    .withLong("courseId", (entity as LivingEntity).courseId)
                    .navigation(fragment.context!!, NavigationCallBack())
        }
    }
}
