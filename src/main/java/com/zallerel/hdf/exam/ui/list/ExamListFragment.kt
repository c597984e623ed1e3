/*
 * Shows a refreshable list of exam menu nodes for one exam type and routes item actions to
 * answering, sharing to unlock, or paying to unlock. Arguments from newInstance are read in
 * onViewCreated, which then registers view-model observers, builds the list and attaches the
 * refresh listener. Menu clicks go through handleMenuAction; for shares, the chosen node and its
 * position are stored in questionMenuResult and index, and the share methods read them back to
 * call unLockMenu. Payment results and unlock results come back through the view model's live data
 * and the callback objects that receive this fragment.
 */
package com.zallerel.hdf.exam.ui.list

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.torlaro.common_pay.core.PayModule
import cn.torlaro.module_arch.architecture.mvvm.BaseLazyFragmentMVVM
import cn.torlaro.module_arch.extend.toast
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.view.ExamMenuOrderFragmentDialog
import com.zallerel.hdf.exam.viewmodel.ExamListViewModel
import com.zallerel.module_public.utils.setStatusBarColor
import com.zallerel.module_public.widget.ListStateView
import com.zallerel.module_public.widget.ShareDialog
import exam.list.callback.AliPayResultListener
import exam.list.callback.ExamItemClickListener
import exam.list.callback.ExamListViewModelProvider
import exam.list.callback.ExamMenuViewModelProvider
import exam.list.callback.ItemRefreshObserver
import exam.list.callback.LoadErrorObserver
import exam.list.callback.MapObserver
import exam.list.callback.MenuListObserver
import exam.list.callback.MessageObserver
import exam.list.callback.PayTypeSelectAction
import exam.list.callback.RefreshListener
import exam.list.callback.RefreshToastObserver
import exam.list.callback.ShareDialogListener
import exam.list.callback.ShareResultListener
import exam.list.callback.WeChatPayResultListener
import kotlinx.android.synthetic.main.exam_frag_list.*
import com.zallerel.hdf.exam.ui.answer.AnswerAct

class ExamListFragment : BaseLazyFragmentMVVM() {

    companion object {
        /**
         * noLazyLoad lets a caller refresh as soon as the view exists instead of waiting for the
         * lazy-load hook; it defaults to false.
         */
        fun newInstance(type: Int, examProperty: String, noLazyLoad: Boolean = false) =
            ExamListFragment().apply {
                arguments = bundleOf(
                    "type" to type,
                    "examProperty" to examProperty,
                    "noLazyLoad" to noLazyLoad
                )
            }
    }

    /**
     * Exam type taken from arguments; openAnswer maps it to a route string, and initData passes it
     * to getList.
     */
    var type = 0
    private var examProperty: String? = null

    fun initData() {
        viewModel.getList(type)
    }

    val viewModel: ExamListViewModel by lazy(ExamListViewModelProvider(this))

    private val newViewModel by lazy(ExamMenuViewModelProvider(this))

    var adapter: ExamListAdapter? = null

    var emptyView: ListStateView? = null

    /**
     * The empty view is created here and kept in emptyView so observers can change its state
     * later; context must be non-null or the !! throws.
     */
    private fun initListView() {
        viewList.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
        adapter = ExamListAdapter()
        viewList.adapter = adapter
        emptyView = ListStateView(context)
        adapter?.setEmptyView(emptyView)
        adapter?.setOnItemClickListener(ExamItemClickListener(this))
    }

    private fun initListener() {
        // Observers are bound to the view lifecycle. They are registered before the list view
        // is built, so results can arrive only after the adapter is set up on the main thread.
        viewModel.loadListResult.observe(viewLifecycleOwner, MenuListObserver(this))
        viewModel.loadError.observe(viewLifecycleOwner, LoadErrorObserver(this))
        viewModel.resultUnLock.observe(viewLifecycleOwner, ItemRefreshObserver(this))
        viewModel.resultAliPay.observe(viewLifecycleOwner, MessageObserver(this))
        viewModel.resultPayment.observe(viewLifecycleOwner, RefreshToastObserver(this))
        viewModel.resultWeChatPay.observe(viewLifecycleOwner, MapObserver(this))
    }

    private fun initRefreshLayout() {
        viewRefreshLayout.setOnRefreshListener(RefreshListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.exam_frag_list, container, false)
    }

