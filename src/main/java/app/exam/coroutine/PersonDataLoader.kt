/*
 * Fetches the user's online mock ranking for a subject and paper and posts its data only on
 * success; failures leave resultPersonData unchanged.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.OnlineMockViewModel
import com.zallerel.module_public.entity.User

suspend  fun personDataLoader(viewModel: OnlineMockViewModel, user: User, subjectId: Long, paperId: Long) {
    val result = viewModel.repository.getOnlineMockRanking(
        user.id ,subjectId,paperId
    )
    if (result.isSuccess()) {
        viewModel.resultPersonData.postValue(result.getData())
    }
}
