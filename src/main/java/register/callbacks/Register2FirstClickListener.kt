/*
 * Click handler that asks the second registration step fragment to open its grade picker.
 */
package register.callbacks

import android.view.View
import com.zallerel.hdf.user.ui.register.RegisterFrag2

class Register2FirstClickListener(val fragment: RegisterFrag2) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.openGradePicker()
    }

}
