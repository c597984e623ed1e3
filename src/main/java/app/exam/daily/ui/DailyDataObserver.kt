/*
 * Passes each daily-data value from the observed LiveData straight to the fragment's
 * handleDailyData, with no check or transformation in between.
 */
package app.exam.daily.ui

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.ExamIndexDailyData
import com.zallerel.hdf.exam.ui_new.index.daily.DailyAnalysisFrag

/**
 * 日常分析数据观察者 🧠📊
 *
 * 职责：把日常分析数据交给Fragment处理
 */
class DailyDataObserver(private val fragment: DailyAnalysisFrag) : Observer<ExamIndexDailyData> {
    /**
     * 数据变化回调 ✨
     */
    override fun onChanged(t: ExamIndexDailyData) {
        fragment.handleDailyData(t)
    }
}
