package com.zallerel.module_public.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * 省市区表 edu_user_area_v1 的一行（数据来自 assets/edu_user_area_v1.json）：
 * AREA_TYPE 1 为省，市、区的 PARENT_ID 为上一级的 ID
 */
@Entity(tableName = "edu_user_area_v1")
data class AddressEntity(
    @PrimaryKey
    @ColumnInfo(name = "ID")
    @SerializedName("ID")
    val id: Int,
    @ColumnInfo(name = "PARENT_ID")
    @SerializedName("PARENT_ID")
    val parentId: Int,
    @ColumnInfo(name = "AREA_NAME")
    @SerializedName("AREA_NAME")
    val areaName: String,
    @ColumnInfo(name = "AREA_TYPE")
    @SerializedName("AREA_TYPE")
    val areaType: Int
) {
    //地区编号，即 ID
    val areaId: Int
        get() = id
}
