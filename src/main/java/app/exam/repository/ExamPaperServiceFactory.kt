/*
 * Factory that creates an ExamPaperModel, hands it to the owner's setRepository and returns that
 * call's result.
 */
package app.exam.repository

import app.exam.viewmodel.ExamPaperModel

class ExamPaperServiceFactory(val owner: ExamPaperRepository) : Function0<ExamPaperModel> {
    override fun invoke() = owner.setRepository(ExamPaperModel())
}
