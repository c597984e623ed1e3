/*
 * Retrofit declaration of the book endpoints, built with Gson, RxJava 2 and the token interceptor
 * under the name "book"; the arguments go as query parameters on POST requests.
 */
package com.zallerel.hdf.book.net

import cn.torlaro.module_network.HttpClient
import com.zallerel.hdf.book.entity.BookDetailEntity
import com.zallerel.hdf.book.entity.BookResult
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.net.TokenHttpInterceptor
import io.reactivex.Observable
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 图书模块接口：图书列表（分页）与图书详情
 */
interface BookService {

    companion object {
        /**
         * Builds a new client and service on every call.
         */
        fun client(): BookService = HttpClient.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .setDebugModel(false)
            .baseUrl(BASE_URL)
            .addNetworkInterceptor(TokenHttpInterceptor())
            .build("book")
            .create(BookService::class.java)
    }

    /**
     * Returns one book's details; goodsId is sent as "bookId".
     */
    @POST(GOODS_DETAIL)
    fun getGoods(@Query("bookId") goodsId: Long): Observable<ResultDataBase<BookDetailEntity>>

    //page 从 1 开始，typeId 为 0 时为全部图书
    @POST(GOODS_LIST)
    fun getBookList(@Query("currentPage") page: Int, @Query("typeId") typeId: Long): Observable<ResultDataBase<BookResult>>
}
