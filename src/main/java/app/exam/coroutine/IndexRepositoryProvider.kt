/*
 * Creates an ExamAnalysisRepository and returns what setRepository gives back for it.
 */
package app.exam.coroutine

import app.exam.repository.ExamAnalysisRepository
import com.zallerel.hdf.exam.viewmodel.ExamIndexViewModel

fun ExamIndexViewModel.indexRepositoryProvider(): ExamAnalysisRepository{

    return setRepository(ExamAnalysisRepository())
}
