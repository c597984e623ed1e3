/*
 * Reacts to the dialog being cancelled, a path that calls no login step, and closes
 * SchemeFilterAct with its transition.
 */
package app.jump

import android.content.DialogInterface
import com.zallerel.hdf.ui.jump.SchemeFilterAct

/*
 * 弹窗取消时关闭页面。
 */
class SchemeFilterCancelListener(private val activity: SchemeFilterAct) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        activity?.supportFinishAfterTransition()
    }
}
