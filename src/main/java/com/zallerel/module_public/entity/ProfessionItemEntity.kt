package com.zallerel.module_public.entity

/**
 * 选择专业列表的一项：职业类别及其下的专业
 */
class ProfessionItemEntity(
    val professionalId: Int,
    val professionalName: String,
    val subjectList: List<ProfessionSubjectEntity> = arrayListOf()
)
