/*
 * Switches the fragment to tab 2; tapping while tab 2 is already selected does nothing.
 */
package app.spike

import android.view.View
import com.zallerel.hdf.movable.ui.main.spike.SpikeFrag

/**
 * Tab2点击
 */
class SpikeTabTwoClickListener(val frag: SpikeFrag): View.OnClickListener{

    override fun onClick(v: View?) {
        if(frag.type != 2){
            frag.setTabStatus(2)
        }
    }

}
