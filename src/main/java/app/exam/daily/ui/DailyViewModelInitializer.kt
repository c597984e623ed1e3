/*
 * Wraps the fragment's obtainViewModel call in a no-argument function object, so it can be handed
 * to code that expects an initializer. Each invoke asks the fragment again.
 */
package app.exam.daily.ui

import com.zallerel.hdf.exam.ui_new.index.daily.DailyAnalysisFrag
import com.zallerel.hdf.exam.viewmodel.ExamDailyViewModel

/**
 * 每日分析ViewModel初始化器 🔧
 *
 * 延迟获取ExamDailyViewModel的初始化函数。
 */
class DailyViewModelInitializer(private val fragment: DailyAnalysisFrag) : () -> ExamDailyViewModel {
    /**
     * 从Fragment获取ExamDailyViewModel实例
     *
     * @return ExamDailyViewModel
     */
    override fun invoke(): ExamDailyViewModel {
        return fragment.obtainViewModel(ExamDailyViewModel::class.java)
    }
}
