/*
 * Holds one shipping address and implements Parcelable so it can travel in intent extras.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, which is
 * the constructor's parameter order. Adding a field therefore means changing the constructor and
 * both methods together, at matching positions.
 */
package com.zallerel.hdf.me.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 收货地址（/me/address 的列表项，编辑页经 "data" 传入，选择模式经 "resultData" 返回）
 *
 * isFirst：1 为默认地址；省、市、区为地址库（AddressEntity）的编号与名称
 */
class Location(
    var id: Long = -1,
    var userId: Long = -1,
    var receiver: String = "",
    var address: String = "",
    var postCode: String = "",
    var mobile: String = "",
    var isFirst: Int = 0,
    var status: Int = -1,
    var telephone: String = "",
    var provinceId: Int = -1,
    var cityId: Int = -1,
    var townId: Int = -1,
    var provinceStr: String = "",
    var cityStr: String = "",
    var townStr: String = ""
) : Parcelable {
    //即 isFirst（isFirst 的 setter 在 JVM 上已名为 setFirst）
    var first: Int
        get() = isFirst
        /**
         * Only the setter needs a new JVM name. The getter compiles to getFirst, which does not
         * clash with isFirst's accessors.
         */
        @JvmName("setFirstOf") set(value) {
            isFirst = value
        }

    /**
     * This order must match the positional arguments in createFromParcel exactly. Swapping two
     * ints or two strings would not fail; it would silently put values into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(userId)
        dest.writeString(receiver)
        dest.writeString(address)
        dest.writeString(postCode)
        dest.writeString(mobile)
        dest.writeInt(isFirst)
        dest.writeInt(status)
        dest.writeString(telephone)
        dest.writeInt(provinceId)
        dest.writeInt(cityId)
        dest.writeInt(townId)
        dest.writeString(provinceStr)
        dest.writeString(cityStr)
        dest.writeString(townStr)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Location> {
        /**
         * readString is typed nullable, so each string read falls back to an empty string to fit
         * the non-null fields.
         */
        override fun createFromParcel(source: Parcel): Location = Location(
            source.readLong(), source.readLong(), source.readString() ?: "", source.readString() ?: "",
            source.readString() ?: "", source.readString() ?: "", source.readInt(), source.readInt(),
            source.readString() ?: "", source.readInt(), source.readInt(), source.readInt(),
            source.readString() ?: "", source.readString() ?: "", source.readString() ?: ""
        )

        /**
         * Required by Parcelable.Creator; returns an array of nulls of the given size.
         */
        override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
    }
}
