/*
 * Click handler that asks the second registration step fragment to open its area picker.
 */
package register.callbacks

import android.view.View
import com.zallerel.hdf.user.ui.register.RegisterFrag2

class Register2SecondClickListener(private val fragment: RegisterFrag2) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.openAreaPicker()
    }

}
