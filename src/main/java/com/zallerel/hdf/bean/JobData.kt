/*
 * A job posting passed between screens as a Parcelable: eight nullable strings, written and read
 * back in constructor order.
 */
package com.zallerel.hdf.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 招聘信息：岗位、单位、薪资、地区与地址、联系电话、岗位描述、发布时间；传给 JobDetailActivity
 */
class JobData(
    val title: String?,
    val companyName: String?,
    val salary: String?,
    val region: String?,
    val address: String?,
    val telephone: String?,
    val content: String?,
    val createTime: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match the reads in createFromParcel; swapping two entries would silently
        // swap their values on the receiving side.
        listOf(title, companyName, salary, region, address, telephone, content, createTime).forEach { dest.writeString(it) }
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so that Android finds it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<JobData> {
        override fun createFromParcel(source: Parcel): JobData = JobData(source.readString(), source.readString(),
            source.readString(), source.readString(), source.readString(), source.readString(), source.readString(),
            source.readString())

        override fun newArray(size: Int): Array<JobData?> = arrayOfNulls(size)
    }
}
