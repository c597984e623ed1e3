package com.zallerel.hdf.exam.entity

/**
 * 待同步的题库版本文件
 */
class QuestionVersionSync(var syncQuestionFile: List<ExamVersion>? = null)
