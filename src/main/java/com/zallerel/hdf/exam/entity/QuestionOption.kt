/*
 * Plain option model; optContent and optOrder default to empty, while optAnswer and addTime may be
 * null.
 */
package com.zallerel.hdf.exam.entity

class QuestionOption(
    var id: Long = 0,
    var qstId: Long = 0,
    var optContent: String = "",
    var optOrder: String = "",
    var optAnswer: String? = null,
    var addTime: String? = null,
    var qstType: Int = 0,
    var doNum: Int = 0,
    var source: Int = 0
)
