/*
 * Checks the error set's rules through ExamAnswerSheetViewModel and ExamErrorViewModel, using two
 * seeded errors in chapter 3001. errorSheet makes a sheet from the chapter's errors and returns
 * its question ids, sorted. clearByRule removes errors and records their deletions, and a later
 * errorSheet shows the reduced set. The last step shows that generation fails once no errors are
 * left.
 */
package com.zallerel.hdf.exam.answer

import com.zallerel.hdf.exam.database.entity.ErrorRuleEntity
import com.zallerel.hdf.exam.database.entity.QuestionErrorEntity
import com.zallerel.hdf.exam.db
import com.zallerel.hdf.exam.syncQuestions
import com.zallerel.hdf.exam.viewmodel.ExamAnswerSheetViewModel
import com.zallerel.hdf.exam.viewmodel.ExamErrorViewModel
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.startedApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The error set's rules: a sheet made from a chapter's wrong questions, and clear-by-rule taking out the errors answered right the rule's number of times. */
@RunWith(RobolectricTestRunner::class)
class SheetRulesTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    private fun errorSheet(sheets: ExamAnswerSheetViewModel): List<Long> {
        // The same view model is reused, so the current value is captured to know when a new sheet
        // id has arrived.
        sheets.getChapterGenerateResult().value.let { before ->
            sheets.generateErrorSheet("第一章 循环系统", 3001)
            driver.await("the error sheet") { sheets.getChapterGenerateResult().value != before }
        }
        val sheetId = sheets.getChapterGenerateResult().value!!
        // Sheets made from errors carry type 6.
        assertEquals(6, driver.db { getQuestionSheetDao().getSheet(sheetId)!! }.type)
        return driver.db { getQuestionSheetDao().getSheetQuestionList(sheetId) }.map { it.questionId }.sorted()
    }

    private fun errorIds() = driver.db { getErrorDao().getErrorList(262, 1) }.map { it.questionId }.sorted()

    @Test
    fun errorSetSheetsAndClearByRule() {
        driver.loginAs("13800000001", "123456")
        driver.syncQuestions()
        driver.db {
            // The two seeds differ only in their sixth argument, 0 for 9001 and 2 for 9002, and
            // that difference decides which one a rule of 2 clears.
            getErrorDao().saveErrorList(listOf(
                QuestionErrorEntity(9001, 1, 262, 3001, 1700000700000, 0, "", "W"),
                QuestionErrorEntity(9002, 1, 262, 3001, 1700000700000, 2, "", "W")))
        }

        val sheets = ExamAnswerSheetViewModel()
        assertEquals(listOf(9001L, 9002L), errorSheet(sheets))

        val errors = ExamErrorViewModel()
        // A rule of 2 clears 9002 and keeps 9001, and the cleared error is recorded in the delete
        // list.
        errors.clearByRule(ErrorRuleEntity(2, 262, 1))
        driver.await("the error answered right twice cleared") { errorIds() == listOf(9001L) }
        assertEquals(listOf(9002L), driver.db { getMistakesDao().getErrorDeleteList(262, 1) }.orEmpty().map { it.questionId })
        assertEquals(listOf(9001L), errorSheet(sheets))

        // A rule of 0 clears the remaining error, 9001.
        errors.clearByRule(ErrorRuleEntity(0, 262, 1))
        driver.await("the last error cleared") { errorIds().isEmpty() }
        sheets.generateErrorSheet("第一章 循环系统", 3001)
        // With no errors left, generation reports this error text instead of producing a new sheet
        // id.
        driver.await("no sheet without errors") { sheets.getChapterResultError().value == "没有查到当前目录下的试题，生成答题卡失败" }
    }
}
