package com.zallerel.hdf.exam.entity

/**
 * 一个题库版本文件的内容：新增或修改的试题，以及删除的试题 id
 */
class QuestionSync(var questionList: List<Question>? = null, var questionDeleteList: List<Long>? = null)
