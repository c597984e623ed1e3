/*
 * Picks the result screen that matches an answer sheet's type and returns an Intent carrying the
 * sheet id under "sheetId", leaving the caller to start it.
 */
package com.zallerel.hdf.exam.utils

import android.content.Context
import android.content.Intent

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.ui_new.result.ChapterResultAct
import com.zallerel.hdf.exam.ui_new.result.DailyResultAct
import com.zallerel.hdf.exam.ui_new.result.MockResultAct
import com.zallerel.hdf.exam.ui_new.result.OnlineMockResultAct
import com.zallerel.hdf.exam.ui_new.result.PaperResultAct

object AnswerResultUtils {
    /**
     * 根据考试题目的类型不同,生成不同的intent
     */
    fun buildResultIntent(context: Context, sheet: QuestionAnswerSheet): Intent {
        // Type 2 opens the paper result, 3 daily, 4 or 5 online mock, 1 or 8 mock. Any other value
        // falls to the chapter screen, including generateChapterSheet's default of 0.
        return when (sheet.type) {
            2 -> Intent(context, PaperResultAct::class.java)
            3 -> Intent(context, DailyResultAct::class.java)
            4, 5 -> Intent(context, OnlineMockResultAct::class.java)
            1, 8 -> Intent(context, MockResultAct::class.java)
            else -> Intent(context, ChapterResultAct::class.java)
        }.apply {
            putExtra("sheetId", sheet.id)
        }
    }
}