    /**
     * The synthetic view reference is null when no view is inflated, so the check avoids a crash
     * if this hook runs before onCreateView or after the view is destroyed.
     */
    override fun lazyLoadData() {
        if (viewRefreshLayout != null) {
            viewRefreshLayout.autoRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor()
        // type is set before any refresh below, so a refresh started by noLazyLoad already sees
        // the right type; a missing argument gives 0.
        type = arguments?.getInt("type") ?: 0
        examProperty = arguments?.getString("examProperty")
        if (arguments?.getBoolean("noLazyLoad") == true) {
            viewRefreshLayout.autoRefresh()
        }
        initListener()
        initListView()
        initRefreshLayout()
    }

    /**
     * Set by handleMenuAction before the share dialog opens, then read by showWeChat,
     * showWeChatMoments and showQQ; if no share was started, those methods throw on the !!
     * operators.
     */
    var questionMenuResult: QuestionMenuResult? = null
    var index = 0

    /**
     * One listener object is reused as the result callback for every share platform.
     */
    private val callback = ShareResultListener(this)

    fun showWeChat(title: String, content: String, url: String) {
        val platform: Platform = ShareSDK.getPlatform(
            Wechat.NAME
        )
        val sp: Platform.ShareParams = Platform.ShareParams()
        sp.setShareType(Platform.SHARE_WEBPAGE)
        // The WeChat friends title gets a prefix, while the Moments share below uses the title
        // unchanged.
        sp.setTitle("我正在解锁$title")
        sp.setText(content)
        val logo = BitmapFactory.decodeResource(resources, R.drawable.module_imgload_logo)
        sp.setImageData(logo)
        sp.setUrl(url)
        platform.platformActionListener = callback
        platform.share(sp)
        // unLockMenu is called right after share() returns, not from the share result callback, so
        // the unlock request is sent whether or not the user finishes the share.
        viewModel.unLockMenu(questionMenuResult?.id!!, questionMenuResult!!, index, platform.name ?: "")
    }

    fun showWeChatMoments(title: String, content: String, url: String) {
        val platform: Platform = ShareSDK.getPlatform(
            WechatMoments.NAME
        )
        val sp: Platform.ShareParams = Platform.ShareParams()
        sp.setShareType(Platform.SHARE_WEBPAGE)
        sp.setTitle(title)
        sp.setText(content)
        val logo = BitmapFactory.decodeResource(resources, R.drawable.module_imgload_logo)
        sp.setImageData(logo)
        sp.setUrl(url)
        platform.platformActionListener = callback
        platform.share(sp)
        viewModel.unLockMenu(questionMenuResult?.id!!, questionMenuResult!!, index, platform.name ?: "")
    }


    fun openAnswer(result: QuestionMenuResult) {
        // Nodes with zero or negative question counts show a toast and open nothing.
        if (result.qstNum <= 0) {
            context?.toast("当前节点暂时没有题，敬请关注")
            return
        }
        // Maps type to the answer screen's local type, e.g. type 2 gives "complex", type 3 gives
        // "skill", and 0, 1 or any other value gives "chapter".
        val typeL = when (type) {
            2 -> {
                "complex"
            }
            3 -> "skill"
            else -> "chapter"
        }
        // The postcard is only used to build the extras bundle; AnswerAct.start opens the screen
        // with it instead of the router navigating.
        ARouter.getInstance().build("/exam/answer")
            .withLong("categoryId", result.id)
            .withInt("examType", type)
            .withString("examTypeLocal", typeL)
            .withString("examAnswerTitle", result.name)
            .withBoolean("showLoginNextStep", false)
            .extras.let { AnswerAct.start(requireContext(), it) }
    }

    fun handleMenuAction(result: QuestionMenuResult, index: Int) {
        // viewWay "1" unlocks by sharing and "2" unlocks by paying; any other value does nothing.
        when (result.viewWay) {
            "1" -> {

                //分享逻辑
                val dialog = ShareDialog()
                dialog.show(childFragmentManager, "dialog")
                // The node and position are stored so the share methods can pass them to
                // unLockMenu once the user picks a platform.
                this.questionMenuResult = result
                this.index = index
                dialog.setShareCallback(ShareDialogListener(this, result))

            }
            "2" -> {
                // A null pay list is shown as an empty list, so the dialog still opens.
                ExamMenuOrderFragmentDialog.show(childFragmentManager, result.payList ?: emptyList())
                    .setOnItemSelectListener(PayTypeSelectAction(this, result))
            }
        }
    }

    fun weChatPay(payInfo: Map<String, String>) {
        //调用微信支付
        try {
            val payModule = PayModule.setPayWeChatCallbackListener(
                context!!,
                WeChatPayResultListener(this)
            )
            payModule.payForWeChat(activity!!, payInfo, "YOUR_WECHAT_APP_ID")
        } catch (e: Exception) {
            context?.toast("调起微信支付失败了")
        }
    }

    /**
     * payParam is passed unchanged to the Alipay module; the result comes back through
     * AliPayResultListener.
     */
    fun pay(payParam: String) {
        try {
            val payModule = PayModule.setPayAliCallbackListener(
                context!!,
                AliPayResultListener(this)
            )
            payModule.payFormAli(activity!!, payParam)
        } catch (e: Exception) {
            context?.toast("调起支付宝支付失败了")
        }
    }

    fun showQQ(title: String, content: String, url: String) {
        //QQ
        val qq: Platform = ShareSDK.getPlatform(QQ.NAME)
        // Unlike the WeChat shares, no share type is set, and the image is given as a remote URL
        // instead of bitmap data; the link goes in the title URL.
        val sp = Platform.ShareParams()
        sp.setTitle("我正在解锁$title")
        sp.setText(content)
        sp.setImageUrl("http://cdn.learning-app.example/upload/mavendemo/logo/ic_launcher.png")
        sp.setTitleUrl(url)
        qq.platformActionListener = callback
        qq.share(sp)
        viewModel.unLockMenu(questionMenuResult?.id!!, questionMenuResult!!, index, qq.name ?: "")
    }

}
