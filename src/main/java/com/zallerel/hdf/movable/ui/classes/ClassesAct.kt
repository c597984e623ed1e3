/*
 * Shows the paged class list by wiring a quick adapter and a swipe layout to ClassesViewModel. Its
 * classesList and resultError LiveData are observed with the activity as owner and handled by
 * LoadDataObserver and LoadErrorObserver. Item clicks and load-more requests go to listener
 * classes that receive this activity, and pulling to refresh calls viewModel.refresh(). The first
 * page is requested at the end of onCreate, after every observer is registered.
 */
package com.zallerel.hdf.movable.ui.classes

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torlaro.common_imgload.extend.loadAsImg
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.movable.R
import com.zallerel.hdf.movable.entity.GoodsClassesEntity
import com.zallerel.hdf.movable.net.IMG_URL
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import kotlinx.android.synthetic.main.movable_act_classes.*
import movable.classes.callbacks.ClassesItemClickListener
import movable.classes.callbacks.ClassesLoadMoreListener
import movable.classes.callbacks.ClassesViewModelProvider
import movable.classes.callbacks.LoadDataObserver
import movable.classes.callbacks.LoadErrorObserver

/**
 * 班级列表（/movable/classes）：下拉刷新、上拉加载更多，点击进入班级详情
 */
@Route(path = "/movable/classes")
class ClassesAct : BaseActivityMVVM() {

    /**
     * Assigned in onCreate and null before it.
     */
    var adapter: BaseQuickAdapter<GoodsClassesEntity, BaseViewHolder>? = null
    /**
     * Created through ClassesViewModelProvider the first time it is read, which is at the first
     * observe call in onCreate.
     */
    val viewModel by lazy(ClassesViewModelProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.movable_act_classes)
        setToolbar(toolbar)
        setStatusBarColor(toolbar)
        adapter = object : BaseQuickAdapter<GoodsClassesEntity, BaseViewHolder>(R.layout.movable_item_classes, mutableListOf()) {
            override fun convert(helper: BaseViewHolder, item: GoodsClassesEntity) {
                helper.itemView.findViewById<TextView>(R.id.viewTvClassesName).text = item.name
                helper.itemView.findViewById<TextView>(R.id.viewTvClassesDesc).text = item.characteristic
                // The Double price is formatted by string templating, so 99.0 shows as ￥99.0 and
                // 99.5 as ￥99.5.
                helper.itemView.findViewById<TextView>(R.id.viewTvClassesPrice).text = "￥${item.currentprice}"
                // When logo1 is null, the image address is just the IMG_URL prefix.
                helper.itemView.findViewById<ImageView>(R.id.viewImgClasses).loadAsImg("$IMG_URL${item.logo1 ?: ""}")
            }
        }
        adapter?.onItemClickListener = ClassesItemClickListener(this)
        // Binding to viewClassesList lets the adapter fire load-more when that list scrolls to its
        // end.
        adapter?.setOnLoadMoreListener(ClassesLoadMoreListener(this), viewClassesList)
        viewClassesList.layoutManager = LinearLayoutManager(this)
        viewClassesList.adapter = adapter
        viewSwipeLayout.setOnRefreshListener { viewModel.refresh() }
        viewModel.classesList.observe(this, LoadDataObserver(this))
        viewModel.resultError.observe(this, LoadErrorObserver(this))
        // Setting isRefreshing does not invoke the refresh listener, so the first load is started
        // explicitly on the next line.
        viewSwipeLayout.isRefreshing = true
        viewModel.refresh()
    }

    override fun onDestroy() {
        // Restores the status bar colour before the base class tears the activity down.
        releaseStatusBarColor()
        super.onDestroy()
    }
}
