/*
 * Holds one book's detail and its spike and grab activity data as LiveData for a page to observe.
 * loadDetail shows a progress state first, then hands the result to the success or error callback
 * objects. The three activity loaders go through the second repository with the fixed type "BOOK".
 * Their error lambda ignores both arguments, so a failed activity request leaves its LiveData
 * unchanged.
 */
package com.zallerel.hdf.book.viewmodel

import androidx.lifecycle.MutableLiveData
import book.viewmodel.callback.BookDetailErrorCallback
import book.viewmodel.callback.BookDetailRepositoryProvider
import book.viewmodel.callback.BookDetailSuccessCallback
import book.viewmodel.callback.GrabResultCallback
import book.viewmodel.callback.MovableRepositoryProvider
import book.viewmodel.callback.MovableResultCallback
import book.viewmodel.callback.SpikeResultCallback
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.zallerel.hdf.book.entity.BookDetailEntity
import com.zallerel.hdf.movable.entity.GrabEntity
import com.zallerel.hdf.movable.entity.SpikeEntity

/**
 * 图书详情与图书的秒杀、拼团活动；活动加载失败时不提示，页面按无活动显示
 */
class BookDetailViewModel : BaseViewModel() {

    /**
     * Both repositories are built on first use, from providers that are given this view model.
     */
    private val repository by lazy(BookDetailRepositoryProvider(this))
    private val movableRepository by lazy(MovableRepositoryProvider(this))
    private val detail = MutableLiveData<BookDetailEntity?>()
    private val grab = MutableLiveData<GrabEntity>()
    private val spike = MutableLiveData<SpikeEntity>()

    /**
     * Returns the mutable holder itself, so any caller can both observe it and post to it.
     */
    fun detailData() = detail

    fun grabData() = grab

    fun spikeData() = spike

    fun loadDetail(bookId: Long) {
        uiState().showProcessed("加载中...")
        repository.loadDetail(bookId, BookDetailSuccessCallback(this), BookDetailErrorCallback(this))
    }

    fun loadSpike(spikeId: Long, bookId: Long) =
        movableRepository.loadSpikeDetail(spikeId, bookId, "BOOK", SpikeResultCallback(this)) { _, _ -> }

    fun loadGrab(grabId: Long, bookId: Long) =
        movableRepository.loadGrabDetail(grabId, bookId, "BOOK", GrabResultCallback(this)) { _, _ -> }

    fun loadDefaultMovable(id: Long, bookId: Long) =
        movableRepository.loadMovableDetail(id, bookId, "BOOK", MovableResultCallback(this)) { _, _ -> }
}
