/*
 * Carries one referral application as a Parcelable. Its eight nullable strings are flattened in
 * declaration order and rebuilt by CREATOR in that same order.
 */
package com.zallerel.hdf.service.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 我的转诊申请（列表类型 4 进行中、5 全部）：telephone 为转诊来源的电话；经 ServiceListInfoActivity.DATA 传给详情页
 */
class ReferralData(
    val patientName: String?,
    val patientTelephone: String?,
    val patientComment: String?,
    val sourceUnit: String?,
    val telephone: String?,
    val hospitalName: String?,
    val departmentsName: String?,
    val doctorName: String?
) : Parcelable {

    /**
     * patientTelephone and telephone sit side by side. Because reading is by position, swapping
     * them here without changing createFromParcel would show one phone number in the other's
     * place.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(patientName, patientTelephone, patientComment, sourceUnit, telephone, hospitalName, departmentsName, doctorName).forEach { dest.writeString(it) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReferralData> {
        /**
         * There is one readString call per constructor parameter, and a null field comes back as
         * null.
         */
        override fun createFromParcel(source: Parcel): ReferralData = ReferralData(source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int): Array<ReferralData?> = arrayOfNulls(size)
    }
}
