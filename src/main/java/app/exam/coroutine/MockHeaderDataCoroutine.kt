/*
 * Requests the mock header for the subject and user with the fixed argument "9". On success it
 * posts the data to headerData; otherwise it shows the message with code -1.
 */
package app.exam.coroutine

import androidx.lifecycle.MutableLiveData

import com.zallerel.hdf.exam.viewmodel.ExamMockViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

internal class MockHeaderDataCoroutine(private val viewModel: ExamMockViewModel, private val entity: ProfessionSubjectEntity, private val user: User) :
    suspend () -> Unit {
    override suspend operator fun invoke() {
        val result = viewModel.examRepository.getMockHeader(entity.subjectId,user.id,"9")
        // Posting casts headerData to MutableLiveData<Any?>, which throws if the property holds
        // any other type.
        if (result.isSuccess()) {
            (viewModel.headerData as MutableLiveData<Any?>).postValue(result.data)
        } else {
            viewModel.uiState.showError("-1", result.message ?: "")
        }
    }
}
