/*
 * Checks a sheet's count and posts to deleteResult: data 0 gives false, and any other number or
 * null data gives true.
 */
package app.exam.coroutine

import androidx.lifecycle.viewModelScope
import com.zallerel.hdf.exam.viewmodel.ExamAnswerViewModel
import kotlinx.coroutines.launch

fun ExamAnswerViewModel.deleteSheetCoroutine(sheetId: String) = viewModelScope.launch {
    repositoryOf.fetchCount(sheetId).also {
        deleteResult.postValue(it.data?.let { it1 -> if (it1 == 0) false else true } ?: true)
    }
}
