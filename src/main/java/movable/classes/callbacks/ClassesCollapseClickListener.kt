/*
 * Click handler that calls the detail activity's createOrder with false and no other argument.
 */
package movable.classes.callbacks

import android.view.View
import com.zallerel.hdf.movable.ui.classes.ClassesDetailAct

class ClassesCollapseClickListener(private val activity: ClassesDetailAct) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.createOrder(false)
    }

}
