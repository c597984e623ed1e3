/*
 * Data shapes of the book module: a list row, a page that wraps rows with paging info, and a
 * parcelable detail that is flattened and rebuilt field by field.
 */
package com.zallerel.hdf.book.entity

import android.os.Parcel
import android.os.Parcelable
import com.zallerel.module_public.entity.ResultListPage

/**
 * 图书列表的一项
 */
class GoodsBookEntity(
    val bookId: Long,
    val bookName: String?,
    val characteristic: String?,
    val bookImg1: String?,
    val price: Double,
    val nowPrice: Double
)

/**
 * 图书列表的一页
 */
class BookResult(val page: ResultListPage, val bookList: List<GoodsBookEntity>?)

/**
 * 图书详情，bookInfo 为图书介绍（HTML）
 */
class BookDetailEntity(
    val bookId: Long,
    val bookName: String?,
    val characteristic: String?,
    val bookImg1: String?,
    val bookImg2: String?,
    val nowPrice: Double,
    val price: Double,
    val freight: Int,
    val viewUrl: String?,
    val subjectName: String?,
    val bookInfo: String?
) : Parcelable {

    /**
     * Writes a long, four strings, nowPrice then price, freight, then three strings;
     * createFromParcel reads the same sequence, so change both sides together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(bookId)
        listOf(bookName, characteristic, bookImg1, bookImg2).forEach { dest.writeString(it) }
        // nowPrice is written before price, which matches this constructor's order rather than
        // GoodsBookEntity's.
        dest.writeDouble(nowPrice)
        dest.writeDouble(price)
        dest.writeInt(freight)
        listOf(viewUrl, subjectName, bookInfo).forEach { dest.writeString(it) }
    }

    override fun describeContents(): Int = 0

    /**
     * The companion named CREATOR becomes the static field Android looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<BookDetailEntity> {
        override fun createFromParcel(source: Parcel) = BookDetailEntity(
            source.readLong(), source.readString(), source.readString(), source.readString(), source.readString(),
            source.readDouble(), source.readDouble(), source.readInt(), source.readString(), source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<BookDetailEntity?> = arrayOfNulls(size)
    }
}
