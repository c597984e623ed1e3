/*
 * Handles a dialog button by closing SchemeFilterAct with its transition, and it leaves dismissing
 * the dialog to the activity finishing.
 */
package app.jump

import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import com.zallerel.hdf.ui.jump.SchemeFilterAct

/*
 * 点击弹窗按钮时关闭页面。
 */
class SchemeFilterDismissClick(private val activity: SchemeFilterAct) : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SweetAlertDialog?) {
        activity?.supportFinishAfterTransition()
    }
}
