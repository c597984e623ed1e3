/*
 * Fills text views from three sticky events posted by the detail screen: the course detail, a
 * spike price, or a grab price with a list of joinable orders. Because the events are sticky, the
 * latest of each that was posted before registration arrives at register, so the tab fills even
 * when it is created after the data loaded.
 */
package cn.torlaro.module_live.ui.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import cn.torlaro.module_arch.ui.BaseFragment
import cn.torlaro.module_live.R
import cn.torlaro.module_live.base.LiveInfoEvent
import cn.torlaro.module_live.entity.CourseLiveDetail
import cn.torlaro.module_live.event.LiveMovableGrabEvent
import cn.torlaro.module_live.event.LiveMovableSpikeEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.movable.entity.MovableFightEntity
import com.zallerel.hdf.movable.ui.dialog.FightFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 直播详情页签：课程名称、简介、价格；秒杀或拼团时的活动价，拼团时列出可参与的拼单（选中后交给 fightListener）
 */
class LiveDescFragment : BaseFragment() {

    companion object {
        fun getInstance(): LiveDescFragment = LiveDescFragment()
    }

    private var fightListener: ((MovableFightEntity) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.module_live_fragment_live_desc, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here rather than in onCreate because every handler writes into view with !!,
        // and the view must exist when sticky events are delivered during register on the main
        // thread.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        // Unregistered before the view goes, so no handler runs after view has become null.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    fun setFightListener(listener: (MovableFightEntity) -> Unit) {
        fightListener = listener
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun setData(event: LiveInfoEvent<CourseLiveDetail>) {
        // A null detail leaves the texts as they were.
        val detail = event.videoDetail ?: return
        view!!.findViewById<TextView>(R.id.viewTvLiveName).text = detail.name
        view!!.findViewById<TextView>(R.id.viewTvLiveTitle).text = detail.title
        view!!.findViewById<TextView>(R.id.viewTvLivePrice).text = if (detail.currentPrice <= 0) "免费" else "￥${detail.currentPrice}"
        view!!.findViewById<TextView>(R.id.viewTvLiveDesc).text = detail.characteristic
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun setNewSpikeData(event: LiveMovableSpikeEvent) {
        view!!.findViewById<TextView>(R.id.viewTvLiveMovable).text = "秒杀价 ￥${event.data.productPrice}"
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun setNewGrabData(event: LiveMovableGrabEvent) {
        view!!.findViewById<TextView>(R.id.viewTvLiveMovable).text = "拼团价 ￥${event.data.productPrice}"
        val fightFragment = ARouter.getInstance().build("/movable/fight").navigation() as FightFragment
        fightFragment.arguments = bundleOf("movableId" to event.data.id)
        // Reads fightListener when an order is chosen, not when the event arrives, so a listener
        // set later still receives the choice.
        fightFragment.setOnSelectFightListener { fightListener?.invoke(it) }
        // Each grab event replaces the previous fight list in the container instead of adding
        // another.
        childFragmentManager.beginTransaction().replace(R.id.viewFightContentLive, fightFragment, "fight").commit()
    }
}
