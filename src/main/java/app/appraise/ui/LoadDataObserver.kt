/*
 * Puts loaded appraisal pages into the fragment's adapter and updates its load-more state.
 */
package app.appraise.ui

import androidx.lifecycle.Observer
import com.zallerel.hdf.appraise.entity.AppraiseEntity
import com.zallerel.hdf.appraise.ui.AppraiseFrag
import com.zallerel.module_public.entity.LoadDataEvent

class LoadDataObserver<T>(private val fragment: AppraiseFrag) : Observer<LoadDataEvent<List<AppraiseEntity>>>{

    override fun onChanged(event: LoadDataEvent<List<AppraiseEntity>>) {
        // A first page replaces the list; later pages are appended.
        if (!event.isLoadMore) {
            fragment.adapter?.setNewData(event.data)
        } else {
            fragment.adapter?.addData(event.data)
        }
        // This runs on every event, before loadMoreEnd marks a last page.
        fragment.adapter?.loadMoreComplete()
        if (event.isLoadEnd) {
            fragment.adapter?.loadMoreEnd()
        }
    }

}
