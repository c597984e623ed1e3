/*
 * Fetches the user's record for a paper and posts it to resultPersonData only on success. A failed
 * result leaves resultPersonData unchanged.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.PaperViewModel
import com.zallerel.module_public.entity.User

suspend fun PaperViewModel.loadPersonData(user: User, paperId: Long) {
    val dr = repository.getRecordData(user.id, paperId)
    if (dr.isSuccess) {
        resultPersonData.postValue(dr.data)
    }
}
