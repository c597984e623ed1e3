/*
 * Shows the paged book list. The view model loads pages, and observer and listener classes defined
 * elsewhere feed results, errors and load-more requests back into the adapter. A swipe gesture or
 * opening the screen triggers a refresh, tapping a row is handled by BookItemClickListener, and
 * the status bar stays tinted while the screen lives.
 */
package com.zallerel.hdf.book.ui.list

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import book.list.listener.BookItemClickListener
import book.list.listener.BookListDataObserver
import book.list.listener.BookListErrorObserver
import book.list.listener.BookListViewModelProvider
import book.list.listener.LoadMoreListener
import cn.torlaro.common_imgload.extend.loadAsImg
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.book.R
import com.zallerel.hdf.book.entity.GoodsBookEntity
import com.zallerel.hdf.book.net.IMG_URL
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import kotlinx.android.synthetic.main.book_act_list.*

/**
 * 图书列表（/book/index）：下拉刷新、上拉加载更多，点击进入图书详情
 */
@Route(path = "/book/index")
class BookListAct : BaseActivityMVVM() {

    var adapter: BaseQuickAdapter<GoodsBookEntity, BaseViewHolder>? = null
    // First created at the observe calls in onCreate.
    val viewModel by lazy(BookListViewModelProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.book_act_list)
        setToolbar(toolbar)
        setStatusBarColor(toolbar)
        adapter = object : BaseQuickAdapter<GoodsBookEntity, BaseViewHolder>(R.layout.book_item_list, mutableListOf()) {
            override fun convert(helper: BaseViewHolder, item: GoodsBookEntity) {
                helper.itemView.findViewById<TextView>(R.id.viewTvBookName).text = item.bookName
                helper.itemView.findViewById<TextView>(R.id.viewTvBookDesc).text = item.characteristic
                // Shows nowPrice as the text of a Double, so 40.0 reads "￥40.0" and 39.5 reads
                // "￥39.5".
                helper.itemView.findViewById<TextView>(R.id.viewTvBookPrice).text = "￥${item.nowPrice}"
                // A null bookImg1 still loads IMG_URL on its own instead of skipping the image.
                helper.itemView.findViewById<ImageView>(R.id.viewImgBook).loadAsImg("$IMG_URL${item.bookImg1 ?: ""}")
            }
        }
        adapter?.onItemClickListener = BookItemClickListener(this)
        adapter?.setOnLoadMoreListener(LoadMoreListener(this), viewBookList)
        viewBookList.layoutManager = LinearLayoutManager(this)
        viewBookList.adapter = adapter
        viewSwipeLayout.setOnRefreshListener { viewModel.refresh() }
        viewModel.dataLiveData().observe(this, BookListDataObserver(this))
        viewModel.errorLiveData().observe(this, BookListErrorObserver(this))
        // SwipeRefreshLayout shows no spinner for a refresh started in code, so it is switched on
        // here before the first load.
        viewSwipeLayout.isRefreshing = true
        viewModel.refresh()
    }

    override fun onDestroy() {
        // Undoes the setStatusBarColor call from onCreate before the activity is torn down.
        releaseStatusBarColor()
        super.onDestroy()
    }
}
