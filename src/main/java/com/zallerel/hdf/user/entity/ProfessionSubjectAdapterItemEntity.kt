/*
 * Maps subject entities to and from type-2 subject rows for the multi-type profession list, field
 * by field, so a row can be built from data and turned back into an entity.
 */
package com.zallerel.hdf.user.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zallerel.module_public.entity.ProfessionSubjectEntity

/**
 * The name comes from the caller rather than this entity and may be null; the other four fields
 * are copied unchanged.
 */
fun ProfessionSubjectEntity.convertToAdapterItem(professionalName: String?): ProfessionSubjectAdapterItemEntity {
    return ProfessionSubjectAdapterItemEntity(
        this.subjectId, this.subjectName, this.professionalId, professionalName, this.jinengShow
    )
}

fun ProfessionSubjectAdapterItemEntity.convertToEntity(): ProfessionSubjectEntity {
    return ProfessionSubjectEntity(
        this.subjectId, this.subjectName, this.professionalId, this.professionalName, this.jinengShow
    )
}

/**
 * 专业列表中的科目行（类型 2），professionalName 为所属职业类别的名称
 */
data class ProfessionSubjectAdapterItemEntity(
    val subjectId: Long,
    val subjectName: String,
    val professionalId: Long,
    val professionalName: String?,
    val jinengShow: Int = 0
) : MultiItemEntity {
    override fun getItemType(): Int {
        return 2
    }
}
