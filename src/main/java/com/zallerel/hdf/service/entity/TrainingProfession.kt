package com.zallerel.hdf.service.entity

/**
 * 规培专业：id 为提交时的专业 id，fwFurtherProfessionId 用来查询该专业的定点医院
 */
class TrainingProfession(
    val id: String?,
    val fwFurtherProfessionId: String,
    val professionName: String?
)
