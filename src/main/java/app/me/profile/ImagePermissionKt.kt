/*
 * Gates image picking for MainFragNew behind the read and write storage permissions, using request
 * code 2. With both permissions granted it opens the picker at once. Otherwise it shows a
 * rationale or asks the system directly. The result handler then opens the picker, reports a
 * denial, or reports never-ask-again.
 */
package app.me.profile

import com.zallerel.hdf.me.ui.main.MainFragNew
import permissions.dispatcher.PermissionUtils

/**
 * 权限常量
 */
private val PERMISSIONS = arrayOf(
    "android.permission.READ_EXTERNAL_STORAGE",
    "android.permission.WRITE_EXTERNAL_STORAGE"
)

/**
 * 检查权限后选择图片
 */
fun selectImageWithPermissionCheck(fragment: MainFragNew) {
    // needsRatio is true only when every listed permission is already held.
    val needsRatio = PermissionUtils.hasSelfPermissions(fragment.requireActivity(), *PERMISSIONS)
    if (needsRatio) {
        fragment.openImagePicker()
        return
    }
    if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, *PERMISSIONS)) {
        fragment.showRationaleFor(PhotoPermissionRequest(fragment))
    } else {
        fragment.requestPermissions(PERMISSIONS, 2)
    }
}

/**
 * 处理权限结果
 */
fun onRequestPermissionsResult(fragment: MainFragNew, requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        2 -> {
            // After a refusal, if there is no rationale to show, the user has blocked further
            // prompts; otherwise it counts as a plain denial.
            if (!PermissionUtils.verifyPermissions(*grantResults)) {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, *PERMISSIONS)) {
                    fragment.onPermissionNeverAskAgain()
                } else {
                    fragment.onPermissionDenied()
                }
            } else {
                fragment.openImagePicker()
            }
        }
        else -> {
        }
    }
}

/**
 * 获取权限数组
 */
fun getImagePermissions(): Array<String> {
    return PERMISSIONS
}
