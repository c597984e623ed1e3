/*
 * Answer submission item; the secondary constructor copies the id, parent id and userAnswer from a
 * Question.
 */
package com.zallerel.hdf.exam.entity

/**
 * 提交的一道题的作答：题目 id、所属题干 id 和用户答案（填空题的各空已并入 userAnswer）
 */
class QuestionResultDetail(val questionId: Long, val parentQuestionId: Long, val userAnswer: String?) {
    constructor(question: Question) : this(question.id, question.parentQuestionId, question.userAnswer)
}
