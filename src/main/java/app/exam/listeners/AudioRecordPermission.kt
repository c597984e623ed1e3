/*
 * Gates recording on the RECORD_AUDIO permission. The check either opens the record dialog at
 * once, shows a rationale, or requests the permission with code 0. The result handler then routes
 * that code to the dialog, the never-ask-again handler or the denied handler.
 */
package app.exam.listeners

import android.Manifest
import com.zallerel.hdf.exam.view.AudioRecordFragment
import permissions.dispatcher.PermissionUtils

val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)

/**
 * 开始录制前检测是否开启权限，没开启就检测是否禁用了权限
 */
fun AudioRecordFragment.showRecordDialogWithPermissionCheck() {
    val permissionStatus = PermissionUtils.hasSelfPermissions(requireActivity(), *permissions)
    if (permissionStatus) { // 权限开启了，直接显示录音对话框
        showRecordDialog()
    } else { // 权限没开启，判断有没有禁用权限
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) { // 没禁用，权限申请
            onShowRationale(AudioRecordPermissionRequest(this))
        } else { // 直接申请权限
            requestPermissions(permissions, 0)
        }
    }
}

fun AudioRecordFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        // Code 0 matches the request made here and in AudioRecordPermissionRequest.proceed; other
        // codes are ignored.
        0 -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            showRecordDialog()
        } else {
            // After a denial, a false rationale flag means the user chose not to be asked again.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
                onNeverAskAgain()
            } else {
                onPermissionDenied()
            }
        }
        else -> {
        }
    }
}
