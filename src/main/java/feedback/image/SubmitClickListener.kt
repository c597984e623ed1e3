/*
 * Click handler for the submit button that checks the form and, only if it passes, asks the view
 * model to upload the selected string paths as files.
 */
package feedback.image

import android.view.View
import android.widget.EditText
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.me.R
import com.zallerel.hdf.me.ui.feedback.FeedbackAct
import com.blankj.utilcode.util.RegexUtils
import java.io.File

/**
 * Validates the feedback form and starts the image uploads
 */
internal class SubmitClickListener(
        private val activity: FeedbackAct)
    : View.OnClickListener {
    override fun onClick(view: View) {
        // input validation
        val editText = activity.findViewById<EditText>(R.id.viewEditFeedbackContent)
        val content = editText.text.toString()
        val phoneText = activity.findViewById<EditText>(R.id.viewTvUserMobile)
        val phone = phoneText.text.toString()
        // The content needs at least five characters; for example, a four-character entry shows a
        // toast and stops here.
        if (content.length < 5) {
            activity.toast("请输入至少5个字符")
            return
        }
        // The contact field passes if RegexUtils accepts it as either an exact mobile number or a
        // telephone number; failing both shows a toast and stops.
        if (!RegexUtils.isMobileExact(phone) && !RegexUtils.isTel(phone)) {
            activity.toast("请输入正确的手机号或者电话号码")
            return
        }
        // input is valid
        // 开始执行图片上传
        activity.viewModel.uploadImgList(activity.enclosureList.filterIsInstance<String>().map { it -> File(it) }.toList())
    }
}
