/*
 * Callback that reloads the fragment's data through loadData.
 */
package exam.answer

import com.zallerel.hdf.exam.ui.answer.BasicAnswerFragment

/**
 * 重新加载
 */
class FragmentRefreshAction(private val fragment: BasicAnswerFragment) : () -> Unit {

    override fun invoke() {
        fragment.loadData()
    }

}
