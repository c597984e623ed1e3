/*
 * Holds the bookstore API and image base addresses, plus the book list and detail paths.
 */
package com.zallerel.hdf.book.net

/**
 * 文件描述 :  接口相关文件
 */

//正式域名
const val BASE_URL = "https://www.edu-platform.example/"


//书店列表
const val GOODS_LIST = "app/book/booklist"

const val IMG_URL = "https://static.edu-platform.example"

//书详情
 const val GOODS_DETAIL="app/book/info"
