/*
 * Holds the data shapes that the activity module reads from the server and passes between screens.
 * MovableEntity carries one seckill or group-buy activity and also serves as a multi-type list
 * item whose type is goodsType. GrabEntity and SpikeEntity are copies of it made through its copy
 * constructor. The Result classes pair a page with a nullable list. MovableFightEntity and
 * ClassesDetailEntity are Parcelable by hand, so their write and read orders must match field for
 * field.
 */
package com.zallerel.hdf.movable.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zallerel.module_public.entity.ResultListPage

/**
 * 一个活动（秒杀或拼团）：type 为 "PATCHWORK" 时为拼团，否则为秒杀；
 * goodsType 为商品类型：1 直播课，2 录播课，3 图书，4 班级，5 其他；时间为 "yyyy-MM-dd HH:mm:ss"，serverTime 为服务器当前时间
 */
open class MovableEntity(
    val type: String?,
    val id: Long,
    val productId: Long,
    val goodsType: Int,
    val name: String?,
    val logo1: String?,
    val productPrice: Double,
    val originalProductPrice: Double,
    val beginTime: String,
    val endTime: String,
    val serverTime: String,
    val status: Int,
    var isRemind: Int,
    val destine: Int,
    val sellNum: Int,
    val productNum: Int
) : MultiItemEntity {
    /**
     * Copies only the sixteen constructor values, so lastMillis and serverDiffTime start at 0 in
     * the copy and must be set again.
     */
    constructor(e: MovableEntity) : this(
        e.type, e.id, e.productId, e.goodsType, e.name, e.logo1, e.productPrice, e.originalProductPrice,
        e.beginTime, e.endTime, e.serverTime, e.status, e.isRemind, e.destine, e.sellNum, e.productNum
    )

    //打开页面时的本机时间；与服务器时间之差
    var lastMillis: Long = 0L
    /**
     * Added to lastMillis by the seckill list to estimate the server's current time.
     */
    var serverDiffTime: Long = 0L

    /**
     * Chooses the row layout in multi-type adapters; SpikeAdapter registers layouts for goodsType
     * 1 to 5.
     */
    override fun getItemType(): Int = goodsType
}

/** 拼团活动 */
class GrabEntity(e: MovableEntity) : MovableEntity(e)

/** 秒杀活动 */
class SpikeEntity(e: MovableEntity) : MovableEntity(e)

class GrabResult(val page: ResultListPage, val teamProductList: MutableList<GrabEntity>?)

class SpikeResult(val page: ResultListPage, val teamProductList: List<SpikeEntity>?)

/**
 * 一个拼团（团长发起的拼单）或拼单中的一个成员：fightNum 成团人数，spellOrderNum 已参加人数，
 * spellOrderNumber 拼单号，endTime 结束时间，serviceTime 服务器当前时间
 */
class MovableFightEntity(
    val userId: Long,
    val movableId: Long,
    val userName: String?,
    val userAvatar: String?,
    val fightNum: Int,
    val spellOrderNumber: String?,
    val spellOrderNum: Int,
    private val spellMaster: Int,
    val endTime: String?,
    val serviceTime: String
) : Parcelable {
    /**
     * Neither currentTime nor serviceDiff is written to the parcel, so an unparcelled copy has
     * both at 0.
     */
    var currentTime: Long = 0L
    var serviceDiff: Long = 0L

    //1 为团长
    fun isSpellMaster(): Int = spellMaster

    /**
     * The write order follows the constructor exactly, and createFromParcel reads in that same
     * order, so a new field must be added at the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(userId)
        dest.writeLong(movableId)
        dest.writeString(userName)
        dest.writeString(userAvatar)
        dest.writeInt(fightNum)
        dest.writeString(spellOrderNumber)
        dest.writeInt(spellOrderNum)
        dest.writeInt(spellMaster)
        dest.writeString(endTime)
        dest.writeString(serviceTime)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Android finds the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<MovableFightEntity> {
        /**
         * A null serviceTime in the parcel becomes an empty string, because the property is
         * non-null.
         */
        override fun createFromParcel(s: Parcel) = MovableFightEntity(
            s.readLong(), s.readLong(), s.readString(), s.readString(), s.readInt(), s.readString(), s.readInt(),
            s.readInt(), s.readString(), s.readString() ?: ""
        )

        override fun newArray(size: Int): Array<MovableFightEntity?> = arrayOfNulls(size)
    }
}

/** 班级列表的一项 */
class GoodsClassesEntity(val id: Long, val name: String?, val characteristic: String?, val logo1: String?, val currentprice: Double)

class ClassesResult(val page: ResultListPage, val classesList: List<GoodsClassesEntity>?)

/**
 * 班级详情，context 为班级介绍（HTML）
 */
class ClassesDetailEntity(
    val id: Long,
    val name: String?,
    val characteristic: String?,
    val logo1: String?,
    val logo2: String?,
    val sourceprice: Double,
    val currentprice: Double,
    val subjectName: String?,
    val context: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // The four strings go out in constructor order, matching the four readString calls that
        // follow readLong in createFromParcel.
        listOf(name, characteristic, logo1, logo2).forEach { dest.writeString(it) }
        dest.writeDouble(sourceprice)
        dest.writeDouble(currentprice)
        dest.writeString(subjectName)
        dest.writeString(context)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ClassesDetailEntity> {
        override fun createFromParcel(s: Parcel) = ClassesDetailEntity(
            s.readLong(), s.readString(), s.readString(), s.readString(), s.readString(), s.readDouble(),
            s.readDouble(), s.readString(), s.readString()
        )

        override fun newArray(size: Int): Array<ClassesDetailEntity?> = arrayOfNulls(size)
    }
}
