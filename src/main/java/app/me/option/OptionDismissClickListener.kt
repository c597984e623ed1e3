/*
 * Click listener that closes the given option dialog fragment whenever its view is tapped.
 */
package app.me.option

import android.view.View
import com.zallerel.hdf.me.view.OptionDialogFragment

/**
 * OptionDialog - 点击dismiss
 */
class OptionDismissClickListener(private val fragment: OptionDialogFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
