/*
 * Runs a feedback form that collects a question type from a radio group, typed content and up to
 * three attached images shown in a three-column grid. enclosureList backs the grid adapter and
 * holds picked image entries plus, while fewer than three entries exist, a trailing drawable
 * resource Int that is shown as the add-image tile. Picking goes through Matisse with request code
 * 10002, and onActivityResult hands the returned paths to compressImg, which runs an
 * ImageCompressTask on a new thread. Any other result calls setImgData with an empty list.
 * Permission outcomes show blocking dialogs, and view model results are observed in initListener.
 */
package com.zallerel.hdf.me.ui.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import cn.torlaro.module_arch.extend.toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.immersion.ImmersionBar
import com.zallerel.hdf.me.R
import com.zallerel.hdf.me.viewmodel.FeedbackViewModel
import com.zallerel.module_public.module_service.IUserService
import com.zallerel.module_public.utils.Glide4Engine
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import feedback.image.*
import kotlinx.android.synthetic.main.me_act_feedback.*
import permissions.dispatcher.PermissionRequest

@Route(path = "/me/feedback", extras = 229)
class FeedbackAct : BaseActivityMVVM() {

    val viewModel : FeedbackViewModel by lazy(ViewModelInitializer(this))

    /**
     * Mixed-type list: String entries are image paths that get a delete button, and an Int entry
     * is the add-image tile. setImgData keeps that Int as the last element only.
     */
    var enclosureList: MutableList<Any> = ArrayList()
    var adapter: BaseQuickAdapter<Any, BaseViewHolder>? = null

    /**
     * Maps the checked radio button to a numeric type: complaint gives 1, course feedback gives 2,
     * and feature suggestion gives 3. Any other id gives 4, including -1 when nothing is checked.
     */
    fun getQuestionType(): Int {
        val questionType: Int
        val rgGroup = this.viewRadioGroup
        val rdGroup = rgGroup.checkedRadioButtonId
        when (rdGroup) {
            R.id.viewRadioCourseFeedback ->
                //课程反馈
                questionType = 2
            R.id.viewRadioFeature ->
                //功能建议
                questionType = 3
            R.id.viewRadioComplaint ->
                //投诉建议
                questionType = 1
            else ->
                questionType = 4
        }
        return questionType
    }

    fun initViewListener() {
        this.viewBtnCommit.setOnClickListener(SubmitClickListener(this))
        this.viewEditFeedbackContent.addTextChangedListener(ContentCounterWatcher(this))
    }

