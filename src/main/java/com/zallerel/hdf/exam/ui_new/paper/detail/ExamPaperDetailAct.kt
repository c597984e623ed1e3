/*
 * Detail page for one premium paper: it loads the paper named by the "paperId" extra, shows its
 * name, duration, price and cover, and offers sign-up or purchase, sample questions, sharing, a
 * support call and consulting. PaperDetailObserver stores the loaded detail in paperDetail, and
 * bindPaperDetail draws it. A free paper is unlocked by sharing: share sets shareState,
 * StartExamObserver reacts to it, and the unlock result triggers a fresh detail load so the sign
 * button shows the new state. Joining an exam reports its answer sheet through
 * AnswerSheetObserver.
 */
package com.zallerel.hdf.exam.ui_new.paper.detail

import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.exam.paperdetail.callbacks.AnswerSheetObserver
import app.exam.paperdetail.callbacks.AppBarOffsetListener
import app.exam.paperdetail.callbacks.ErrorMessageObserver
import app.exam.paperdetail.callbacks.ExperienceExamClickListener
import app.exam.paperdetail.callbacks.PaperDetailObserver
import app.exam.paperdetail.callbacks.ServiceCallClickListener
import app.exam.paperdetail.callbacks.ShareDialogCallback
import app.exam.paperdetail.callbacks.ShareGoodsCardClickListener
import app.exam.paperdetail.callbacks.ShareResultListener
import app.exam.paperdetail.callbacks.SignExamClickListener
import app.exam.paperdetail.callbacks.StartExamObserver
import app.exam.paperdetail.callbacks.ViewModelInitializer
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import cn.torlaro.common_imgload.extend.loadAsImg
import cn.torlaro.module_arch.extend.toast
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.PaperDetail
import com.zallerel.hdf.exam.viewmodel.ExamPaperDetailViewModel
import com.zallerel.module_public.config.PRODUCT_TYPE_PAPER
import com.zallerel.module_public.entity.ConfirmOrder
import com.zallerel.module_public.widget.ShareDialog
import kotlinx.android.synthetic.main.exam_act_paper_detail.*

/**
 * 精品试卷详情：报名（免费试卷分享解锁）或购买，体验几道题，分享，客服电话与咨询，开始答题
 */
@Route(path = "/exam/paper/detail")
class ExamPaperDetailAct : BaseActivityMVVM() {

    // Kept as a Lazy rather than a delegate so that getViewModel can expose it, and the first call
    // builds the ViewModel through ViewModelInitializer.
    private val viewModelLazy = lazy(ViewModelInitializer(this))

    // Null until the first detail result arrives, and bindPaperDetail and showSignDialog do
    // nothing while it is null.
    var paperDetail: PaperDetail? = null

    var paperId: Long = 0L

    var isExperience: Boolean = false

    /** 分享发出后为 true，StartExamObserver 随即解锁试卷 */
    val shareState = MutableLiveData<Boolean>()

    fun getViewModel(): ExamPaperDetailViewModel = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exam_act_paper_detail)
        setToolbar(toolbar)
        // Without the extra the id is 0, and that value is still sent to getDetail.
        paperId = intent.getLongExtra("paperId", 0L)
        viewAppBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this))
        viewTvSign.setOnClickListener(SignExamClickListener(this))
        viewTvExperience.setOnClickListener(ExperienceExamClickListener(this))
        viewTvService.setOnClickListener(ServiceCallClickListener(this))
        viewTvConsult.setOnClickListener(ShareGoodsCardClickListener(this))
        viewTvShare.setOnClickListener { showShareDialog() }
        getViewModel().getDetailResult().observe(this, PaperDetailObserver(this))
        getViewModel().getDetailError().observe(this, ErrorMessageObserver(this))
        getViewModel().getJoinResult().observe(this, AnswerSheetObserver(this))
        getViewModel().getJoinResultError().observe(this, { toast(it) })
        // Reloading the detail after an unlock updates isSign, so the sign button changes to
        // "开始答题".
        getViewModel().getUnLockResult().observe(this, { getViewModel().getDetail(paperId) })
        shareState.observe(this, StartExamObserver(this))
        getViewModel().getDetail(paperId)
    }

    fun bindPaperDetail() {
        val detail = paperDetail ?: return
        viewTitle.text = detail.boutiqueExamName
        viewTvPaperName.text = detail.boutiqueExamName
        viewTvPaperTime.text = "考试时长${detail.boutiqueTime}分钟"
        // A promotionMoney of zero or less counts as free, and 29.9 would show as "￥29.9".
        viewTvPrice.text = if (detail.promotionMoney <= 0) "免费" else "￥${detail.promotionMoney}"
        // The signed check comes first, so a paid paper the user already holds shows "开始答题", while
        // an unsigned free paper shows "立即报名".
        viewTvSign.text = when {
            detail.isSign == "Y" -> "开始答题"
            detail.promotionMoney > 0 -> "立即购买"
            else -> "立即报名"
        }
        viewImgPaper.loadAsImg(detail.bigPicUrl, R.drawable.exam_img_paper, R.drawable.exam_img_paper)
    }

    /**
     * 未报名：付费试卷去下单购买，免费试卷分享后报名
     */
    fun showSignDialog() {
        val detail = paperDetail ?: return
        // A paid paper goes straight to order creation with a ConfirmOrder that carries the paper
        // id, name, cover and promotionMoney under the PRODUCT_TYPE_PAPER type.
        if (detail.promotionMoney > 0) {
            val order = ConfirmOrder(detail.id, detail.boutiqueExamName, "精品套卷", detail.bigPicUrl,
                detail.promotionMoney, 0, PRODUCT_TYPE_PAPER, 0, null, detail.promotionMoney)
            ARouter.getInstance().build("/shopping/order/create").withParcelable("data", order).navigation()
            return
        }
        SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
            .setContentText("分享给好友即可免费报名")
            .setConfirmText("去分享")
            .setCancelText("取消")
            .setConfirmClickListener {
                // The prompt is dismissed before the share sheet opens, so the two dialogs are not
                // stacked.
                it.dismiss()
                showShareDialog()
            }
            .show()
    }

    private fun showShareDialog() {
        val dialog = ShareDialog()
        // The callback is attached right after show, and ShareDialogCallback receives this
        // activity as its target.
        dialog.show(supportFragmentManager, "share")
        dialog.setShareCallback(ShareDialogCallback(this))
    }

    fun shareToWeChat(title: String, message: String, url: String) = share(Wechat.NAME, title, message, url)

    fun shareToWeChatMoments(title: String, message: String, url: String) = share(WechatMoments.NAME, title, message, url)

    fun shareToQq(title: String, message: String, url: String) = share(QQ.NAME, title, message, url)

    // Sends a web-page share with the app logo as its image to the named ShareSDK platform, and
    // ShareResultListener receives the platform's outcome.
    private fun share(platformName: String, title: String, message: String, url: String) {
        val platform = ShareSDK.getPlatform(platformName)
        platform.platformActionListener = ShareResultListener(this)
        platform.share(Platform.ShareParams().apply {
            shareType = Platform.SHARE_WEBPAGE
            this.title = title
            text = message
            imageData = BitmapFactory.decodeResource(resources, R.drawable.module_imgload_logo)
            this.url = url
        })
        // shareState is set as soon as the request is handed to the platform, without waiting for
        // ShareResultListener.
        shareState.value = true
    }
}
