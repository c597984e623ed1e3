package app.user.viewmodel.callback

import com.zallerel.module_public.entity.ResultDataBase

internal class ProfessionSuccessCallback(
    private val owner: UpdateProfessionCoroutine
):Function1<ResultDataBase<String>,Unit>{
    /**
     * Persists the chosen subject locally before flagging success, so observers of resultSave read
     * the stored selection.
     */
    override fun invoke(it: ResultDataBase<String>) {
       owner.viewModel.repository.saveProfessionSubject(owner.subject)
       owner.viewModel.resultSave.value = true
    }
}
