/*
 * Resizes the dialog's viewTemp spacer to the soft keyboard's reported height.
 */
package app.appraise.dialog

import android.view.View
import com.zallerel.hdf.appraise.R
import com.zallerel.hdf.appraise.view.EditDialogFrag
import com.blankj.utilcode.util.KeyboardUtils

class KeyboardHeightListener (private val dialog: EditDialogFrag) : KeyboardUtils.OnSoftInputChangedListener{
    //软键盘高度变化时,把占位视图的高度设为键盘高度
    override fun onSoftInputChanged(height: Int) {
        val viewTemp: View = dialog.requireView().findViewById(R.id.viewTemp)
        viewTemp.layoutParams.height = height
        // Changing layoutParams in place does not re-measure the view, so requestLayout is needed
        // to apply the new height.
        dialog.requireView().findViewById<View>(R.id.viewTemp).requestLayout()
    }

}
