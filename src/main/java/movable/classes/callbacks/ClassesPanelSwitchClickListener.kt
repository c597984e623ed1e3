/*
 * Click handler that calls createOrder with true and 1, unlike the collapse and expand listeners,
 * which pass only false.
 */
package movable.classes.callbacks

import android.view.View
import com.zallerel.hdf.movable.ui.classes.ClassesDetailAct

class ClassesPanelSwitchClickListener(private val activity: ClassesDetailAct) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.createOrder(true, 1)
    }

}
