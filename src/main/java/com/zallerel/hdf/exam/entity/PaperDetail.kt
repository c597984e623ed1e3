package com.zallerel.hdf.exam.entity

/**
 * 精品试卷详情；boutiqueTime 为考试时长（分钟），isSign 为 "Y" 时已报名（或已购买）
 */
class PaperDetail(
    val id: Long = 0,
    val boutiqueExamName: String = "",
    val boutiqueTime: Int = 0,
    val bigPicUrl: String = "",
    val promotionMoney: Double = 0.0,
    val isSign: String = "N"
)
