package com.zallerel.module_public.entity

/**
 * 用户选择的专业（科目）及其所属的职业类别；jinengShow 为 0 时不显示技能相关内容
 */
class ProfessionSubjectEntity(
    val subjectId: Long,
    val subjectName: String,
    val professionalId: Long,
    val professionalName: String?,
    val jinengShow: Int = 0
)
