/*
 * Opens a new EditDialogFrag on each click. Non-empty text the dialog returns is posted as an
 * appraisal through the fragment's view model.
 */
package app.appraise.ui

import android.view.View
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.appraise.ui.AppraiseFrag
import com.zallerel.hdf.appraise.view.EditDialogFrag

class AddCommentClickListener(private val fragment: AppraiseFrag) : View.OnClickListener{
    override fun onClick(v: View?) {
        val dialog = EditDialogFrag()
        dialog.listener = { t ->
            if (t.isNullOrEmpty()) {
                fragment.context?.toast("不能输入空评论")
            } else {
                // A null productType or productName is sent as an empty string.
                fragment.viewModel.addAppraise(fragment.objectId,
                    fragment.productType?:"",fragment.productName?:"",t)
            }
        }
        dialog.show(fragment.childFragmentManager, "editDialog")
    }

}
