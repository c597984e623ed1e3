/*
 * Shows the user's shipping addresses in a RecyclerView and delegates loading to
 * LocationPresenter, which answers through showLocations and showSuccess. onCreate reads the mode
 * flags, sets up the adapter and click listeners, then triggers the first load. The list loads
 * again whenever a screen started with request code 1000 returns. Row, edit and add clicks go to
 * separate listener classes that receive this activity or the row's Location.
 */
package com.zallerel.hdf.me.ui.address

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import address.location.ui.AddLocationClickListener
import address.location.ui.EditLocationClickListener
import address.location.ui.LocationItemClickListener
import address.location.ui.LocationPresenter
import address.location.ui.LocationPresenterImpl
import address.location.ui.LocationView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torlaro.module_arch.architecture.mvp.BaseActivityMvp
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.me.R
import com.zallerel.hdf.me.entity.Location
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import kotlinx.android.synthetic.main.me_act_location_manager.*

/**
 * 收货地址列表（/me/address）：点击地址编辑，“新增地址”添加；
 * action_type 为 17 时为选择模式，点击的地址经 "resultData" 返回（convertJson 时为 JSON 文本）
 */
@Route(path = "/me/address", extras = 229)
class LocationManagerActivity : BaseActivityMvp<LocationView, LocationPresenter>(), LocationView {

    // The adapter is created in onCreate, so it is null only before onCreate runs.
    var adapter: BaseQuickAdapter<Location, BaseViewHolder>? = null
    // mode and returnJson are read once from the intent in onCreate and default to 0 and false
    // when the extras are missing. They are public, so the listeners given this activity can read
    // them.
    var mode: Int = 0
    var returnJson: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.me_act_location_manager)
        setToolbar(toolbar)
        setStatusBarColor(toolbar)
        mode = intent.getIntExtra("action_type", 0)
        returnJson = intent.getBooleanExtra("convertJson", false)

        adapter = object : BaseQuickAdapter<Location, BaseViewHolder>(R.layout.me_item_location, mutableListOf()) {
            override fun convert(helper: BaseViewHolder, item: Location) {
                val itemView = helper.itemView
                // Two spaces separate receiver and mobile. The address line joins province, city,
                // town and detail with no separator, so parts A, B, C and D show as ABCD.
                itemView.findViewById<TextView>(R.id.viewTvReceiver).text = "${item.receiver}  ${item.mobile}"
                itemView.findViewById<TextView>(R.id.viewTvAddress).text =
                    "${item.provinceStr}${item.cityStr}${item.townStr}${item.address}"
                itemView.findViewById<View>(R.id.viewTvDefault).visibility = if (item.isFirst == 1) View.VISIBLE else View.GONE
                // The listener is set on every bind with the current item, so a recycled row never
                // keeps the listener of an earlier address.
                itemView.findViewById<View>(R.id.viewTvEdit).setOnClickListener(EditLocationClickListener(this@LocationManagerActivity, item))
            }
        }
        adapter?.setOnItemClickListener(LocationItemClickListener(this))
        viewLocationList.layoutManager = LinearLayoutManager(this)
        viewLocationList.adapter = adapter
        viewBtnAddLocation.setOnClickListener(AddLocationClickListener(this))

        // The list stays empty until the presenter calls showLocations.
        presenter?.loadLocations()
    }

    override fun initPresenter(): LocationPresenter = LocationPresenterImpl()

    //新增、编辑页返回后刷新列表
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list reloads for request code 1000 whatever the resultCode, so even a cancelled add
        // or edit refreshes it.
        if (requestCode == 1000) {
            presenter?.loadLocations()
        }
    }

    override fun showLocations(locations: List<Location>) {
        // The locations are copied into a new mutable list before being handed to the adapter. The
        // empty hint shows exactly when that list has no items.
        adapter?.setNewData(locations.toMutableList())
        viewTvEmpty.visibility = if (locations.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showSuccess(success: String) {
        showSuccessMessage(success)
    }

    override fun onDestroy() {
        // The status bar color is released before super.onDestroy, pairing with setStatusBarColor
        // in onCreate.
        releaseStatusBarColor(this)
        super.onDestroy()
    }
}
