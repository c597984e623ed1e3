/*
 * Parcelable form of a training application with ten nullable strings, including idCard and the
 * contact fields. The object is flattened and restored by position so it can be sent to the detail
 * screen.
 */
package com.zallerel.hdf.service.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 我的规培申请（列表类型 1）：handleStatusDesc 为处理状态；经 ServiceListInfoActivity.DATA 传给详情页
 */
class TrainingData(
    val userName: String?,
    val userSex: String?,
    val email: String?,
    val idCard: String?,
    val qq: String?,
    val mobile: String?,
    val professionName: String?,
    val hospitalName: String?,
    val handleStatusDesc: String?,
    val createTime: String?
) : Parcelable {

    /**
     * These ten values go out in a fixed order, and createFromParcel depends on exactly this
     * sequence. Any new field must be appended here and read at the matching position there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(userName, userSex, email, idCard, qq, mobile, professionName, hospitalName, handleStatusDesc, createTime).forEach { dest.writeString(it) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TrainingData> {
        override fun createFromParcel(source: Parcel): TrainingData = TrainingData(source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int): Array<TrainingData?> = arrayOfNulls(size)
    }
}
