/*
 * Drives the user's profile screen: a toolbar with a settings item, an embedded record fragment,
 * action shortcuts whose clicks go to listener objects, and a replaceable avatar. Profile data is
 * requested through MeViewModel on lazy load and again on every resume, and LiveData observers
 * push the results back into the views. Changing the avatar runs from a permission-checked image
 * pick in Matisse to onActivityResult. That method previews the chosen file locally and hands it
 * to the view model for upload.
 */
package com.zallerel.hdf.me.ui.main

import com.gyf.immersionbar.ImmersionBar
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import cn.torlaro.common_imgload.extend.loadAsImg
import cn.torlaro.module_arch.architecture.mvvm.BaseLazyFragmentMVVM
import cn.torlaro.module_arch.extend.toast

import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.me.R
import com.zallerel.hdf.me.viewmodel.MeViewModel
import com.zallerel.module_public.entity.User
import com.zallerel.module_public.utils.Glide4Engine
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import app.me.profile.AddressClickListener
import app.me.profile.AvatarOptionClickListener
import app.me.profile.UserInfoObserver2
import app.me.profile.LoginClickListener2
import app.me.profile.AvatarUrlObserver2
import app.me.profile.OrderClickListener
import app.me.profile.UserInfoClickListener2
import app.me.profile.WalletClickListener
import app.me.profile.VideoMeClickListener
import app.me.profile.LiveMeClickListener
import app.me.profile.CollectExamClickListener
import app.me.profile.CouponClickListener
import app.me.profile.SettingMenuItemClickListener
import app.me.profile.CancelDialogListener
import app.me.profile.ConfirmClearCacheListener
import app.me.profile.DismissDialogListener2
import app.me.profile.LogoutDialogListener2
import app.me.profile.PermissionCancelListener2
import app.me.profile.PermissionProceedListener2
import app.me.profile.ViewModelStringObserver2
import app.me.profile.RecordClickListener
import app.me.profile.ShareClickListener

import kotlinx.android.synthetic.main.me_frag_main.*

import permissions.dispatcher.PermissionRequest

import java.io.File

class MainFrag : BaseLazyFragmentMVVM(){

    var user: User? = null

    /**
     * Resolved on first access and then reused, so the load calls, the upload call and all three
     * observers share one instance.
     */
    val viewModel: MeViewModel by lazy { setViewModel(MeViewModel::class.java) }
    /**
     * Must run after the view exists, because the synthetic view properties and viewLifecycleOwner
     * are only valid then. Several listeners receive this fragment so they can call back into it.
     */
    private fun initListener(){
        viewTvPlayRecordMore.setOnClickListener(RecordClickListener)
        viewTvActionOrder.setOnClickListener(OrderClickListener)
        viewToUserInfo.setOnClickListener(UserInfoClickListener2)
        viewItemShare.setOnClickListener(ShareClickListener(this))
        viewItemWallet.setOnClickListener(WalletClickListener)
        viewTvActionCourse.setOnClickListener(VideoMeClickListener)
        viewTvActionLive.setOnClickListener(LiveMeClickListener)
        viewTvActionCollect.setOnClickListener(CollectExamClickListener(this))
        viewItemCoupon.setOnClickListener(CouponClickListener)
        viewItemAddressManager.setOnClickListener(AddressClickListener)
        viewImgAvatar.setOnClickListener(AvatarOptionClickListener(this))

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed, and
        // a recreated view registers its own set.
        viewModel.user.observe(viewLifecycleOwner, UserInfoObserver2(this))

        viewLoginLayout.setOnClickListener(LoginClickListener2)

        // These two LiveData results follow an avatar upload. Each is handled by an observer that
        // is given this fragment.
        viewModel.resultUpdateAvatar.observe(viewLifecycleOwner, ViewModelStringObserver2(this))
        viewModel.resultUploadResult.observe(viewLifecycleOwner, AvatarUrlObserver2(this))


    }

    /**
     * Puts the fragment returned by the route "/video/record/index" into viewLayoutCourseRecord
     * through childFragmentManager, so it follows this fragment's lifecycle. The cast throws if
     * navigation returns anything other than a Fragment.
     */
    private fun initView(){
        val transaction = childFragmentManager.beginTransaction()

        val frag = ARouter.getInstance().build("/video/record/index").navigation() as Fragment
        transaction.replace(R.id.viewLayoutCourseRecord, frag)

        transaction.show(frag).commit()
    }

