/*
 * Backs the result page: loadSheetResult fetches one answer sheet by id, and loadResult fetches
 * the chapter right-rate series. Both go through launch with helpers that receive this view model,
 * and the companion accessors hand out its fields to callers that hold only the view model.
 */
package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.MutableLiveData
import app.exam.coroutine.ResultRepositoryInit
import app.exam.coroutine.SheetInfoErrorHandler
import app.exam.coroutine.SheetInfoLoader
import app.exam.coroutine.fetchWeekRightRate
import app.exam.repository.ExamAnswerRepository
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.BaseViewModelVm

/**
 * 答题结果：答题卡及其作答、章节卷的近七次正确率
 */
class ExamResultViewModelV2 : BaseViewModelVm() {

    val repository: ExamAnswerRepository by lazy(ResultRepositoryInit(this))

    val resultLiveData = MutableLiveData<QuestionAnswerSheet>()
    val errorLiveData = MutableLiveData<String>()
    val weekRightRate = MutableLiveData<List<Double>>()
    val stateText = MutableLiveData<String>()

    fun loadSheetResult(sheetId: String) {
        launch(SheetInfoLoader(this, sheetId), SheetInfoErrorHandler(this), false)
    }

    /**
     * 同一章到交卷时为止最近七张章节卷的正确率
     */
    fun loadResult(paperId: Long, finishTime: Long) {
        // Shares SheetInfoErrorHandler with loadSheetResult, so a failure in either load reaches
        // the same handler.
        launch({ fetchWeekRightRate(this, paperId, finishTime) }, SheetInfoErrorHandler(this), false)
    }

    companion object {
        fun errorMessageOf(viewModel: ExamResultViewModelV2) = viewModel.errorLiveData
        fun repositoryOf(viewModel: ExamResultViewModelV2) = viewModel.repository
        fun weekRightRateOf(viewModel: ExamResultViewModelV2) = viewModel.weekRightRate
    }
}
