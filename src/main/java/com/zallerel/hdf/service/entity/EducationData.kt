/*
 * Makes an education application Parcelable so it can travel in an Intent extra to the detail
 * screen. Its six nullable strings are written and read back in one fixed order.
 */
package com.zallerel.hdf.service.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 我的继续教育申请（列表类型 2）；经 ServiceListInfoActivity.DATA 传给详情页
 */
class EducationData(
    val userName: String?,
    val telephone: String?,
    val schoolName: String?,
    val professionName: String?,
    val typeName: String?,
    val createTime: String?
) : Parcelable {

    /**
     * This order is the format that createFromParcel reads by position, so swapping two entries
     * here would silently swap their values, for example schoolName landing in professionName. The
     * flags argument is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(userName, telephone, schoolName, professionName, typeName, createTime).forEach { dest.writeString(it) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EducationData> {
        override fun createFromParcel(source: Parcel): EducationData = EducationData(source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int): Array<EducationData?> = arrayOfNulls(size)
    }
}
