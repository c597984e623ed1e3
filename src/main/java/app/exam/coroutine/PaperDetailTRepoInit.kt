/*
 * Same factory shape as the paper repository initializer, but it creates and registers an
 * ExamAnswerSheetRepository with the paper detail view model.
 */
package app.exam.coroutine

import app.exam.repository.ExamAnswerSheetRepository
import com.zallerel.hdf.exam.viewmodel.ExamPaperDetailViewModel

/**
 * 初始化试卷本repo
 */
class PaperDetailTRepoInit (private val viewModel:ExamPaperDetailViewModel): Function0<ExamAnswerSheetRepository> {

    override fun invoke(): ExamAnswerSheetRepository {
        return viewModel.setRepository(ExamAnswerSheetRepository())
    }
}
