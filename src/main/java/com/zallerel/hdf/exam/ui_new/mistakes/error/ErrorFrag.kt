/*
 * Lists chapters that still hold wrong answers, sets the rule for removing questions, and starts a
 * retake. reloadData is the single refresh path, used on every onResume and on the state view's
 * pull to refresh: it shows loading, then requests the current rule and the chapter list. Each
 * result from both ViewModels has its own observer built with this fragment. showConfigDialog
 * opens the rule picker and requests the rule again, so the current choice can arrive while the
 * dialog is open.
 */
package com.zallerel.hdf.exam.ui_new.mistakes.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torlaro.module_arch.architecture.mvvm.BaseFragmentMVVM
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.view.ErrorConfigDialog
import com.zallerel.hdf.exam.viewmodel.ExamAnswerSheetViewModel
import com.zallerel.hdf.exam.viewmodel.ExamErrorViewModel
import com.zallerel.module_public.widget.ListStateView
import error.listeners.ErrorAnswerObserver
import error.listeners.ErrorAnswerSheetViewModelLazy
import error.listeners.ErrorClearResultObserver
import error.listeners.ErrorConfigClickListener
import error.listeners.ErrorItemClickListener
import error.listeners.ErrorListObserver
import error.listeners.ErrorMessageObserver
import error.listeners.ErrorRetakeClickListener
import error.listeners.ErrorRuleObserver
import error.listeners.ErrorRuleResultObserver
import error.listeners.ErrorRuleSelectLambda
import error.listeners.ErrorViewModelLazy
import kotlinx.android.synthetic.main.exam_frag_error.*

/**
 * 错题：按章节列出有错题的章节（点开生成错题答题卡），移出规则，重做全部错题
 */
class ErrorFrag : BaseFragmentMVVM() {

    // Created with the fragment, so it outlives view recreation and is attached to each new
    // RecyclerView.
    val menuAdapter = ErrorChapterAdapter()

    val answerSheetViewModel: ExamAnswerSheetViewModel by lazy(ErrorAnswerSheetViewModelLazy(this))

    val errorViewModel: ExamErrorViewModel by lazy(ErrorViewModelLazy(this))

    // Holds the dialog opened by the latest showConfigDialog call; each call replaces it with a
    // new one.
    var configDialog: ErrorConfigDialog? = null

    /** 移出规则：答对几次后移出错题，与 R.array.error_rule 的前几项一一对应 */
    val ruleNums = listOf(1, 2, 3)

    // Null until onViewCreated; every use is a null-safe call.
    private var stateView: ListStateView? = null

    // Public wrapper around setViewModel, letting code outside the class obtain a model through
    // this fragment.
    fun <VM : BaseViewModel> getViewModel(c: Class<VM>): VM = setViewModel(c)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.exam_frag_error, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewErrorList.layoutManager = LinearLayoutManager(context)
        stateView = ListStateView(requireContext())
        // Pull to refresh reuses reloadData, so it reloads both the rule and the chapters.
        stateView?.setOnRefreshListener { reloadData() }
        menuAdapter.setEmptyView(stateView)
        menuAdapter.onItemClickListener = ErrorItemClickListener(this)
        viewErrorList.adapter = menuAdapter
        viewTvConfig.setOnClickListener(ErrorConfigClickListener(this))
        viewTvRetake.setOnClickListener(ErrorRetakeClickListener(this))
        errorViewModel.getMenuListResult().observe(viewLifecycleOwner, ErrorListObserver(this))
        errorViewModel.getRuleResult().observe(viewLifecycleOwner, ErrorRuleObserver(this))
        errorViewModel.getCleanResult().observe(viewLifecycleOwner, ErrorClearResultObserver(this))
        errorViewModel.getUpdateResult().observe(viewLifecycleOwner, ErrorRuleResultObserver(this))
        answerSheetViewModel.getChapterGenerateResult().observe(viewLifecycleOwner, ErrorAnswerObserver(this))
        answerSheetViewModel.getChapterResultError().observe(viewLifecycleOwner, ErrorMessageObserver(this))
    }

    override fun onResume() {
        super.onResume()
        reloadData()
    }

    fun reloadData() {
        stateView?.showLoading("正在查询章节信息")
        // Both requests go out together, and their results reach separate observers.
        errorViewModel.getRule()
        errorViewModel.getErrorChapter()
    }

    fun onMenuListLoaded(list: List<QuestionMenuResult>?) {
        // Null and empty lists both show the empty message. A non-empty list leaves the state view
        // as it is, and the adapter shows the rows.
        if (list.isNullOrEmpty()) stateView?.showEmpty("您还没有错题呢！")
    }

    fun showConfigDialog() {
        // The same array feeds the dialog labels and the confirm lambda, so a choice is resolved
        // against exactly the options shown.
        val rules = resources.getStringArray(R.array.error_rule)
        configDialog = ErrorConfigDialog(requireContext(), rules).also {
            it.onConfirm = ErrorRuleSelectLambda(this, rules)
            it.show()
        }
        // Requested after show, so the reply with the current rule arrives while the dialog is
        // open.
        errorViewModel.getRule()
    }
}
