/*
 * Runs one QR scan and then closes. onCreate starts the PermissionsDispatcher check for camera and
 * storage, and the generated dispatcher then calls startScanView, showRationale,
 * showPermissionDenied or showNeverAskAgent. startScanView opens the zxing CaptureActivity for a
 * result, and onActivityResult hands the decoded text to UrlHandler before finishing. The dialog
 * field holds the one prompt in use, and releaseAlert clears it before each new prompt is built
 * and again on destroy.
 */
package com.zallerel.hdf.ui.qrcode

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.qrcode.*
import androidx.appcompat.app.AlertDialog
import cn.torlaro.module_arch.ui.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallerel.hdf.R
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import com.zallerel.module_public.utils.UrlHandler
import com.yzq.zxinglibrary.android.CaptureActivity
import com.yzq.zxinglibrary.bean.ZxingConfig
import kotlinx.android.synthetic.main.act_scan.*
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
@Route(path = "/main/scan")
class QRCodeScanAct : BaseActivity() {

    /**
     * Request code that onActivityResult checks, so it handles only the result of the scanner
     * started here.
     */
    private val REQUEST_CODE_SCAN = 10023
    private var dialog: AlertDialog? = null


    /**
     * Passes the decoded text, or an empty string when none came back, to UrlHandler.handleStr. A
     * false return finishes this screen at once.
     */
    fun handleResult(content: String?) {
        if (!UrlHandler.handleStr(content ?: "")) {
            this@QRCodeScanAct.finish()
        }
    }

    /**
     * Fills a ZxingConfig, passing the app accent color to some setters, and launches
     * CaptureActivity under REQUEST_CODE_SCAN. The outcome arrives in onActivityResult.
     */
    fun startScan() {
        val intent = Intent(this, CaptureActivity::class.java)
        val config = ZxingConfig()
        config.c(true)
        config.d(true)
        config.a(true)
        config.b(R.color.colorAccent)
        config.a(R.color.colorAccent)
        config.c(R.color.colorAccent)
        config.b(false)
        config.e(false)
        intent.putExtra(com.yzq.zxinglibrary.common.Constant.INTENT_ZXING_CONFIG, config)
        startActivityForResult(intent, REQUEST_CODE_SCAN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancel, a failed scan or any other request code takes the else branch and just closes.
        // A successful result with a null intent also closes without handling.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // This message shows while the content is handled. The activity is then finished
                // whatever handleResult decided.
                viewTvMessage.text = "正在处理扫描结果"
                val content = data.getStringExtra(com.yzq.zxinglibrary.common.Constant.CODED_CONTENT)
                handleResult(content)
            }
            finish()
        } else {
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_scan)
        setStatusBarColor(this)
        // PermissionsDispatcher generates this call from @NeedsPermission on startScanView. It
        // runs startScanView when all three permissions are held, and otherwise requests them.
        startScanViewWithPermissionCheck()
    }


    /**
     * Dismisses any open prompt before the window goes away. It pairs with setStatusBarColor in
     * onCreate.
     */
    override fun onDestroy() {
        releaseAlert()
        releaseStatusBarColor(this)
        super.onDestroy()
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the grant results to the generated handler, which chooses startScanView,
        // showPermissionDenied or showNeverAskAgent. Without this call a permission request never
        // reaches any of them.
        onRequestPermissionsResult(requestCode, grantResults)
    }


    @NeedsPermission(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    fun startScanView() {
        startScan()
    }

    @OnNeverAskAgain(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Reached when a permission was denied with "don't ask again". Scanning cannot start, so the
     * dialog offers to open settings or go back, and its button and cancel listeners receive this
     * activity.
     */
    fun showNeverAskAgent() {
        releaseAlert()
        dialog = AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("需要去系统设置开启相机和读取本地文件权限才能扫描二维码")
                .setPositiveButton("去开启", ExitConfirmListener(this))
                .setNegativeButton("返回", ScanCloseListener(this))
                .setOnCancelListener(ScanCancelListener(this))
                .create()
        dialog?.show()
    }

    @OnPermissionDenied(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * A plain denial ends the screen without scanning.
     */
    fun showPermissionDenied() {
        finish()
    }

    @OnShowRationale(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Shown when a rationale is due before asking again. The listeners receive the
     * PermissionRequest, so accepting or refusing can continue or cancel that request.
     */
    fun showRationale(request: PermissionRequest) {
        releaseAlert()
        dialog = AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("需要同意相机和读取本地文件权限才能扫描二维码")
                .setPositiveButton("同意", PermissionProceedListener(request))
                .setNegativeButton("返回", PermissionDenyListener(this, request))
                .setOnCancelListener(PermissionCancelListener(this, request))
                .create()
        dialog?.show()
    }


    /**
     * Does nothing when no dialog is held, so it can run both before every new prompt and in
     * onDestroy.
     */
    fun releaseAlert() {
        dialog?.cancel()
        dialog?.dismiss()
        dialog = null
    }

}
