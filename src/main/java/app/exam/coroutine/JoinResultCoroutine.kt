/*
 * Downloads a paper's mock questions again before showing the analysis of a finished answer sheet,
 * with a progress message first.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.viewmodel.ExamOnlineMockViewModel
import com.zallerel.module_public.arch.DataResult
import com.zallerel.module_public.entity.User

suspend fun ExamOnlineMockViewModel.joinResultCoroutine(user: User, paperId: Long, coursePkgId:Long, professionId:String, answerSheet: QuestionAnswerSheet){

    uiState.showProcessed("正在组装解析数据，请稍等")
    val baseQuestionRequest: DataResult<List<Question>> = repository.getOnlineMockQuestions(coursePkgId, user.id, paperId, professionId)
    // store the downloaded questions under question type 2
    questionRepository.uploadQuestions(
        baseQuestionRequest.data.orEmpty(),
        2
    )
    if(baseQuestionRequest.isSuccess){
        // The given sheet is posted unchanged, and only after a successful download.
        resultAnalysisResult.postValue(answerSheet)
    }else{
        uiState.showError("-1", "下载试题信息异常，暂时不能进行下一步")
    }
}
