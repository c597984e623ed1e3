package com.zallerel.hdf.exam.entity

/**
 * 模拟考试页头部统计：已考次数、平均分、最高分
 */
class MockHeaderDataEntity(
    val mockNum: Int = 0,
    val averageScore: Double = 0.0,
    val topScore: Double = 0.0
)
