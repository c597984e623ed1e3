/*
 * Submits a user's answered questions for four kinds of exam session, and exposes the question
 * list and the submission outcome as LiveData. Each commit method maps the questions to
 * QuestionResultDetail and shows a progress state. It then gets the current user, and for three of
 * the four methods the profession subject, through ARouter's IUserService. If a required value is
 * missing it shows an error and returns. Otherwise it calls an ExamRepository save method with the
 * shared success and error callbacks, which end the progress state and post true or false to
 * commitResult.
 */
package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel

import com.alibaba.android.arouter.launcher.ARouter

import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionResultDetail
import com.zallerel.hdf.exam.repository.ExamRepository
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.module_service.IUserService

class ExamResultViewModel: BaseViewModel() {

  /**
   * Built lazily on first use, with this view model passed to the repository.
   */
  private val repository by lazy{ ExamRepository(this)}

  private val allQuestion: MutableLiveData<List<Question>> = MutableLiveData()

  val commitResult: MutableLiveData<Boolean> = MutableLiveData()

  /**
   * Shared by all four commit methods; postValue may be called from any thread.
   */
  private val success: (ResultDataBase<Any>) -> Unit = {
      uiState.complete(String())
    commitResult.postValue(true)
  }


  /**
   * Receives the code and message from the repository, shows them, and reports failure through
   * commitResult.
   */
  private val error : (String, String)->Unit = { code, msg ->
    uiState.showError(code, msg)
    commitResult.postValue(false)
  }

  /**
   * Every call registers the same allQuestion instance with the repository and returns it, so
   * callers always observe one LiveData object.
   */
  fun getAllQuestion():MutableLiveData<List<Question>>{
    repository.observeQuestions(allQuestion)
    return allQuestion
  }

  /**
   * The only commit that skips the profession subject check; saveAnswers receives just the user id
   * and the mapped details.
   */
  fun redoCommit(list: List<Question>){
    // answered questions are uploaded as result details
    val questionResults = list.map { QuestionResultDetail(it) }
    uiState.showProcessed("正在提交答题结果")
    val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
    // On this early return nothing is posted to commitResult, so observers of it see no value.
    if(user == null){
      uiState.showError("-1", "本地登录信息异常，不能提交记录")
      return
    }
    repository.saveAnswers(user.id, questionResults, success, error)
  }

  fun chapterCommit(pointId: Long, answerCont: Int, errorCount: Int, rightCount: Int,
                    list: List<Question>){
    val questionResults = list.map { QuestionResultDetail(it) }
    uiState.showProcessed("正在提交答题结果")
    val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
    // Fetched before the user check but used only after both checks pass.
    val entity = ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()
    if(user == null){
      uiState.showError("-1", "本地登录信息异常，不能提交记录")
      return
    }
    if(entity == null){
      uiState.showError("-1", "没有查到您所选的专业，请重新选择专业")
      return
    }
    repository.saveAnswerBatch(pointId,answerCont,
        errorCount, rightCount, user.id, entity.subjectId, questionResults, success, error)
  }

  /**
   * Sends the chapter counts plus accuracy, point name, score and test time to saveAnswerRecord.
   */
  fun complexCommit(pointId: Long, accuracy: Float, answerCont: Int, errorCount: Int,
                    rightCount: Int, pointName: String, userScore: Int, testTime: Int,list: List<Question>){
    val questionResults = list.map { QuestionResultDetail(it) }
    uiState.showProcessed("正在提交答题结果")
    val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
    val entity = ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()
    if(user == null){
      uiState.showError("-1", "本地登录信息异常，不能提交记录")
      return
    }
    if(entity == null){
      uiState.showError("-1", "没有查到您所选的专业，请重新选择专业")
      return
    }
    repository.saveAnswerRecord(pointId,accuracy,answerCont,
        errorCount, rightCount, pointName,userScore, user.id, entity.subjectId, testTime, questionResults, success, error)
  }

  /**
   * Keyed by questionExamId rather than a point id, and saved through saveAnswerDetail.
   */
  fun mockCommit(questionExamId: Long, accuracy: Float, answerCont: Int, errorCount: Int,
                 rightCount: Int, pointName: String, userScore: Int, testTime: Int,list: List<Question>){
    val questionResults = list.map { QuestionResultDetail(it) }
    uiState.showProcessed("正在提交答题结果")
    val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
    val entity = ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()
    if(user == null){
      uiState.showError("-1", "本地登录信息异常，不能提交记录")
      return
    }
    if(entity == null){
      uiState.showError("-1", "没有查到您所选的专业，请重新选择专业")
      return
    }
    repository.saveAnswerDetail(questionExamId,accuracy,answerCont,
        errorCount, rightCount, pointName,userScore,entity.subjectId, user.id, testTime, questionResults, success, error)
  }
}
