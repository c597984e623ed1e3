/*
 * Forwards each load-more request from the list adapter to loadMore on the class list activity's
 * view model.
 */
package movable.classes.callbacks

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.movable.ui.classes.ClassesAct

class ClassesLoadMoreListener(private val activity: ClassesAct) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        activity.viewModel.loadMore()
    }

}
