package app.user.viewmodel.callback

import com.zallerel.module_public.entity.ResultDataBase

internal class ProfessionSuccessCallback(
    private val owner: UpdateProfessionCoroutine
):Function1<ResultDataBase<String>,Unit>{
    /**
     * Once the server accepted it, persists the chosen subject locally before flagging success, so
     * observers of resultSave read the stored selection; a refusal goes to ProfessionErrorCallback.
     */
    override fun invoke(it: ResultDataBase<String>) {
        if (it.success) {
            owner.viewModel.repository.saveProfessionSubject(owner.subject)
            owner.viewModel.resultSave.value = true
        } else {
            ProfessionErrorCallback(owner)("-1", it.message ?: "")
        }
    }
}
