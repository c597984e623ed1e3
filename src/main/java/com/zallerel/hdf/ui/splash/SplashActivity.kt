/*
 * Shows the launch screen. onCreate goes full screen, asks the agreement view model for the newest
 * version, attaches listeners to the animation and skip label, and requests an ad. The ad arrives
 * by LiveData and feeds showAd. showAd starts a five-second countdown. jumpMain either shows the
 * agreement dialog or, when the stored flag matches, grants SDK consent and finishes. jumpWeb
 * opens the ad's page only after that.
 */
package com.zallerel.hdf.ui.splash

import android.os.Bundle
import app.upgrade.splash.*
import android.os.CountDownTimer
import android.transition.Fade
import android.view.View
import android.view.Window
import android.view.WindowManager
import cn.jiguang.api.utils.JCollectionAuth
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zallerel.hdf.R
import com.zallerel.hdf.dialog.AgreementChangeDialog
import com.zallerel.hdf.viewmodel.AdViewModel
import com.zallerel.hdf.viewmodel.AgreementViewModel
import com.zallerel.module_public.entity.BannerEntity
import com.mob.MobSDK
import com.blankj.utilcode.util.SPUtils
import kotlinx.android.synthetic.main.activity_splash.*

/**
 * 启动闪屏页
 */
class SplashActivity : BaseActivityMVVM() {


    // Stays null until showAd runs. jumpWeb then finds no previewUrl and returns without
    // navigating.
    private var adInfo: BannerEntity? = null
    // Both view models are built lazily on first access through the getters below.
    private val adViewModelDelegate = lazy(AdViewModelLazy(this))
    private val agreementViewModelDelegate = lazy(AgreementViewModelLazy(this))
    private val viewModel: AdViewModel
        get() = adViewModelDelegate.value
    private val viewModelAgreement: AgreementViewModel
        get() = agreementViewModelDelegate.value


    // Held so that releaseTimer can cancel a running countdown before a restart and in onDestroy.
    private var timer: CountDownTimer? = null


    // Appends the entity's image path to a fixed host, falls back to the splash background
    // drawable on error, binds the click to this entity and then restarts the countdown.
    fun showAd(entity: BannerEntity) {
        adInfo = entity
        Glide.with(this@SplashActivity)
                .applyDefaultRequestOptions(RequestOptions().error(R.drawable.module_app_background_splash))
                .load("https://static.example" + entity.imagesUrl)
                .into(viewImgAd)
        viewImgAd.setOnClickListener(BannerClickListener(this, entity))
        startTimer()
    }

    fun jumpMain() {
        // Any stored value other than the fixed constant, including the default 0 when the key is
        // unset, shows the agreement dialog instead of leaving.
        if (SPUtils.getInstance("am").getInt("guide_first", 0) != 239847) {
            val dialog = AgreementChangeDialog()
            dialog.setOnAgreementListener(AgreementDialogListener(this))
            dialog.show(supportFragmentManager, "agreement")
        } else {
            // Reports policy consent to MobSDK and enables JCollectionAuth before the splash
            // closes.
            MobSDK.submitPolicyGrantResult(true, VoidOperationCallback())
            JCollectionAuth.setAuth(this, true)
            finish()
        }
    }

    fun jumpWeb() {
        // jumpMain runs first and closes the splash only once the agreement is accepted; while its
        // dialog is pending, the web page is not opened.
        jumpMain()
        // Goes on only when the activity is already finishing and the ad has a non-empty
        // previewUrl.
        if (!isFinishing || adInfo?.previewUrl.isNullOrEmpty()) {
            return
        }
        val postcard = ARouter.getInstance().build("/main/web")
        postcard.withString("url", adInfo?.previewUrl ?: "")
                .navigation(this, GuideNavigationCallback())
        this@SplashActivity.finish()
    }


    fun releaseTimer() {
        timer?.cancel()
        timer = null
    }

    fun startAnimation() {
        viewLottieAnim.playAnimation()
    }

    // Cancels any running countdown first, so a second ad does not leave two timers. It runs 5000
    // ms in total and ticks every 1000 ms, which matches the label.
    fun startTimer() {
        releaseTimer()
        viewTvJumpAd.text = "5秒跳过"
        timer = JumpCountDownTimer(this, 1000 * 5, 1000)
        timer?.start()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must come before setContentView below, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        with(window) {
            enterTransition = Fade()
            exitTransition = Fade()
        }
        setContentView(R.layout.activity_splash)
        viewModelAgreement.getNewAgreementVersion()

        viewLottieAnim.addAnimatorUpdateListener(AnimationEndListener(this))
        viewTvJumpAd.setOnClickListener(SkipClickListener(this))
        // The observer is bound to this activity's lifecycle, so no ad updates reach it after
        // destroy.
        viewModel.getAdLiveData().observe(this, BannerObserver(this))
        viewModel.requestAd()
    }


    override fun onDestroy() {
        // Stops the countdown so it cannot fire on a destroyed activity.
        releaseTimer()
        try {
            d.m.a.i_2.d(this).c()
        } catch (ignore: Exception) {
        }
        super.onDestroy()
    }
}
