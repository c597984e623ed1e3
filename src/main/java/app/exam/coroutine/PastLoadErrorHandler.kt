/*
 * Reports a load failure for the given page position by posting its code and message to
 * loadErrorEvent.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamPastViewModel
import com.zallerel.module_public.entity.LoadErrorEvent

suspend fun ExamPastViewModel.handleError(isFirstPage: Boolean, code: String, message: String) {
    loadErrorEvent.value = LoadErrorEvent(isFirstPage, code, message)
}
