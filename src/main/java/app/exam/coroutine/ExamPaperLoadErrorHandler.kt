/*
 * Error callback for paper loading. It wraps the code and message in a LoadErrorEvent, puts the
 * showTips flag given at construction in the event's first field, and posts it to errorEvent.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamPaperViewModel
import com.zallerel.module_public.entity.LoadErrorEvent

class ExamPaperLoadErrorHandler(private val viewModel: ExamPaperViewModel, private val showTips: Boolean):suspend (String, String) -> Unit{
    override suspend fun invoke(code: String, message: String) {
        viewModel.errorEvent.value = LoadErrorEvent(showTips, code, message)  //错误处理
    }
}
