/*
 * Carries one order line between screens as a Parcelable. The constructor copies its
 * commodity-named arguments into shorter-named read-only fields, and writeToParcel flattens them
 * in a fixed order. CREATOR rebuilds an instance by reading that same order back, then restores
 * the mutable payState.
 */
package com.zallerel.module_public.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 确认订单的商品信息，经路由 "/shopping/order/create" 的 "data" 传给创建订单页，
 * 也是订单详情里的商品条目（payState 为支付状态，CLOSED 为已关闭）
 *
 * activityType：0 普通购买、1 拼团、2 秒杀；isSpellMaster：1 开团、0 参团（spellOrderNumber 为参加的拼团单号）
 */
class ConfirmOrder(
    commodityId: Long,
    commodityName: String?,
    commodityDesc: String?,
    commodityLogo: String?,
    commodityPrice: Double,
    activityType: Int,
    commodityType: String?,
    type: Int,
    spellOrderSerialNumber: String?,
    currentPrice: Double,
    freight: Int = 0
) : Parcelable {
    val id: Long = commodityId
    val name: String? = commodityName
    val subTitle: String? = commodityDesc
    val logo: String? = commodityLogo
    //实际支付的单价
    val price: Double = commodityPrice
    val activityType: Int = activityType
    val goodsType: String? = commodityType
    /**
     * isSpellMaster is filled from the constructor's type argument, and originalPrice below is
     * filled from currentPrice.
     */
    val isSpellMaster: Int = type
    val spellOrderNumber: String? = spellOrderSerialNumber
    //原价
    val originalPrice: Double = currentPrice
    //运费
    val freight: Int = freight
    /**
     * payState is not a constructor parameter, so it is set after construction and written last in
     * the parcel.
     */
    var payState: String? = null

    /**
     * The write order must match the argument order in createFromParcel exactly. For example,
     * swapping price and originalPrice on one side would silently swap the two doubles.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(subTitle)
        dest.writeString(logo)
        dest.writeDouble(price)
        dest.writeInt(activityType)
        dest.writeString(goodsType)
        dest.writeInt(isSpellMaster)
        dest.writeString(spellOrderNumber)
        dest.writeDouble(originalPrice)
        dest.writeInt(freight)
        dest.writeString(payState)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up to unparcel.
     */
    companion object CREATOR : Parcelable.Creator<ConfirmOrder> {
        override fun createFromParcel(source: Parcel): ConfirmOrder = ConfirmOrder(
            source.readLong(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readDouble(),
            source.readInt(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readDouble(),
            source.readInt()
        ).apply { payState = source.readString() }

        override fun newArray(size: Int): Array<ConfirmOrder?> = arrayOfNulls(size)
    }
}
