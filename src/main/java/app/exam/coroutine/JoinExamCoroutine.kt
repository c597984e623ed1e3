/*
 * Downloads a paper's online mock questions, stores them and builds an answer sheet from the
 * result, or reports the failure. The sheet is created only after the questions are stored.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.viewmodel.ExamOnlineMockViewModel
import com.zallerel.module_public.arch.DataResult
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

suspend fun ExamOnlineMockViewModel.joinExamCoroutine(user: User, paperId: Long, coursePkgId:Long, professionId:String, subject: ProfessionSubjectEntity, professionName:String, professionRank:String,  pointId: Int) {

    val lesAnsResult: DataResult<List<Question>> = repository.getOnlineMockQuestions(coursePkgId, user.id, paperId, professionId)
    if(lesAnsResult.isSuccess) {
        // store the downloaded questions under question type 2
        questionRepository.uploadQuestions(
            lesAnsResult.data.orEmpty(),
            2
        )
        // The sheet title joins name and rank with a hyphen, so "A" and "B" give "A-B".
        createSheet(lesAnsResult, subject, coursePkgId, "$professionName-$professionRank", user, pointId)
        uiState.dismissTips()
    }else{
        // A failure goes both to resultError observers and to the UI error state, where a null
        // message becomes empty.
        resultError.postValue(lesAnsResult.message)
        uiState.showError("",lesAnsResult.message?:"")
    }
}
