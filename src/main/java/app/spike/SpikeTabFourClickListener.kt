/*
 * Switches the fragment to tab 4; tapping while tab 4 is already selected does nothing.
 */
package app.spike

import android.view.View
import com.zallerel.hdf.movable.ui.main.spike.SpikeFrag

/**
 * Tab4点击
 */
class SpikeTabFourClickListener(val frag: SpikeFrag): View.OnClickListener{

    override fun onClick(v: View?) {
        if(frag.type != 4){
            frag.setTabStatus(4)
        }
    }
}
