/*
 * Coupon entity that can be passed between Android components as a Parcelable. writeToParcel and
 * createFromParcel must handle the same twelve fields in the same order, because the parcel stores
 * values by position and not by name.
 */
package com.zallerel.hdf.shopping.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 优惠券：type 为 1 时是折扣券（amount 为折数），否则为满减券（amount 为金额），limitAmount 为使用门槛；
 * loseType 为 1 时领取后 loseTime 小时内有效，否则在 loseTimeBegin 至 loseTimeEnd 间有效；
 * codeStatus 为我的优惠券状态：1 可使用、2 已使用、3 已过期
 */
class Coupon(
    val id: Long,
    val name: String?,
    val info: String?,
    val amount: Double,
    val limitAmount: Double,
    val type: Int,
    val loseType: Int,
    val loseTime: Int,
    val loseTimeBegin: String?,
    val loseTimeEnd: String?,
    val codeStatus: Int,
    val drawUrl: String?
) : Parcelable {

    /**
     * Writes the fields in declaration order: id, name, info, amount, limitAmount, type, loseType,
     * loseTime, loseTimeBegin, loseTimeEnd, codeStatus, drawUrl.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(info)
        dest.writeDouble(amount)
        dest.writeDouble(limitAmount)
        dest.writeInt(type)
        dest.writeInt(loseType)
        dest.writeInt(loseTime)
        dest.writeString(loseTimeBegin)
        dest.writeString(loseTimeEnd)
        dest.writeInt(codeStatus)
        dest.writeString(drawUrl)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Coupon> {
        /**
         * Reads the values back in the same order and passes them to the constructor by position;
         * adding or moving a field means changing both methods.
         */
        override fun createFromParcel(source: Parcel): Coupon = Coupon(
            source.readLong(), source.readString(), source.readString(), source.readDouble(),
            source.readDouble(), source.readInt(), source.readInt(), source.readInt(),
            source.readString(), source.readString(), source.readInt(), source.readString()
        )

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<Coupon?> = arrayOfNulls(size)
    }
}
