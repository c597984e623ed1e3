/*
 * Click handler that calls the detail activity's createOrder with false, the same call the
 * collapse listener makes.
 */
package movable.classes.callbacks

import android.view.View
import com.zallerel.hdf.movable.ui.classes.ClassesDetailAct

class ClassesExpandClickListener(private val activity: ClassesDetailAct) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.createOrder(false)
    }

}
