/*
 * Shows a course's live lessons in a list with a completion progress bar, and opens the live room
 * or the replay for a tapped lesson. Course details arrive through a sticky EventBus event, which
 * fills the list and progress views. A tap either hands off to the order listener or calls the
 * view model's sign request. The request result, observed as LiveData, is what actually launches
 * the live or replay screen. An optional lesson id in the arguments triggers one automatic open
 * once that lesson shows up in the list.
 */
package cn.torlaro.module_live.ui.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.torlaro.module_arch.architecture.mvvm.BaseFragmentMVVM
import cn.torlaro.module_arch.extend.toast
import cn.torlaro.module_live.R
import cn.torlaro.module_live.base.LiveInfoEvent
import cn.torlaro.module_live.entity.CourseLiveDetail
import cn.torlaro.module_live.entity.CourseLiveDirectory
import cn.torlaro.module_live.net.LiveUrlConstants
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.live_login.LiveLoginActivity
import com.zallerel.module_public.module_service.IUserService
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class LiveDirectoryFragment : BaseFragmentMVVM() {

    private lateinit var adapter: BaseQuickAdapter<CourseLiveDirectory, BaseViewHolder>
    /**
     * Holds the latest detail from the event. The adapter's convert and the click handler
     * dereference it with !!, so rows only exist after an event has set it.
     */
    private var courseLiveDetail: CourseLiveDetail? = null
    /**
     * Stays at -1 when no lesson id is given. filterKpoint treats any value of zero or below as
     * "nothing to auto-open".
     */
    private var kpointId: Long = -1L
    /**
     * Set from the arguments in onCreate and cleared by filterKpoint after its first successful
     * open, so later detail events do not reopen the lesson.
     */
    private var isFirstAutoPlay = false

    companion object{
        /**
         * Auto-play is derived from the id. For example, getInstance(57) stores isAutoPlay=true,
         * while getInstance() or getInstance(0) stores false.
         */
        fun getInstance(kpointId:Long = -1L) : LiveDirectoryFragment{
            val fragment = LiveDirectoryFragment()
            val bundle = Bundle()
            bundle.putLong("kpointId",kpointId)
            bundle.putBoolean("isAutoPlay",kpointId>0)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel : LiveSignViewModel by lazy {
        setViewModel(LiveSignViewModel::class.java) as LiveSignViewModel
    }

    /**
     * Called instead of opening a lesson when the course is not owned (isOk false) and the tapped
     * lesson is not free.
     */
    private var createOrderListener : (()->Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment created without getInstance has no arguments, so the -1/false defaults stay
        // in place.
        arguments?.let {
            kpointId = it.getLong("kpointId",-1)
            isFirstAutoPlay = it.getBoolean("isAutoPlay",false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.module_live_fragment_live_directory,container,false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so each new view registers once and a
        // destroyed view stops receiving detail events.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListView()
        initListener()
        // Registers after the list is set up: the sticky detail event is delivered here and
        // setData needs the adapter.
        EventBus.getDefault().register(this)
    }

    private fun handleData(){
        // A null detail skips the list and progress update, but the auto-play check below still
        // runs against the current adapter data.
        courseLiveDetail?.let {entity->
            val list = entity.towList
            list?.let {
                adapter.setNewData(it)
            }
            // The progress text is completed count over lesson count. With endCount 3 and
            // lessionnum 10 it reads "3/10", and the bar gets max 10 and progress 3.
            view!!.findViewById<TextView>(R.id.viewTextProgress).text = "${entity.endCount}/"+entity.lessionnum
            view!!.findViewById<ProgressBar>(R.id.viewProgressBar).max = entity.lessionnum
            view!!.findViewById<ProgressBar>(R.id.viewProgressBar).progress = entity.endCount
        }
        // Runs on detail events until the lesson from the arguments has been opened once.
        if (isFirstAutoPlay) filterKpoint()
    }

    private fun initListView(){
        // Uses view!!, so this must run from onViewCreated or later, once the fragment view
        // exists.
        view!!.findViewById<RecyclerView>(R.id.viewGoodsListView).layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL,false)
        adapter = object : BaseQuickAdapter<CourseLiveDirectory,BaseViewHolder>(R.layout.module_live_item_live, arrayListOf()){
            override fun convert(helper: BaseViewHolder, item: CourseLiveDirectory) {
                helper.itemView.run {
                    findViewById<TextView>(R.id.viewChapterTitle).text = item.towLiveName
                    findViewById<TextView>(R.id.viewDuration).text = item.towLiveBeginTime?.let { "${it}${getString(R.string.to)}" } + item.towLiveEndTime
                    // A free lesson shows the free label and hides the lock. Any other value shows
                    // the lock and hides the label.
                    if (item.isFree() == 1){
                        findViewById<TextView>(R.id.viewTvStateIsFree).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.viewImgLock).visibility = View.GONE
                    }else{
                        findViewById<ImageView>(R.id.viewImgLock).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.viewTvStateIsFree).visibility = View.GONE
                    }

                    // An owned course hides both the lock and the free label, overriding the
                    // choice made just above.
                    if (courseLiveDetail!!.isOk){
                        findViewById<ImageView>(R.id.viewImgLock).visibility = View.GONE
                        findViewById<TextView>(R.id.viewTvStateIsFree).visibility = View.GONE
                    }

                    // Status 1 is live, 2 is not yet started and 3 is replay. Only statuses 2 and
                    // 3 hide the button view. Any other value leaves the state views as they are.
                    when(item.livePlayStatu){
                        1 ->{
                            findViewById<TextView>(R.id.viewState).text = "[正在直播]"
                            findViewById<TextView>(R.id.viewState).setTextColor(ContextCompat.getColor(context!!,R.color.state_ok))
                        }
                        2 ->{
                            findViewById<TextView>(R.id.viewState).text = "[直播]"
                            findViewById<TextView>(R.id.viewState).setTextColor(ContextCompat.getColor(context!!,R.color.state_cancel))
                            findViewById<TextView>(R.id.viewBtnState).visibility = View.GONE
                        }
                        3 ->{
                            findViewById<TextView>(R.id.viewBtnState).visibility = View.GONE
                            findViewById<TextView>(R.id.viewState).setTextColor(ContextCompat.getColor(context!!,R.color.state_cancel))
                            findViewById<TextView>(R.id.viewState).text = "[回看]"
                        }
                    }
                }
            }
        }
        view!!.findViewById<RecyclerView>(R.id.viewGoodsListView).adapter = adapter
        adapter.setOnItemClickListener { adapter1, view, position ->
            val item = adapter1.getItem(position) as CourseLiveDirectory
            // An unowned course with a non-free lesson stops here. When no order listener is set,
            // the tap does nothing.
            if (!courseLiveDetail!!.isOk && item.isFree() == 0){
                createOrderListener?.invoke()
                return@setOnItemClickListener
            }
            checkItem(item,position)
        }
    }

    private fun checkItem(item:CourseLiveDirectory,position :Int){
        // The user comes from the ARouter-provided service at call time. When no user is returned,
        // the tap ends with a login toast.
        val userService = ARouter.getInstance().navigation(IUserService::class.java)
        val user = userService.getUser()
        if (user == null){
            context?.toast("请先登录账号")
            return
        }

        if (courseLiveDetail == null){
            context?.toast("课程信息异常，请重新进入详情")
            return
        }
        // Passes 0 for a lesson that is live now and 1 for any other status. The row position is
        // also passed so the result observer can find the lesson again in the adapter.
        viewModel.sign(courseLiveDetail!!.id, user.id, item.towLiveId, if (item.livePlayStatu == 1) 0 else 1, position)
    }

    private fun initListener(){
        // Observed with viewLifecycleOwner, so results stop arriving after the view is destroyed.
        // The first element of the result is read as the adapter position of the signed lesson.
        viewModel.resultSign.observe(viewLifecycleOwner, Observer {
            val userService = ARouter.getInstance().navigation(IUserService::class.java)
            val user = userService.getUser()
            val item = adapter.getItem(it.first() as Int) as? CourseLiveDirectory
            item?.let {entity->
                when(entity.livePlayStatu){
                    1 ->{
                        // The name shown in the live room is the nickname, then the mobile number,
                        // then an empty string. A missing user id becomes 0.
                        LiveLoginActivity.startLive(context!!,
                                user?.id ?: 0L,
                                user?.nickname?:(user?.mobile?:""),
                                LiveUrlConstants.CC_ID,
                                entity.roomId ?:"",
                                entity.liveToken,
                                courseLiveDetail?.id.toString())
                    }
                    2 ->{
                        activity?.toast("直播还未开始")
                    }
                    3 ->{
                        // A replay is only started when isLookBack() is 1. Otherwise a toast is
                        // shown and the launch is skipped.
                        if (entity.isLookBack() != 1){
                            activity?.toast("没有回看")
                            return@let
                        }

                        var watchTime = 0L
                        var lastWatchTime = 0L
                        // Watch progress comes from an optional second result element read as a
                        // directory entry. Without that element, the replay starts with both times
                        // at 0.
                        if (it.size>=2){
                            watchTime = (it[1] as CourseLiveDirectory).watchTime
                            lastWatchTime = (it[1] as CourseLiveDirectory).lastWatchTime
                        }

                        LiveLoginActivity.startReplay(context!!,
                                user?.nickname ?:(user?.mobile?:""),
                                LiveUrlConstants.CC_ID,
                                entity.ccLiveId ?:"",
                                entity.liveToken,
                                entity.roomId ?:"",
                                entity.ccRecordId ?:"",
                                user?.id?:0L,
                                courseLiveDetail!!.id,entity.towLiveId,watchTime,lastWatchTime)
                    }
                }
            }
        })
    }

    /**
     * Being sticky, the last posted detail is delivered as soon as register runs in onViewCreated.
     * It is delivered on the main thread, so views can be updated directly.
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun setData(courseVideoDetail: LiveInfoEvent<CourseLiveDetail>){
        this.courseLiveDetail = courseVideoDetail.videoDetail
        handleData()
    }

    // Opens the lesson whose id matches the kpointId passed in the arguments
    private fun filterKpoint(){
        if (kpointId<=0) return
        adapter.data.filterIndexed { index, kpoint ->  (kpoint as CourseLiveDirectory).towLiveId == kpointId }
        var position = -1
        // Scans the whole list, so if several rows share the id, the last matching index wins.
        adapter.data.forEachIndexed { index, any ->
            if ((any as CourseLiveDirectory).towLiveId == kpointId) position = index
        }
        if (position<0) return
        val item = adapter.getItem(position) as? CourseLiveDirectory
        // Both the field and the stored argument are cleared before opening, so the auto-open is
        // not repeated by later detail events or when the fragment is recreated from its
        // arguments.
        isFirstAutoPlay = false
        arguments?.putBoolean("isAutoPlay",false)
        checkItem(item!!,position)
    }

    /**
     * Replaces any listener set earlier. Only the most recent one is called on a locked tap.
     */
    fun setOnCreateOrderListener(listener : ()->Unit){
        createOrderListener = listener
    }
}
