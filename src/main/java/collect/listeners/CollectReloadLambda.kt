/*
 * Reload callback that asks the collect view model to query the collected chapters again.
 */
package collect.listeners

import com.zallerel.hdf.exam.ui_new.mistakes.collect.CollectFrag

class CollectReloadLambda(
    private val fragment: CollectFrag
) : () -> Unit {
    override fun invoke() {
        fragment.collectViewModel.getCollectChapter()
    }
}
