/*
 * Exam settings screen with a switch for moving to the next question automatically, and counts of
 * cached chapter, finished and unfinished answers, each with its own clear button, plus one button
 * that clears everything. The switch starts from the "exam_config_auto_next" value in the "Config"
 * preferences, and changes go to AutoNextCheckedListener. The counts come from three LiveData
 * fields of ExamSettingViewModel, which are observed before refresh asks for them.
 */
package com.zallerel.hdf.exam.ui_new.settings

import android.os.Bundle
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.viewmodel.ExamSettingViewModel
import com.blankj.utilcode.util.SPUtils
import exam.settings.ui.AutoNextCheckedListener
import exam.settings.ui.ChapterCacheObserver
import exam.settings.ui.ClearAllCacheClickListener
import exam.settings.ui.ClearChapterCacheClickListener
import exam.settings.ui.ClearFinishedCacheClickListener
import exam.settings.ui.ClearUnFinishCacheClickListener
import exam.settings.ui.FinishedCacheObserver
import exam.settings.ui.SettingViewModelProvider
import exam.settings.ui.UnFinishCacheObserver
import kotlinx.android.synthetic.main.exam_act_settings.*

/**
 * 考试设置：自动下一题，答题缓存的条数与清空
 */
@Route(path = "/exam/setting")
class ExamSettingsAct : BaseActivityMVVM() {

    val viewModel: ExamSettingViewModel by lazy(SettingViewModelProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exam_act_settings)
        setToolbar(toolbar)
        // The switch starts off when the key has never been stored.
        viewTvAutoNext.setSwitchIsChecked(SPUtils.getInstance("Config").getBoolean("exam_config_auto_next", false))
        viewTvAutoNext.setSwitchCheckedChangeListener(AutoNextCheckedListener)
        viewTvChapterAllCache.setOnClickListener(ClearChapterCacheClickListener(this))
        viewTvFinishedCache.setOnClickListener(ClearFinishedCacheClickListener(this))
        viewTvUnFinishCache.setOnClickListener(ClearUnFinishCacheClickListener(this))
        viewBtnClearAll.setOnClickListener(ClearAllCacheClickListener(this))
        viewModel.chapterSizeOf.observe(this, ChapterCacheObserver<Int>(this))
        viewModel.finishSizeOf.observe(this, FinishedCacheObserver<Int>(this))
        viewModel.unFinishSize.observe(this, UnFinishCacheObserver<Int>(this))
        // Loads all three counts, which reach the observers registered above.
        viewModel.refresh()
    }
}
