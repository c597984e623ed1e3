/*
 * Handles a profession-list reply: on success the reply's entity list goes into resultList, and
 * otherwise the message is shown as an error under code "-1".
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.ProfessionViewModel
import com.zallerel.module_public.entity.ProfessionItemEntity
import com.zallerel.module_public.entity.ResultDataBase

class ProfessionListHandler(
    val viewModel: ProfessionViewModel
) : (ResultDataBase<List<ProfessionItemEntity>>) -> Unit {
    override fun invoke(it: ResultDataBase<List<ProfessionItemEntity>>) {
        if (it.success) {
            viewModel.resultList.value = it.entity
        } else {
            ProfessionViewModel.uiStateOf(viewModel).showError("-1", it.message ?: "")
        }
    }
}
