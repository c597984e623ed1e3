/*
 * A callable that returns the FightViewModel by asking the fragment's setViewModel for it whenever
 * it is invoked.
 */
package movable.fight.listeners

import com.zallerel.hdf.movable.ui.dialog.FightFragment
import com.zallerel.hdf.movable.viewmodel.FightViewModel

class FightViewModelLazy(private val fragment: FightFragment): () -> FightViewModel {
    override fun invoke(): FightViewModel {
        return fragment.setViewModel(FightViewModel::class.java)
    }
}
