/*
 * Submits a daily exam answer sheet. It shows a progress message, then runs
 * commitDailyExamCoroutine, with failures routed to ExamDailyCommitErrorHandler.
 */
package com.zallerel.hdf.exam.viewmodel

import app.exam.coroutine.commitDailyExamCoroutine
import app.exam.coroutine.ExamDailyCommitErrorHandler
import app.exam.coroutine.ExamDailyRepositoryProvider
import app.exam.coroutine.ExamSheetRepositoryProvider
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.BaseViewModelVm

/**
 *  日常考试结果
 */
class ExamDailyResultViewModel : BaseViewModelVm() {
    //考试首页数据仓库
    val repository by lazy(ExamDailyRepositoryProvider(this))

    //答题卡数据仓库
    val sheetRepository by lazy(ExamSheetRepositoryProvider(this))

    /**
     * 提交试卷
     */
    fun commitExam(sheet: QuestionAnswerSheet) {
        // The progress message is shown before launching, so it appears while the submission runs.
        uiState.showProcessed("正在提交答题结果")
        launch({ commitDailyExamCoroutine(this, sheet) },
        ExamDailyCommitErrorHandler(this))
    }

}
