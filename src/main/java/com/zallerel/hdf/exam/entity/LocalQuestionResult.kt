package com.zallerel.hdf.exam.entity

/**
 * 旧版答题加载的题目：上次作答到的索引与题目 id 列表
 */
class LocalQuestionResult(val lastIndex: Int, val questionList: List<Long>)
