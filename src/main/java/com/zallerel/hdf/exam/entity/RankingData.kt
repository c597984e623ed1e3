package com.zallerel.hdf.exam.entity

/**
 * 线上模考的个人统计：排名、考试人数、平均分、正确率、最高分
 */
class RankingData(
    val ranking: Int = 0,
    val studentNum: Int = 0,
    val averageScore: Double = 0.0,
    val accuracy: Double = 0.0,
    val topScore: Double = 0.0
)
