/*
 * Starts or stops audio recording on click. Stopping is immediate. Starting first requires free
 * internal storage of at least 300 MB, closing the fragment with a toast otherwise, and then
 * passes through the permission check.
 */
package app.exam.listeners

import android.view.View
import android.widget.Button
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.view.AudioRecordFragment
import com.blankj.utilcode.util.ToastUtils

class AudioRecordToggleListener(
        private val fragment: AudioRecordFragment,
        private val view: View
) : View.OnClickListener {
    override fun onClick(v: View?) {

        // The start button's tag stores the recording flag; the cast throws if the tag is null or
        // not a Boolean.
        val isRecording = view.findViewById<Button>(R.id.viewBtnStart).tag as Boolean

        if (isRecording) {

            fragment.stopRecord()

        } else {

            var sdAvailableSize = fragment.getAvailableInternalMemorySize(fragment.context!!)
            if (sdAvailableSize == 0L) {
                // 检测不到存储空间时不能录制语音，提示后关闭
                ToastUtils.showShort("检测不到储存大小，暂时不能录制语音" as CharSequence)
                fragment.dismiss()
                return
            }
            // 小于300M不让录制
            val mb = 1024L
            val kb = 1024L
            // Bytes are divided by 1024 twice, for example 314572800 gives 300 and continues,
            // while 314572799 gives 299 and closes.
            if (sdAvailableSize / mb / kb < 300) {
                ToastUtils.showShort("储存容量过小，请清理过垃圾后重试" as CharSequence)
                fragment.dismiss()
                return
            }
            // 开始录制前检测是否开启权限，没开启就检测是否禁用了权限
            fragment.showRecordDialogWithPermissionCheck()
        }
    }
}
