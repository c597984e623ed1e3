/*
 * Mock-exam screen: header statistics, a paged list of mock answer sheets with a swipe menu per
 * row, and a button that creates a paper after the user picks written or skill. onCreate builds
 * the list and attaches six observers: header, page data, load errors, paper creation, removal and
 * an opened sheet. It then starts the first load. onRefresh is the one reload path for both that
 * first load and pull to refresh. The status bar colour set in onCreate is released in onDestroy.
 */
package com.zallerel.hdf.exam.ui_new.mock

import android.app.AlertDialog
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.MockHeaderDataEntity
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.viewmodel.ExamMockViewModel
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import exam.mock.listeners.LoadDataObserver
import exam.mock.listeners.LoadErrorObserver
import exam.mock.listeners.MockHeaderObserver
import exam.mock.listeners.MockItemClickListener
import exam.mock.listeners.MockLoadMoreListener
import exam.mock.listeners.MockMenuItemClickListener
import exam.mock.listeners.MockSheetObserver
import exam.mock.listeners.MockSkillClickListener
import exam.mock.listeners.MockSwipeMenuCreator
import exam.mock.listeners.MockTabSwitchLambda
import exam.mock.listeners.MockViewModelLambda
import exam.mock.listeners.RefreshObserver
import exam.mock.listeners.RemoveItemObserver
import kotlinx.android.synthetic.main.exam_act_mock.*

/**
 * 模拟考试：头部统计、模考答题卡列表（左滑删除）、生成试卷（笔试或技能）；
 * 点开已交卷的看成绩，未交卷的限时作答
 */
@Route(path = "/exam/mock", extras = 229)
class MockAct : BaseActivityMVVM(), SwipeRefreshLayout.OnRefreshListener {

    // Created on first access, which is the first observe call in onCreate.
    val viewModel: ExamMockViewModel by lazy(MockViewModelLambda(this))

    // Null until onCreate builds it; public so code outside the class can reach the list adapter.
    var adapter: MockSheetAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exam_act_mock)
        setStatusBarColor(toolbar)
        setToolbar(toolbar)
        viewListPaper.layoutManager = LinearLayoutManager(this)
        viewListPaper.setSwipeMenuCreator(MockSwipeMenuCreator(this))
        viewListPaper.setOnItemMenuClickListener(MockMenuItemClickListener(this))
        adapter = MockSheetAdapter().also {
            it.onItemClickListener = MockItemClickListener(this)
            viewListPaper.adapter = it
            // The adapter is set on the list first, and the load-more listener then receives the
            // same list view.
            it.setOnLoadMoreListener(MockLoadMoreListener(this), viewListPaper)
        }
        viewBtnCreate.setOnClickListener(MockSkillClickListener(this))
        viewSwipeLayout.setOnRefreshListener(this)
        viewModel.headerData.observe(this, MockHeaderObserver<MockHeaderDataEntity>(this))
        viewModel.loadData.observe(this, LoadDataObserver<QuestionAnswerSheet>(this))
        viewModel.loadError.observe(this, LoadErrorObserver<QuestionAnswerSheet>(this))
        viewModel.resultPaper.observe(this, RefreshObserver<Boolean>(this))
        viewModel.removePaperResult.observe(this, RemoveItemObserver<Int>(this))
        viewModel.answerSheetLiveData.observe(this, MockSheetObserver<QuestionAnswerSheet>(this))
        // Setting isRefreshing does not call the listener, so onRefresh is invoked by hand to
        // start the first load while the spinner shows.
        viewSwipeLayout.isRefreshing = true
        onRefresh()
    }

    fun setHeaderData(data: MockHeaderDataEntity) {
        // Values are shown with plain toString, with no formatting or units.
        viewTvMockNum.text = data.mockNum.toString()
        viewTvAverageScore.text = data.averageScore.toString()
        viewTvTopScore.text = data.topScore.toString()
    }

    /**
     * 选择试卷类型：第 1 项笔试，第 2 项技能
     */
    fun showSkillDialog() {
        val select = MockTabSwitchLambda(this)
        AlertDialog.Builder(this)
            .setTitle("选择试卷类型")
            .setItems(arrayOf("笔试", "技能")) { dialog, which ->
                dialog.dismiss()
                // which is 0 for 笔试 and 1 for 技能, so the lambda receives 1 or 2.
                select(which + 1)
            }
            .show()
    }

    override fun onRefresh() {
        // Header and list are requested together on every refresh, including the manual call from
        // onCreate.
        viewModel.loadHeader()
        viewModel.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the setStatusBarColor call from onCreate.
        releaseStatusBarColor()
    }
}
