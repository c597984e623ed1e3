/*
 * Acts as a no-argument factory that, when invoked, gets a SpikeListViewModel through the wrapped
 * SpikeFrag's setViewModel.
 */
package app.spike

import com.zallerel.hdf.movable.ui.main.spike.SpikeFrag
import com.zallerel.hdf.movable.viewmodel.SpikeListViewModel

class SpikeViewModelProvider(private val spikeFrag:SpikeFrag): ()->SpikeListViewModel {
    override fun invoke(): SpikeListViewModel {
        return spikeFrag.setViewModel(SpikeListViewModel::class.java)
    }

}
