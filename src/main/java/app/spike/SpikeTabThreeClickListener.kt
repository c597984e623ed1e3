/*
 * Switches the fragment to tab 3; tapping while tab 3 is already selected does nothing.
 */
package app.spike

import android.view.View
import com.zallerel.hdf.movable.ui.main.spike.SpikeFrag

/**
 * Tab3点击
 */
class SpikeTabThreeClickListener(val frag: SpikeFrag): View.OnClickListener{

    override fun onClick(v: View?) {
        if(frag.type != 3){
            frag.setTabStatus(3)
        }
    }
}
