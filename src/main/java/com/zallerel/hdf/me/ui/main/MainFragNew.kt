/*
 * Builds the profile tab: a settings item in the toolbar, four grids of shortcut entries, the user
 * card or login area, and avatar change. MeViewModel supplies user info, avatar results and the
 * coupon count through LiveData observed in onViewCreated. loadData refreshes them on the first
 * lazy load and on every resume. Changing the avatar runs from AvatarClickListener through the
 * permission dialogs to openImagePicker; onActivityResult then shows the picked file and passes it
 * to MeViewModel.uploadImage. Most click and observer logic sits in listener classes that receive
 * this fragment.
 */
package com.zallerel.hdf.me.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.torlaro.common_imgload.extend.loadAsImg
import cn.torlaro.module_arch.architecture.mvvm.BaseLazyFragmentMVVM
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import cn.torlaro.module_arch.extend.toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.zallerel.hdf.me.R
import com.zallerel.hdf.me.viewmodel.MeViewModel
import com.zallerel.module_public.entity.ActionEntity
import com.zallerel.module_public.entity.User
import com.zallerel.module_public.utils.Glide4Engine
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import app.me.profile.ActionItemClickListener
import app.me.profile.AvatarClickListener
import app.me.profile.AvatarUrlObserver
import app.me.profile.CloseDialogListener
import app.me.profile.DismissDialogListener
import app.me.profile.ImageSelectDialogListener
import app.me.profile.LoginClickListener
import app.me.profile.LogoutDialogListener
import app.me.profile.MeViewModelProvider
import app.me.profile.MessageCountObserver
import app.me.profile.OrderActionClickListener
import app.me.profile.PermissionCancelListener
import app.me.profile.PermissionProceedListener
import app.me.profile.SettingMenuItemClickListener
import app.me.profile.SystemActionClickListener
import app.me.profile.UserInfoClickListener
import app.me.profile.UserInfoObserver
import app.me.profile.VideoActionClickListener
import app.me.profile.ViewModelStringObserver

import kotlinx.android.synthetic.main.me_frag_main_new.*

import permissions.dispatcher.PermissionRequest

import java.io.File

/**
 * “我的”页（/me/index）：用户卡片或登录入口、头像查看与更换，题库、订单、课程、系统四组功能入口
 */
@Route(path = "/me/index")
class MainFragNew : BaseLazyFragmentMVVM() {

    /**
     * This field is public and nullable, and nothing in this class assigns it.
     */
    var currentUser: User? = null

    /**
     * MeViewModelProvider builds the view model on first access, which happens in onViewCreated
     * when the observers are registered.
     */
    val viewModel: MeViewModel by lazy(MeViewModelProvider(this))

    /**
     * There is one adapter per group. Each is filled once in onViewCreated and gets its own click
     * listener class.
     */
    val examActionAdapter = ActionAdapter()
    val orderActionAdapter = ActionAdapter()
    val videoActionAdapter = ActionAdapter()
    val systemActionAdapter = ActionAdapter()

    /**
     * A public wrapper around setViewModel, so code outside this class can obtain a view model of
     * a given class through this fragment.
     */
    fun <VM : BaseViewModel> provideViewModel(c: Class<VM>): VM = setViewModel(c)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.me_frag_main_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The single menu item is reused as the settings action; its icon and title are replaced
        // after inflating.
        toolbar.inflateMenu(R.menu.me_text_menu)
        toolbar.menu.findItem(R.id.me_action_text).apply {
            setIcon(R.drawable.me_icon_action_setting)
            title = "设置"
        }
        toolbar.setOnMenuItemClickListener(SettingMenuItemClickListener)

        examActionAdapter.setNewData(mutableListOf(
                ActionEntity("我的错题", R.drawable.me_icon_action_exam, routeUrl = "/exam/mistakes"),
                ActionEntity("我的试卷", R.drawable.me_icon_action_exam, routeUrl = "/exam/paper/me"),
                ActionEntity("模拟考试", R.drawable.me_icon_action_exam, routeUrl = "/exam/online/mock/index")))
        orderActionAdapter.setNewData(mutableListOf(
                ActionEntity("我的订单", R.drawable.me_icon_action_order, routeUrl = "/shopping/order"),
                ActionEntity("我的钱包", R.drawable.me_icon_action_order, routeUrl = "/shopping/wallet"),
                ActionEntity("优惠券", R.drawable.me_icon_action_order, routeUrl = "/shopping/coupon")))
        videoActionAdapter.setNewData(mutableListOf(
                ActionEntity("我的直播", R.drawable.me_icon_action_video, routeUrl = "/live/me"),
                ActionEntity("我的课程", R.drawable.me_icon_action_video, routeUrl = "/video/me"),
                ActionEntity("观看记录", R.drawable.me_icon_action_video, routeUrl = "/video/record")))
        // The fifth and sixth system entries have no routeUrl, so they carry only a label and
        // icon.
        systemActionAdapter.setNewData(mutableListOf(
                ActionEntity("邀请好友", R.drawable.me_icon_action_system, routeUrl = "/me/share"),
                ActionEntity("收货地址", R.drawable.me_icon_action_system, routeUrl = "/me/address"),
                ActionEntity("意见反馈", R.drawable.me_icon_action_system, routeUrl = "/me/feedback"),
                ActionEntity("资讯热线", R.drawable.me_icon_action_system),
                ActionEntity("用户协议", R.drawable.me_icon_action_system),
                ActionEntity("设置", R.drawable.me_icon_action_system, routeUrl = "/me/setting")))
        examActionAdapter.setOnItemClickListener(ActionItemClickListener(this))
        orderActionAdapter.setOnItemClickListener(OrderActionClickListener(this))
        videoActionAdapter.setOnItemClickListener(VideoActionClickListener(this))
        systemActionAdapter.setOnItemClickListener(SystemActionClickListener(this))
        // With four columns, each three-item group fills one row, and the six system entries take
        // two rows, four then two.
        showActions(viewListExam, examActionAdapter)
        showActions(viewListOrder, orderActionAdapter)
        showActions(viewListVideo, videoActionAdapter)
        showActions(viewListSystem, systemActionAdapter)

