/*
 * Maps a tab index to a load call: index 2 loads with argument 3, and every other index loads with
 * argument 1.
 */
package exam.mock.listeners

import com.zallerel.hdf.exam.ui_new.mock.MockAct

class MockTabSwitchLambda(val activity: MockAct): (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (p1 == 2) activity.viewModel.loadData(3)
        else activity.viewModel.loadData(1)
    }
}
