/*
 * Shows a pull-to-refresh list of Policy items that the presenter loads for the current type. On
 * view creation it sets the status bar, makes itself the swipe listener, builds the adapter and
 * starts a load. The presenter answers through showData or showError, and both of these stop the
 * refresh spinner. Both callbacks use the lateinit adapter, so initRecyclerView must run before
 * either one arrives.
 */
package com.zallerel.hdf.service.ui.policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torlaro.common_imgload.extend.loadAsImg
import cn.torlaro.module_arch.architecture.mvp.BaseFragmentMvp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.entity.Policy
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.service_frag_policy.*
import kotlinx.android.synthetic.main.service_item_policy.view.*
import policy.PolicyDetailClick
import policy.PolicyPresenter
import policy.PolicyPresenterImpl
import policy.PolicyView

class PolicyFrag : BaseFragmentMvp<PolicyView, PolicyPresenter>(),
        PolicyView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Passed to the presenter as a string on each refresh, so the default 1 requests "1", and a
     * change takes effect at the next onRefresh.
     */
    var type: Int = 1
    /**
     * Assigned only in initRecyclerView; a callback reaching showData or showError before
     * onViewCreated would throw.
     */
    private lateinit var adapter: BaseQuickAdapter<Policy, BaseViewHolder>


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.service_frag_policy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // status bar with dark font
        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(true)
        bar.init()
        swipeLayout.setOnRefreshListener(this)
        initRecyclerView()
        refreshData()
    }

    override fun initPresenter(): PolicyPresenter? {
        return PolicyPresenterImpl()
    }


    fun refreshData() {
        // Setting isRefreshing from code shows the spinner but does not notify the listener, so
        // onRefresh is called directly.
        swipeLayout.isRefreshing = true
        onRefresh()
    }

    override fun onRefresh() {
        presenter?.loadByType(type.toString())
    }

    private fun initRecyclerView() {
        // context!! throws if the fragment is detached; this runs from onViewCreated.
        recyclerView.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
        val list = mutableListOf<Policy>()
        adapter = object : BaseQuickAdapter<Policy, BaseViewHolder>(R.layout.service_item_policy, list) {
            override fun convert(helper: BaseViewHolder, item: Policy) {
                helper.itemView.viewTitle.text = item.title
                helper.itemView.viewTime.text = item.modifyTime
                // Items with a null or empty imageUrl hide the image; otherwise the path is
                // appended to a fixed host, with the same placeholder drawable given for both
                // remaining arguments.
                if (item.imageUrl.isNullOrEmpty()) helper.itemView.viewImage.visibility = View.GONE
                else {
                    helper.itemView.viewImage.visibility = View.VISIBLE
                    helper.itemView.viewImage.loadAsImg("https://static.cdn.example${item.imageUrl
                            ?: ""}", R.drawable.image_placeholder_default, R.drawable.image_placeholder_default)
                }
            }
        }
        adapter.setOnItemClickListener(PolicyDetailClick)
        recyclerView.adapter = adapter
    }

    override fun showData(data: List<Policy>) {
        // Replaces the whole list instead of appending, because each refresh reloads everything.
        this.adapter.setNewData(data)
        swipeLayout.isRefreshing = false
    }

    override fun showError(code: String?, message: String?) {
        super.showError(code, message)
        // After the base class handles the error, load-more is marked failed and the spinner
        // cleared so the user can pull again.
        this.adapter.loadMoreFail()
        swipeLayout.isRefreshing = false
    }

    companion object {

    }
}