        // Avatar taps go to a listener holding this fragment. The login area and user card use
        // object listeners with no fragment reference.
        viewImgAvatar.setOnClickListener(AvatarClickListener(this))
        viewLoginLayout.setOnClickListener(LoginClickListener)
        viewLayoutUserInfo.setOnClickListener(UserInfoClickListener)

        // viewLifecycleOwner ties each observer to the view. Observers are dropped when the view
        // is destroyed and registered again, without duplicates, the next time onViewCreated runs.
        viewModel.user.observe(viewLifecycleOwner, UserInfoObserver<User>(this))
        viewModel.resultUpdateAvatar.observe(viewLifecycleOwner, ViewModelStringObserver<String>(this))
        viewModel.resultUploadResult.observe(viewLifecycleOwner, AvatarUrlObserver<String>(this))
        viewModel.resultCoupon.observe(viewLifecycleOwner, MessageCountObserver<Int>(this))
    }

    private fun showActions(list: RecyclerView, adapter: ActionAdapter) {
        // Every grid uses four columns.
        list.layoutManager = GridLayoutManager(context, 4)
        list.adapter = adapter
    }

    override fun lazyLoadData() {
        loadData()
    }

    /**
     * 每次回到本页都重新读取登录用户与可用优惠券个数，登录、退出后随之更新
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun loadData() {
        // These are three independent requests; their results arrive through the LiveData observed
        // in onViewCreated.
        viewModel.getUserInfo()
        viewModel.getProfession()
        viewModel.getUbUseCouponNum()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The package-qualified name calls the top-level function in app.me.profile, not this
        // override. Only requestCode and grantResults are passed on.
        app.me.profile.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    /**
     * 调用Matisse选择一张图片作为头像
     */
    fun openImagePicker() {
        // The picker accepts only JPEG and PNG, at most one image. Capture uses the authority
        // packageName + ".provider", which must match a FileProvider declared for the app, and the
        // "upload" directory. Request code 10002 is the one onActivityResult checks.
        Matisse.from(this)
                .choose(setOf(MimeType.JPEG, MimeType.PNG))
                .captureStrategy(CaptureStrategy(true, "${requireContext().packageName}.provider", "upload"))
                .imageEngine(Glide4Engine())
                .maxSelectable(1)
                .forResult(10002)
    }

    /**
     * 权限请求前展示理由
     */
    fun showRationaleFor(request: PermissionRequest) {
        // setCancelable(false) blocks the back key and setCanceledOnTouchOutside(false) blocks
        // outside taps. The user must answer with a button, which proceeds with or cancels the
        // pending permission request.
        val dialog = AlertDialog.Builder(requireContext())
                .setTitle("警告")
                .setMessage("同意读取和写入储存卡权限，才能进行图片选择操作，否则将无法进行上传头像")
                .setCancelable(false)
                .setNegativeButton("取消", PermissionCancelListener(request))
                .setPositiveButton("授权", PermissionProceedListener(request))
                .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * 用户拒绝了权限
     */
    fun onPermissionDenied() {
        // The text is the same as the rationale, but no permission request is pending: "授权" goes
        // to ImageSelectDialogListener holding this fragment.
        val dialog = AlertDialog.Builder(requireContext())
                .setTitle("警告")
                .setMessage("同意读取和写入储存卡权限，才能进行图片选择操作，否则将无法进行上传头像")
                .setCancelable(false)
                .setNegativeButton("取消", CloseDialogListener)
                .setPositiveButton("授权", ImageSelectDialogListener(this))
                .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * 用户选择了不再提示
     */
    fun onPermissionNeverAskAgain() {
        // This dialog is shown when the permission can no longer be requested. Its positive button
        // is handled by LogoutDialogListener.
        val dialog = AlertDialog.Builder(requireContext())
                .setTitle("警告")
                .setMessage("需要去系统设置开启读写储存卡权限才能进行头像上传")
                .setCancelable(false)
                .setNegativeButton("取消", DismissDialogListener)
                .setPositiveButton("去设置", LogoutDialogListener)
                .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A different request code, a cancelled picker or missing data each leave the avatar
        // untouched.
        if (requestCode == 10002 && data != null && resultCode == Activity.RESULT_OK) {
            val picPathList = Matisse.obtainPathResult(data)
            if (picPathList.isEmpty()) {
                context?.toast("选择图片结果异常，暂时不能上传附件")
            } else {
                // The local file is shown at once, before any upload result arrives. The logo
                // drawable serves as both placeholder and error image.
                viewImgAvatar.loadAsImg(picPathList[0], R.drawable.module_imgload_logo, R.drawable.module_imgload_logo)
                // Any exception from creating the File or from uploadImage is logged and
                // swallowed, and the preview set above stays in place.
                try {
                    viewModel.uploadImage(File(picPathList[0]))
                } catch (e: Exception) {
                    Log.d("MainFragNew", "上传头像失败， file创建失败")
                }
            }
        }
    }
}
