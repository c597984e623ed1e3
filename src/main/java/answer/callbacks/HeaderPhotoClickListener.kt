/*
 * Shows the header question's content image in the photo viewer, using the content address
 * prefixed by a fixed host; context!! throws on a detached fragment.
 */
package answer.callbacks

import android.view.View
import cn.torlaro.common_imgload.PhotoViewActivity
import com.zallerel.hdf.exam.ui_new.answer.AnswerHeaderFrag

class HeaderPhotoClickListener(
    private val headerFragment: AnswerHeaderFrag,
): View.OnClickListener{
    override fun onClick(v: View?) {
        val intent = PhotoViewActivity.handleIntent(
            headerFragment.context!!, "https://static.exam-assets.example${headerFragment.question?.contentAddress}")
        headerFragment.context?.startActivity(intent)
    }
}
