/*
 * Parcelable form of a practicing-certification application, so it can be passed through an
 * Intent. Its five nullable strings go out and come back in one fixed order.
 */
package com.zallerel.hdf.service.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 我的执业认证申请（列表类型 3）；经 ServiceListInfoActivity.DATA 传给详情页
 */
class PracticingData(
    val userName: String?,
    val telephone: String?,
    val projectsName: String?,
    val gradeName: String?,
    val createTime: String?
) : Parcelable {

    /**
     * The sequence userName, telephone, projectsName, gradeName, createTime is the format, and
     * createFromParcel reads it by position. A new field must be appended in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(userName, telephone, projectsName, gradeName, createTime).forEach { dest.writeString(it) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PracticingData> {
        override fun createFromParcel(source: Parcel): PracticingData = PracticingData(source.readString(), source.readString(), source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int): Array<PracticingData?> = arrayOfNulls(size)
    }
}
