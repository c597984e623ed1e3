/*
 * Lists the reviews of one product and lets the user open the review editor. The arguments fix the
 * product, the view model fetches pages, and observer classes defined elsewhere move its list,
 * error and success events into the adapter and the state view. Page one is requested each time
 * the view is created and again from the state view's refresh action; the load-more footer asks
 * for further pages through LoadMoreListener.
 */
package com.zallerel.hdf.appraise.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.appraise.ui.AddCommentClickListener
import app.appraise.ui.AppraiseViewModelLazy
import app.appraise.ui.LoadDataObserver
import app.appraise.ui.LoadErrorObserver
import app.appraise.ui.LoadMoreListener
import app.appraise.ui.LoadingObserver
import cn.torlaro.module_arch.architecture.mvvm.BaseFragmentMVVM
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.appraise.R
import com.zallerel.hdf.appraise.entity.AppraiseEntity
import com.zallerel.module_public.widget.ListStateView
import kotlinx.android.synthetic.main.appraise_frag.*

/**
 * 商品评价（/appraise/index）：参数 productId、productType、productName、hasAddAppraise（是否可添加评价）
 */
@Route(path = "/appraise/index")
class AppraiseFrag : BaseFragmentMVVM() {

    var objectId = 0L
    var productType: String? = null
    var productName: String? = null
    // Created on first access, which is the listData observe call in onViewCreated.
    val viewModel by lazy(AppraiseViewModelLazy(this))
    var adapter: BaseQuickAdapter<AppraiseEntity, BaseViewHolder>? = null
    var listStateView: ListStateView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.appraise_frag, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "productId" leaves 0, because Bundle.getLong defaults to 0.
        objectId = arguments?.getLong("productId") ?: 0L
        productType = arguments?.getString("productType")
        productName = arguments?.getString("productName")
        // Shown only when the argument is present and true; a missing flag or missing arguments
        // hide the button.
        viewAddAppraise.visibility = if (arguments?.getBoolean("hasAddAppraise") == true) View.VISIBLE else View.GONE
        viewAddAppraise.setOnClickListener(AddCommentClickListener(this))
        listStateView = ListStateView(requireContext())
        // Rows bind name, content and time only; a null field shows as blank text.
        adapter = object : BaseQuickAdapter<AppraiseEntity, BaseViewHolder>(R.layout.appraise_item, mutableListOf()) {
            override fun convert(helper: BaseViewHolder, item: AppraiseEntity) {
                helper.itemView.findViewById<TextView>(R.id.viewTvUserName).text = item.userName
                helper.itemView.findViewById<TextView>(R.id.viewTvContent).text = item.content
                helper.itemView.findViewById<TextView>(R.id.viewTvTime).text = item.createTime
            }
        }
        // With no rows the state view takes the list's place, and its refresh action reloads page
        // one.
        adapter?.emptyView = listStateView
        adapter?.setOnLoadMoreListener(LoadMoreListener(this), viewAppraiseList)
        viewAppraiseList.layoutManager = LinearLayoutManager(context)
        viewAppraiseList.adapter = adapter
        listStateView?.setOnRefreshListener { viewModel.refresh(objectId, productType ?: "") }
        // Bound to viewLifecycleOwner, so the observers go away with the view and do not pile up
        // when the view is recreated.
        viewModel.listData.observe(viewLifecycleOwner, LoadDataObserver<Any>(this))
        viewModel.errorData.observe(viewLifecycleOwner, LoadErrorObserver<Any>(this))
        viewModel.successData.observe(viewLifecycleOwner, LoadingObserver<Any>(this))
        // A null product type is sent as an empty string, here and on refresh.
        viewModel.refresh(objectId, productType ?: "")
    }
}
