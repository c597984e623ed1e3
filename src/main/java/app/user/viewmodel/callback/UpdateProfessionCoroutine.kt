/*
 * Saves a chosen profession and subject for a user, with a network check first. When connected,
 * the repository sends the update and gets ProfessionSuccessCallback and ProfessionErrorCallback,
 * which read this instance's viewModel and subject. When offline, the selection is only stored
 * locally and still counts as a successful save.
 */
package app.user.viewmodel.callback

import com.blankj.utilcode.util.NetworkUtils
import com.zallerel.hdf.user.viewmodel.ProfessionViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateProfessionCoroutine(
    val viewModel:ProfessionViewModel,
    val user: User,
    val subject:ProfessionSubjectEntity
) {
    suspend operator fun invoke(){
        // The connectivity check runs on the IO dispatcher, and withContext then resumes on the
        // caller's dispatcher, so the resultSave writes below do not run on IO.
        val available = withContext(Dispatchers.IO){ NetworkUtils.isConnected()}
        if(available){
            viewModel.repository.updateProfession(professionId = subject.professionalId, subjectId = subject.subjectId,
                success= ProfessionSuccessCallback(this),
                error = ProfessionErrorCallback(this)
            )
        }else{
            // no network: keep the selection locally
            viewModel.repository.saveProfessionSubject(subject)
            // Offline saves report true, the same as a server-accepted update.
            viewModel.resultSave.value = true
        }
    }
}
