package com.zallerel.hdf.exam.entity

/**
 * 一场线上模考；buttonFlag："W" 未开始（可设提醒）、"J" 进行中（可考试）、"E" 已结束（看成绩或补考）；
 * isSign 为 "S" 时尚未报名；beginName 为开始时间（毫秒，同 PastMock）；paperList 为本场的试卷
 */
class OnlineMock(
    val id: Long = 0,
    val mockExamName: String = "",
    val beginName: Long = 0,
    val buttonFlag: String = "",
    val isSign: String = "",
    val videoUrl: String? = null,
    val paperList: List<OnlineMockPaper>? = null
)

/**
 * 线上模考的一套试卷；paperTime 为考试时长（分钟），isPracticeFlag 为 "Y" 时已考过
 */
class OnlineMockPaper(
    val paperId: Long = 0,
    val paperName: String = "",
    val paperTime: Int = 0,
    val isPracticeFlag: String = "N"
)
