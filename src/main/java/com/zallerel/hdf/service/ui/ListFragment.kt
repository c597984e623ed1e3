/*
 * Lists the user's own applications of one kind, with the kind taken from the fragment arguments.
 * On every resume it asks the presenter to load that kind, and the presenter answers through
 * showList. A single adapter formats each item by its runtime class. Taps go to a shared click
 * listener that receives this fragment.
 */
package com.zallerel.hdf.service.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torlaro.module_arch.architecture.mvp.BaseFragmentMvp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.entity.EducationData
import com.zallerel.hdf.service.entity.PracticingData
import com.zallerel.hdf.service.entity.ReferralData
import com.zallerel.hdf.service.entity.TrainingData
import kotlinx.android.synthetic.main.service_frag_list.*
import service.list.ServiceItemClickListener
import service.list.ServiceListPresenter
import service.list.ServiceListPresenterImpl
import service.list.ServiceListView

/**
 * 我的申请：type 1 规培、2 继续教育、3 执业认证、4 转诊进度、5 转诊记录；每次显示时重新加载，点击打开详情
 */
class ListFragment : BaseFragmentMvp<ServiceListView, ServiceListPresenter>(), ServiceListView {

    /**
     * This is read from the arguments on every access, so the fragment must be built with
     * newInstance. requireArguments throws when no arguments were set.
     */
    val type: Int
        get() = requireArguments().getInt(TYPE)

    private val adapter = object : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.service_item_list, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: Any) {
            // Picks a title and a subtitle for each class. String templates print a null field as
            // "null", so a TrainingData with professionName "Surgery" and a null hospitalName gets
            // the title "Surgery · null". An unknown class gets two empty strings.
            val (title, desc) = when (item) {
                is TrainingData -> "${item.professionName} · ${item.hospitalName}" to "${item.handleStatusDesc}  ${item.createTime}"
                is EducationData -> "${item.typeName} · ${item.professionName}" to "${item.schoolName}  ${item.createTime}"
                is PracticingData -> "${item.projectsName} · ${item.gradeName}" to "${item.userName}  ${item.createTime}"
                is ReferralData -> "${item.patientName} · ${item.hospitalName}" to "${item.departmentsName}  ${item.doctorName}"
                else -> "" to ""
            }
            helper.setText(R.id.viewItemTitle, title).setText(R.id.viewItemDesc, desc)
        }
    }

    override fun initPresenter(): ServiceListPresenter = ServiceListPresenterImpl()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.service_frag_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.setOnItemClickListener(ServiceItemClickListener(this))
        recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a submission made elsewhere shows up once this fragment
        // resumes again.
        presenter?.loadList(type)
    }

    override fun showList(list: List<Any>) {
        // Replaces every row with a new mutable copy, so the adapter never holds the presenter's
        // own list.
        adapter.setNewData(list.toMutableList())
    }

    companion object {
        private const val TYPE = "type"

        /**
         * The type is stored in the arguments Bundle because the system rebuilds fragments with
         * their arguments but not with constructor values.
         */
        fun newInstance(type: Int) = ListFragment().apply { arguments = Bundle().apply { putInt(TYPE, type) } }
    }
}
