package com.zallerel.hdf.user.entity

import com.zallerel.module_public.entity.ProfessionSubjectEntity

/**
 * The profession name comes from the caller because the source entity is not given it here; it may
 * be null.
 */
fun ProfessionSubjectEntity.convertToAdapterItem(professionalName: String?): ProfessionSubjectAdapterItemEntity {
    return ProfessionSubjectAdapterItemEntity(
        this.subjectId, this.subjectName, this.professionalId, professionalName, this.jinengShow
    )
}

/**
 * Inverse of convertToAdapterItem, carrying the same five fields back.
 */
fun ProfessionSubjectAdapterItemEntity.convertToEntity(): ProfessionSubjectEntity {
    return ProfessionSubjectEntity(
        this.subjectId, this.subjectName, this.professionalId, this.professionalName, this.jinengShow
    )
}
