/*
 * Runs the storage permission gate for MainFrag using request code 1. If both permissions are
 * already held, selectImage runs at once. Otherwise a rationale is shown or the system is asked,
 * and the result handler decides between picking, denial and never-ask-again.
 */
package app.me.profile

import com.zallerel.hdf.me.ui.main.MainFrag
import permissions.dispatcher.PermissionUtils

/**
 * MainFrag 的权限常量
 */
private val PERMISSIONS = arrayOf(
    "android.permission.READ_EXTERNAL_STORAGE",
    "android.permission.WRITE_EXTERNAL_STORAGE"
)

/**
 * 检查权限后选择图片（MainFrag）
 */
fun selectImageWithPermissionCheck(fragment: MainFrag) {
    val needsRatio = PermissionUtils.hasSelfPermissions(fragment.requireActivity(), *PERMISSIONS)
    if (needsRatio) {
        fragment.selectImage()
        return
    }
    if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, *PERMISSIONS)) {
        fragment.showRationale(LegacyPhotoPermissionRequest(fragment))
    } else {
        fragment.requestPermissions(PERMISSIONS, 1)
    }
}

/**
 * 处理权限结果（MainFrag）
 */
fun onRequestPermissionsResult(fragment: MainFrag, requestCode: Int, grantResults: IntArray) {
    // Only request code 1 is handled here; results for any other code are ignored.
    when (requestCode) {
        1 -> {
            if (!PermissionUtils.verifyPermissions(*grantResults)) {
                // A denial with no rationale left to show is treated as never-ask-again; otherwise
                // it is treated as a plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, *PERMISSIONS)) {
                    fragment.neverAskAgain()
                } else {
                    fragment.permissionDenied()
                }
            } else {
                fragment.selectImage()
            }
        }
        else -> {
        }
    }
}

/**
 * 获取权限数组（MainFrag）
 */
fun getImagePermissionsLegacy(): Array<String> {
    return PERMISSIONS
}
