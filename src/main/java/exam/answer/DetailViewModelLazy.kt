/*
 * Supplier that returns the question detail view model from the fragment's createViewModelFor,
 * making that call on each invoke.
 */
package exam.answer

import com.zallerel.hdf.exam.ui.answer.AudioAnswerFragment
import com.zallerel.hdf.exam.viewmodel.ExamQuestionDetailViewModel

/**
 * 详情 ViewModel 的懒加载
 */
class DetailViewModelLazy(private val fragment: AudioAnswerFragment) : () -> ExamQuestionDetailViewModel {

    override fun invoke(): ExamQuestionDetailViewModel {
        return fragment.createViewModelFor(
            ExamQuestionDetailViewModel::class.java
        )
    }

}
