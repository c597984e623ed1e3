/*
 * Lists collected questions grouped by chapter and lets the user clear them or answer them all.
 * Two ViewModels work together: ExamCollectViewModel supplies the chapter list and the clear
 * result, and ExamAnswerSheetViewModel's generated sheets and errors go to their own observers.
 * Every onResume shows the loading state and re-queries the chapters, so changes made on other
 * screens appear on return. The public fields and getViewModel let code outside the class reach
 * the adapter, the models and the state view.
 */
package com.zallerel.hdf.exam.ui_new.mistakes.collect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torlaro.module_arch.architecture.mvvm.BaseFragmentMVVM
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import collect.listeners.CollectAllClickListener
import collect.listeners.CollectAnswerObserver
import collect.listeners.CollectAnswerSheetViewModelLazy
import collect.listeners.CollectClearClickListener
import collect.listeners.CollectClearResultObserver
import collect.listeners.CollectErrorObserver
import collect.listeners.CollectItemClickListener
import collect.listeners.CollectListObserver
import collect.listeners.CollectReloadLambda
import collect.listeners.CollectViewModelLazy
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.viewmodel.ExamAnswerSheetViewModel
import com.zallerel.hdf.exam.viewmodel.ExamCollectViewModel
import com.zallerel.module_public.widget.ListStateView
import kotlinx.android.synthetic.main.exam_frag_collect.*

/**
 * 收藏：按章节列出收藏的试题（点开生成收藏答题卡），清空收藏，作答全部收藏
 */
class CollectFrag : BaseFragmentMVVM() {

    // Created with the fragment, so it outlives view recreation and is attached to each new
    // RecyclerView in onViewCreated.
    val menuAdapter = CollectChapterAdapter()

    // Created on first access, which is the observe call in onViewCreated.
    val answerSheetViewModel: ExamAnswerSheetViewModel by lazy(CollectAnswerSheetViewModelLazy(this))

    val collectViewModel: ExamCollectViewModel by lazy(CollectViewModelLazy(this))

    // Null until onViewCreated. It is the adapter's empty view, so its loading text shows in the
    // list area while the list has no rows.
    var stateView: ListStateView? = null

    // Public wrapper around setViewModel, letting code outside the class obtain a model through
    // this fragment.
    fun <VM : BaseViewModel> getViewModel(c: Class<VM>): VM = setViewModel(c)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.exam_frag_collect, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCollectList.layoutManager = LinearLayoutManager(context)
        stateView = ListStateView(requireContext())
        stateView?.setOnRefreshListener(CollectReloadLambda(this))
        menuAdapter.setEmptyView(stateView)
        menuAdapter.onItemClickListener = CollectItemClickListener(this)
        viewCollectList.adapter = menuAdapter
        viewTvClear.setOnClickListener(CollectClearClickListener(this))
        viewTvAnswerAll.setOnClickListener(CollectAllClickListener(this))
        // All observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // attached again on the next onViewCreated without piling up.
        collectViewModel.getMenuListResult().observe(viewLifecycleOwner, CollectListObserver(this))
        collectViewModel.getCleanResult().observe(viewLifecycleOwner, CollectClearResultObserver(this))
        answerSheetViewModel.getChapterGenerateResult().observe(viewLifecycleOwner, CollectAnswerObserver(this))
        answerSheetViewModel.getChapterResultError().observe(viewLifecycleOwner, CollectErrorObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from an answer screen reloads the chapters.
        stateView?.showLoading("正在查询章节信息")
        collectViewModel.getCollectChapter()
    }

    fun onMenuListLoaded(list: List<QuestionMenuResult>?) {}
}