    fun initListView() {
        // Three columns lets the grid hold up to three entries on one row.
        viewImgList.layoutManager = GridLayoutManager(this, 3, OrientationHelper.VERTICAL, false)
        // The adapter is given enclosureList itself, so later changes to that list only show after
        // a notify call.
        adapter = object : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.me_item_enclosure, enclosureList) {
            override fun convert(helper: BaseViewHolder, item: Any) {
                val itemView = helper.itemView
                // Only String entries show the delete icon and register it for child clicks. The
                // add tile and any other non-String entry have no delete control.
                if (item is String) {
                    itemView.findViewById<ImageView>(R.id.viewImgDelete).visibility = View.VISIBLE
                    helper.addOnClickListener(R.id.viewImgDelete)
                } else {
                    itemView.findViewById<ImageView>(R.id.viewImgDelete).visibility = View.GONE
                }
                // Glide loads the item whether it is a path or a resource id. If building the
                // request throws, the placeholder drawable is loaded instead.
                try {
                    Glide.with(this@FeedbackAct)
                            .applyDefaultRequestOptions(
                                    RequestOptions()
                                            .error(R.drawable.image_placeholder_default)
                                            .placeholder(R.drawable.image_placeholder_default))
                            .load(item)
                            .into(itemView.findViewById<ImageView>(R.id.imageView))
                } catch (e: Exception) {
                    e.printStackTrace()
                    Glide.with(this@FeedbackAct)
                            .load(R.drawable.image_placeholder_default)
                            .into(itemView.findViewById<ImageView>(R.id.imageView))
                }
            }
        }
        viewImgList.adapter = adapter
        adapter?.setOnItemChildClickListener(ImageDeleteListener(this))
        adapter?.setOnItemClickListener(ImageItemClickListener(this))
    }


    fun initListener() {
        // Observers are bound to this activity's lifecycle, so they receive no updates after it is
        // destroyed.
        viewModel.resultUpload.observe(this, FeedbackSubmitObserver(this))
        viewModel.resultCommit.observe(this, NoOpStringObserver)
        viewModel.resultUploadError.observe(this, FormResetObserver(this))
    }

    /**
     * 开启线程压缩图片
     * @param paths 用户选择图片路径
     */
    fun compressImg(paths: List<String>) {
        showWarningMessage("正在压缩图片中")
        // Compression runs off the main thread so the UI is not blocked while the "compressing"
        // message is shown.
        val t = Thread(ImageCompressTask(this, paths))
        t.start()
    }

    /**
     * Rebuilds the tile state around new entries. Example: [a, icon] plus [b] drops the icon,
     * giving [a, b], then size 2 < 3 re-adds it as [a, b, icon]. [a, b, icon] plus [c] gives [a,
     * b, c] with no tile. An empty input only re-evaluates the tile, so an empty list becomes
     * [icon].
     */
    fun setImgData(tempData: List<Any>) {
        //去掉集合中的icon
        if (enclosureList.isNotEmpty()) {
            if (enclosureList.last() is Int) {
                enclosureList.removeAt(enclosureList.size - 1)
            }
        }
        enclosureList.addAll(tempData)
        //如果加完后集合的个数小于3,添加icon
        if (enclosureList.size < 3) {
            // Inserting at index size appends, which keeps the tile last.
            enclosureList.add(enclosureList.size, R.drawable.me_icon_select_img)
        }
        adapter?.notifyDataSetChanged()
    }

    fun neverAskAgain() {
        val builder = AlertDialog.Builder(this)
        val dialog = builder.setTitle("警告")
                .setMessage("需要去系统设置开启读写储存卡权限才能进行附件上传")
                .setCancelable(false)
                .setNegativeButton("取消", ClearImagesDialogListener(this))
                .setPositiveButton("去设置", DismissDialogListener)
                .create()

        // Together with setCancelable(false), this means the dialog closes only through its
        // buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * 拿到选中的文件路径
     * @param requestCode 请求code
     * @param resultCode  返回code
     * @param data        返回data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10002 matches the request code passed to forResult in selectImage. A cancelled pick or
        // another request code still calls setImgData so the tile state is refreshed.
        if (resultCode == Activity.RESULT_OK && requestCode == 10002) {
            val images = Matisse.obtainPathResult(data)
            if (!images.isEmpty()) {
                compressImg(images)
            } else {
                setImgData(ArrayList())
                toast("选择图片结果异常，暂时不能上传附件")
            }
        } else {
            setImgData(ArrayList())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.me_act_feedback)

        setToolbar(toolbar)

        val immersionBar = ImmersionBar.with(this)
        immersionBar.run {
            titleBar(toolbar)
            statusBarDarkFont(true)
            keyboardEnable(true)
            init()
        }

        initListView()
        // The grid is built first so that this initial call, which adds the add-image tile to the
        // empty list, reaches a live adapter.
        setImgData(ArrayList())
        initViewListener()
        initListener()
        // The user may be null, in which case the mobile field is left as laid out.
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        user?.run {
            viewTvUserMobile.setText(this.mobile)
        }
    }

    override fun onDestroy() {
        // The ImmersionBar state is released before the superclass teardown.
        ImmersionBar.with(this).destroy()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the request code and grant results on to the two-argument
        // onRequestPermissionsResult.
        onRequestPermissionsResult(requestCode, grantResults)
    }


    /**
     * Uses the same non-cancellable dialog pattern as neverAskAgain, but its positive button is
     * wired to a retry listener instead of a dismiss listener.
     */
    fun permissionDenied() {
        val builder = AlertDialog.Builder(this)
        val dialog = builder.setTitle("警告")
                .setMessage("同意读取和写入储存卡权限，才能进行图片选择操作，否则将无法进行上传附件")
                .setCancelable(false)
                .setNegativeButton("取消", ClearImagesOnCancelListener(this))
                .setPositiveButton("授权", RetryPermissionListener(this))
                .create()

        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    fun selectImage() {
        Matisse.from(this@FeedbackAct)
                // 选择的类型
                .choose(setOf(MimeType.JPEG, MimeType.PNG))
                // 图片加载引擎
                .imageEngine(Glide4Engine())
                // 最大选择的数量
                .maxSelectable(3 - enclosureList.size)
                // 开启图片选择
                .forResult(10002)
    }

    /**
     * Desc 展示读取权限理由
     */
    fun showRationale(request: PermissionRequest) {
        // Both button listeners are given the pending PermissionRequest.
        val builder = AlertDialog.Builder(this)
        val dialog = builder.setTitle("警告")
                .setMessage("同意读取和写入储存卡权限，才能进行图片选择操作，否则将无法进行上传附件")
                .setCancelable(false)
                .setNegativeButton("取消", CancelPermissionListener(this, request))
                .setPositiveButton("授权", ProceedPermissionListener(request))
                .create()

        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

}
