/*
 * A checked-change listener whose callback does nothing for any state.
 */
package register.callbacks

import android.widget.CompoundButton

object NoOpCheckedListener : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
    }

}
