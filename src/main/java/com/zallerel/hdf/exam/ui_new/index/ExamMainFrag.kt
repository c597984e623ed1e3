/*
 * Inflates the exam home layout, hooks the profession and settings taps to fixed listeners, and
 * observes the view model's profession and exam time for the view's lifetime. On first creation it
 * adds four child fragments into their containers, and the chapter list gets the view model's
 * syncing state. Each onResume asks for both values again, and they reach the screen through the
 * observers. The exam-time observer is given this fragment so that updateExaminationTime can write
 * the formatted date.
 */
package com.zallerel.hdf.exam.ui_new.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.torlaro.module_arch.architecture.mvvm.BaseFragmentMVVM
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.ExaminationTime
import com.zallerel.hdf.exam.ui_new.index.banner.BannerFrag
import com.zallerel.hdf.exam.ui_new.index.daily.DailyAnalysisFrag
import com.zallerel.hdf.exam.ui_new.index.sync.ExamSyncFrag
import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag
import com.zallerel.hdf.exam.viewmodel.ExamIndexViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import exam.index.binding.ExamIndexViewModelProvider
import exam.index.binding.ExamSettingClickListener
import exam.index.binding.ExaminationTimeObserver
import exam.index.binding.ProfessionClickListener
import exam.index.binding.ProfessionObserver
import kotlinx.android.synthetic.main.exam_frag_main.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 考试首页（主页的考试 tab）：专业、考试时间、设置，下面是同步条、banner 与入口
 */
@Route(path = "/exam/index")
class ExamMainFrag : BaseFragmentMVVM() {

    val viewModel: ExamIndexViewModel by lazy(ExamIndexViewModelProvider(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.exam_frag_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewTvProfession.setOnClickListener(ProfessionClickListener)
        viewImgSetting.setOnClickListener(ExamSettingClickListener)
        // viewLifecycleOwner drops these subscriptions when the view is destroyed, so a recreated
        // view does not collect duplicate observers.
        viewModel.profession.observe(viewLifecycleOwner, ProfessionObserver<ProfessionSubjectEntity>(this))
        viewModel.getExamTime().observe(viewLifecycleOwner, ExaminationTimeObserver<ExaminationTime>(this))
        // When restoring, the child fragment manager recreates the saved children itself, and
        // adding them again would stack duplicates in each container.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.viewLayoutSync, ExamSyncFrag())
                .add(R.id.viewLayoutBanner, BannerFrag())
                .add(R.id.viewLayoutDaily, DailyAnalysisFrag())
                .add(R.id.viewLayoutChapter, ExamChapterListFrag().apply { setSyncState(viewModel.syncing) })
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Running this on every resume, rather than once, refreshes the header each time the user
        // comes back to this screen.
        viewModel.loadProfession()
        viewModel.loadExaminationTime()
    }

    companion object {
        @JvmStatic
        fun <VM : BaseViewModel> getViewModel(frag: ExamMainFrag, c: Class<VM>): Any = frag.setViewModel(c)

        @JvmStatic
        fun updateExaminationTime(frag: ExamMainFrag, time: ExaminationTime) {
            // time.time is read as epoch milliseconds. Only the day is shown, and which day it is
            // depends on the device's time zone.
            frag.viewTvExamTime.text = "考试时间：" + SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time.time))
        }
    }
}
