package com.zallerel.hdf.exam.entity

class QuestionAudio(
    var id: Long = 0,
    var questionId: Long = 0,
    var audioUrl: String? = null,
    var xCoordinate: String? = null,
    var yCoordinate: String? = null,
    var code: Int = 0
)