    private fun initToolbar() {
        // The item's icon and title are set in code after inflation, so they replace whatever the
        // menu resource declares.
        toolbar.inflateMenu(R.menu.me_text_menu)
        toolbar.menu.findItem(R.id.me_action_text).apply {
            setIcon(R.drawable.me_icon_action_setting)
            title = "设置"
        }
        toolbar.setOnMenuItemClickListener(SettingMenuItemClickListener)
    }

    /**
     * onResume repeats these two requests, so the profile is fetched again each time the fragment
     * returns to the foreground.
     */
    override fun lazyLoadData() {

        viewModel.getUserInfo()
        viewModel.getProfession()
    }
    /**
     * ImmersionBar gives the status bar dark icons and fits the toolbar under it. The three init
     * calls run here because each one touches views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .init()

        initToolbar()
        initView()
        initListener()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Passes the request code and grant results, but not the permission names, to the
        // top-level handler in app.me.profile along with this fragment.
        app.me.profile.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()

        viewModel.getUserInfo()
        viewModel.getProfession()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.me_frag_main, container, false)
    }

    /**
     * 权限请求被拒绝时的回调
     */
    fun showRationale(request: PermissionRequest) {
        // context!! throws if the fragment is detached. The dialog is neither cancelable nor
        // dismissed by outside touches, so the user must pick a button, and both buttons are built
        // around the pending request.
        val dialog = AlertDialog.Builder(context!!)
                .setTitle("警告")
                .setMessage("同意读取和写入储存卡权限，才能进行图片选择操作，否则将无法进行上传头像")
                .setCancelable(false)
                .setNegativeButton("取消", PermissionCancelListener2(request))
                .setPositiveButton("授权", PermissionProceedListener2(request))
                .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * 权限请求选择 不再提示 时的回调
     */
    fun neverAskAgain(){
        // Built the same way as in showRationale, but the buttons take listeners that have no
        // access to the permission request.
        val dialog = AlertDialog.Builder(context!!)
                .setTitle("警告")
                .setMessage("需要去系统设置开启读写储存卡权限才能进行头像上传")
                .setCancelable(false)
                .setNegativeButton("取消", CancelDialogListener)
                .setPositiveButton("去设置", ConfirmClearCacheListener)
                .create()
        dialog.setCanceledOnTouchOutside(false)

        dialog.show()
    }


    /**
     * 用户主动禁止该权限时的回调
     */
    fun permissionDenied(){
        // Only the positive button's listener gets this fragment, so it can act on it.
        val dialog = AlertDialog.Builder(context!!)
                .setTitle("警告")
                .setMessage("同意读取和写入储存卡权限，才能进行图片选择操作，否则将无法进行上传头像")
                .setCancelable(false)
                .setNegativeButton("取消", DismissDialogListener2)
                .setPositiveButton("授权", LogoutDialogListener2(this))
                .create()
        dialog.setCanceledOnTouchOutside(false)

        dialog.show()
    }
    /**
     * 调用Matisse进行图片选择
     */
    fun selectImage(){
        // Allows JPEG or PNG, one image, with camera capture enabled. Capture uses a FileProvider
        // authority made from the package name plus ".provider" and the directory "upload". The
        // result comes back to onActivityResult under request code 10002.
        Matisse.from(this)
                .choose(setOf(MimeType.JPEG, MimeType.PNG))
                .captureStrategy(CaptureStrategy(true, "${context!!.packageName}.provider", "upload"))
                .imageEngine(Glide4Engine())
                .maxSelectable(1)
                .forResult(10002)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles only results that carry the request code from selectImage, have data and return
        // RESULT_OK. A cancelled pick or any other code is ignored.
        if (requestCode == 10002 && data != null && resultCode == Activity.RESULT_OK){
            val picPathList = Matisse.obtainPathResult(data)
            if (picPathList.isEmpty()){

                // context?. skips the toast when the fragment is detached.
                context?.toast("选择图片结果异常，暂时不能上传附件")
            }else{
                /**
                 * 更新选图后本地用户头像
                 */
                viewImgAvatar.loadAsImg(picPathList[0], R.drawable.module_imgload_logo, R.drawable.module_imgload_logo)

                // The avatar preview is loaded from the local path before this block runs, so it
                // stays whether or not the upload starts.
                try {
                    val file = File(picPathList[0])
                    /**
                     * 调用ViewModel上传
                     */
                    viewModel.uploadImage(file)
                }catch (e: Exception){
                    // A failure here is only logged, and the user sees no message.
                    Log.d("MainFrag", "上传头像失败， file创建失败")
                }

            }

        }
    }
}
