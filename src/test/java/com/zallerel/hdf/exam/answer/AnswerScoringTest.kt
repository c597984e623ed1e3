/*
 * Calls ExamAnswerViewModel directly to pin down judgeRight and finishAnswer. judgeRight writes
 * its verdict into the answer's isRight ("Y", "N" or null) instead of returning it, so judged runs
 * it and reads the field back. finishAnswer fills the sheet's totals in place, from the counts and
 * lists passed in.
 */
package com.zallerel.hdf.exam.answer

import com.zallerel.hdf.exam.entity.QuestionAnswer
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.viewmodel.ExamAnswerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The answer judgement and the totals a finished sheet gets, as ExamAnswerViewModel computes them. */
@RunWith(RobolectricTestRunner::class)
class AnswerScoringTest {
    private val viewModel = ExamAnswerViewModel()

    /**
     * also passes the same answer object to judgeRight, then the verdict is read from that object.
     */
    private fun judged(answer: QuestionAnswer) = answer.also { viewModel.judgeRight(it) }.isRight

    @Test
    fun choiceFillAndUnansweredAreJudged() {
        assertEquals("Y", judged(QuestionAnswer(qstType = 1, rightAnswer = "A", userAnswer = "A")))
        // A multiple choice that picks only part of "AB" is judged wrong, not partly right.
        assertEquals("N", judged(QuestionAnswer(qstType = 2, rightAnswer = "AB", userAnswer = "A")))
        assertNull("an unanswered choice stays undecided", judged(QuestionAnswer(qstType = 1, rightAnswer = "A")))
        // The blanks are compared regardless of order: the two answers swapped are still judged
        // right.
        assertEquals("Y", judged(QuestionAnswer(qstType = 7, fillAnswer = listOf("窦房结", "心房"), userFillAnswer = listOf("心房", "窦房结"))))
        assertEquals("N", judged(QuestionAnswer(qstType = 7, fillAnswer = listOf("窦房结"), userFillAnswer = listOf("房室结"))))
        assertEquals("one blank of two", "N", judged(QuestionAnswer(qstType = 7, fillAnswer = listOf("窦房结", "心房"), userFillAnswer = listOf("窦房结"))))
        // An empty fill-in gets "N", unlike an unanswered choice, which stays null.
        assertEquals("an empty fill never scores", "N", judged(QuestionAnswer(qstType = 6, fillAnswer = listOf("窦房结"))))
        assertNull("an audio answer is not judged", judged(QuestionAnswer(qstType = 12, userAnswer = "x")))
    }

    @Test
    fun chapterRateIsOverAnsweredOthersOverAll() {
        val chapter = QuestionAnswerSheet(type = 0, totalQuestionNum = 20, startAnswerTime = 1_000)
        // Worked example for a chapter sheet (type 0): 8 right of 10 answered gives rightRate 8/10
        // = 0.8. The two wrong answers give errorQuestionNum 2, and answerNum is the 10 passed in.
        viewModel.finishAnswer(chapter, 8, emptyList(), List(2) { QuestionAnswer() }, emptyList(), 10, 8.0)
        assertEquals(0.8, chapter.rightRate, 1e-9)
        assertEquals(2, chapter.errorQuestionNum)
        assertEquals(10, chapter.answerNum)
        val mock = QuestionAnswerSheet(type = 1, totalQuestionNum = 20)
        viewModel.finishAnswer(mock, 8, emptyList(), emptyList(), emptyList(), 10, 8.0)
        // A mock sheet (type 1) divides by all its questions instead: 8 / 20 = 0.4.
        assertEquals(0.4, mock.rightRate, 1e-9)
        val empty = QuestionAnswerSheet(type = 0)
        viewModel.finishAnswer(empty, 0, emptyList(), emptyList(), emptyList(), 0, 0.0)
        // With nothing answered the rate is exactly 0.0, not a division by zero.
        assertEquals(0.0, empty.rightRate, 0.0)
    }
}
