/*
 * Wraps a profession and its subjects as an expandable level-1 header row of item type 1, set
 * apart from the type-2 subject rows, whose children are the rows in subjectList.
 */
package com.zallerel.hdf.user.entity

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zallerel.module_public.entity.ProfessionItemEntity

data class ProfessionAdapterItemEntity(
    val professionalId: Int,
    val professionalName: String,
    val subjectList: MutableList<ProfessionSubjectAdapterItemEntity> = arrayListOf()
) : AbstractExpandableItem<ProfessionSubjectAdapterItemEntity>(), MultiItemEntity {
    override fun getItemType(): Int {
        return 1
    }

    override fun getLevel(): Int {
        return 1
    }

    /**
     * Returns the live subjectList, not a copy, so edits to it change the children shown.
     */
    override fun getSubItems(): MutableList<ProfessionSubjectAdapterItemEntity> {
        return subjectList
    }

    /**
     * Each source subject is converted with this profession's name, so every child row carries its
     * parent's name; the mapped list is new, so later edits don't touch the source entity.
     */
    constructor(professionItemEntity: ProfessionItemEntity) : this(
        professionItemEntity.professionalId,
        professionItemEntity.professionalName,
        professionItemEntity.subjectList.map {
            it.convertToAdapterItem(professionItemEntity.professionalName)
        }.toMutableList()
    )

}
