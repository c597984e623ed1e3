/*
 * Observer that hands each RankingData value it receives, null included, to the activity's
 * showPersonData.
 */
package app.exam.result.listener

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.RankingData
import com.zallerel.hdf.exam.ui_new.result.OnlineMockResultAct

class OnlineMockRankingObserver(private val activity: OnlineMockResultAct) : Observer<RankingData> {
    override fun onChanged(data: RankingData?) {
        activity.showPersonData(data)
    }
}
