package com.zallerel.hdf.exam.entity

/**
 * 精品试卷的个人统计：排名、考试人数、平均分、正确率、最高分
 */
class PaperResultData(
    val ranking: Int = 0,
    val studentNum: Int = 0,
    val averageScore: Double = 0.0,
    val accuracy: Double = 0.0,
    val topScore: Double = 0.0
)
