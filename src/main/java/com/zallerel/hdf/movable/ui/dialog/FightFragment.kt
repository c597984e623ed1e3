/*
 * Displays the group orders for one course. The course id comes from the arguments, and
 * FightViewModel loads the list. The observer copies each non-empty result into fightList and
 * gives every entry a server-minus-local clock offset. handleData then stamps the current time on
 * each entry, shows at most two rows, and updates the "more" link and the count text. A one-second
 * CountDownTimer calls handleData again to refresh the rows, and onDestroyView cancels it and
 * dismisses the child dialogs tagged "userFight" and "fight".
 */
package com.zallerel.hdf.movable.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.torlaro.module_arch.architecture.mvvm.BaseFragmentMVVM
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallerel.hdf.movable.R
import com.zallerel.hdf.movable.entity.MovableFightEntity
import com.zallerel.hdf.movable.viewmodel.FightViewModel
import com.blankj.utilcode.util.TimeUtils
import movable.fight.listeners.FightDialogOpenClickListener
import movable.fight.listeners.FightUserItemClickListener
import kotlinx.android.synthetic.main.frag_fight.*
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 课程拼单
 */
@Route(path = "/movable/fight")
class FightFragment : BaseFragmentMVVM() {

    companion object

    /**
     * 课程id
     */
    private var movableId = 0L

    /**
     * The observer parses serviceTime with this pattern, so the server must send exactly this
     * layout.
     */
    private val simpleDataFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    private var adapter: FightAdapter? = null

    /**
     * Only one timer exists at a time: startTimer cancels any earlier one before it creates a new
     * one.
     */
    private var timer: CountDownTimer? = null

    /**
     * 拼单数据
     */
    val fightList = mutableListOf<MovableFightEntity>()

    /**
     * 选择拼单的监听器
     */
    var listener: ((user: MovableFightEntity) -> Unit)? = null

    /**
     * 课程数据的重新加载
     */
    private var reloadListener: (() -> Unit)? = null

    /**
     * 获取ViewModel
     */
    private val viewModel: FightViewModel by lazy {
        // The instance is created on first access, which is the first call to initListener or
        // reloadData.
        setViewModel(FightViewModel::class.java) as FightViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = inflater.inflate(R.layout.frag_fight, container, false)

        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // If the argument is missing, movableId stays 0 and the list request is sent with id
            // 0.
            movableId = it.getLong("movableId", 0)
        }
        // The adapter and the observer have to exist before reloadData, so the first result has
        // somewhere to go. The timer starts last because its ticks need the adapter.
        initView()
        initListener()
        reloadData()
        startTimer()
    }

    override fun onDestroyView() {
        // Cancelling here stops onTick from calling handleData after the synthetic view references
        // are gone.
        releaseTimer()

        // Open child dialogs are dismissed before the view is torn down. The casts assume these
        // tags only ever hold FightUserDialog and FightDialogFrag.
        childFragmentManager.findFragmentByTag("userFight")?.let {
            val dialog = it as FightUserDialog
            if (dialog.isVisible) {
                dialog.dismiss()
            }
        }

        childFragmentManager.findFragmentByTag("fight")?.let {
            val dialog = it as FightDialogFrag
            if (dialog.isVisible) {
                dialog.dismiss()
            }
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The list is requested again every time the fragment resumes, for example after returning
        // from another screen.
        viewModel.loadFightList(movableId)
    }

    /**
     * 重新加载数据
     */
    fun reloadData() {
        // 数据的重新加载
        reloadListener?.invoke()

        // 重新请求拼单数据
        viewModel.loadFightList(movableId)
    }

    /**
     * 初始化视图和相关数据
     */
    private fun initView() {
        adapter = FightAdapter()

        viewFightList.layoutManager = LinearLayoutManager(
            context!!,
            RecyclerView.VERTICAL,
            false
        )
        viewFightList.adapter = adapter

        // The listener receives the fragment itself, so it can read fightList and the listener
        // field.
        adapter?.setOnItemChildClickListener(FightUserItemClickListener(this))
    }

    /**
     * 初始化监听器
     */
    private fun initListener() {
        viewModel.getFightListData().observe(
            this,
            Observer<List<MovableFightEntity>> { list ->
                if (!list.isNullOrEmpty()) {
                    fightList.clear()
                    fightList.addAll(list)
                    val fetchTime = TimeUtils.getNowMills()
                    for (item in fightList) {
                        // serviceTime must match "yyyy-MM-dd HH:mm:ss"; parse throws on any other
                        // format. serviceDiff is the server clock minus the local clock when the
                        // list arrives, e.g. serviceTime 12:00:10 and local 12:00:00 gives 10000.
                        item.serviceDiff = simpleDataFormat.parse(item.serviceTime).time - fetchTime
                    }
                    handleData()
                }
            }
        )

        viewTvFightMore.setOnClickListener(FightDialogOpenClickListener(this))
    }

    /**
     * 处理拼单的数据
     * 1.剩余时间
     * 2.拼单人数
     */
    @SuppressLint("SetTextI18n")
    fun handleData() {
        // 1.计算拼单的剩余时间
        val now = TimeUtils.getNowMills()
        for (i in fightList.indices) {
            fightList[i].apply {
                // 当前时间
                currentTime = now
            }
        }

        // 在页面上展示两条数据
        if (fightList.size >= 2) {
            // Only the first two entries go to the adapter. For example, with five entries the
            // rows show entries 0 and 1, the "more" link is visible, and the text reports five
            // people.
            val newData = mutableListOf<MovableFightEntity>()
            newData.add(fightList[0])
            newData.add(fightList[1])
            adapter?.setNewData(newData)
            viewTvFightMore.visibility = View.VISIBLE
        } else {
            // With zero or one entry, the adapter shares the fightList instance itself rather than
            // a copy.
            adapter?.setNewData(fightList)
            viewTvFightMore.visibility = View.GONE
        }

        // 2.计算拼单人数和文案展示
        viewTvFightNum.text = "${fightList.size}人正在拼单，可直接参与"
    }

    /**
     * 重新启动课程拼单的倒计时
     */
    private fun startTimer() {
        releaseTimer()
        // Long.MAX_VALUE means the countdown never finishes in practice, so onFinish stays empty.
        // The timer only stops through releaseTimer.
        timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Each tick re-runs handleData, which resets currentTime on every entry and
                // pushes a fresh list to the adapter, so the displayed countdowns
                // advance once per second.
                handleData()
            }

            override fun onFinish() {
            }
        }
        timer?.start()
    }

    /**
     * 释放定时器
     */
    private fun releaseTimer() {
        // The timer is cancelled before the reference is dropped, so no orphaned timer keeps
        // ticking.
        timer?.cancel()
        timer = null
    }

    /**
     * 设置选择拼单的监听器
     */
    fun setOnSelectFightListener(listener: (user: MovableFightEntity) -> Unit) {
        // The same field can also be assigned directly, because listener is public.
        this.listener = listener
    }

    /**
     * 设置课程数据重新加载的监听器
     */
    fun setReloadMovable(listener: () -> Unit) {
        // reloadData invokes this callback before it requests the list again.
        reloadListener = listener
    }
}
