package com.zallerel.hdf.exam.entity

/**
 * 往期（或我的）线上模考；beginName 为开始时间（毫秒）
 */
class PastMock(
    val id: Long = 0,
    val examName: String = "",
    val beginName: Long = 0,
    val paperNum: Int = 0,
    val signNum: Int = 0,
    val userPaperNum: Int = 0
)
