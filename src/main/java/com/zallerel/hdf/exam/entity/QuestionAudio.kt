/*
 * Plain audio model whose string fields default to empty instead of null.
 */
package com.zallerel.hdf.exam.entity

class QuestionAudio(
    var id: Long = 0,
    var questionId: Long = 0,
    var audioUrl: String = "",
    var xCoordinate: String = "",
    var yCoordinate: String = "",
    var code: Int = 0
)
