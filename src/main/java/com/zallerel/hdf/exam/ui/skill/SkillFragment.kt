/*
 * Gets an ExamListViewModel lazily and, in onCreate, subscribes fixed observers to its list-result
 * and load-error LiveData. The fragment is the lifecycle owner, so the observers only get values
 * while the fragment is at least started.
 */
package com.zallerel.hdf.exam.ui.skill

import android.os.Bundle
import app.exam.skill.observers.ExamListViewModelProvider
import app.exam.skill.observers.LoadErrorObserver
import app.exam.skill.observers.SkillMenuObserver
import cn.torlaro.module_arch.architecture.mvvm.BaseFragmentMVVM
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.zallerel.hdf.exam.viewmodel.ExamListViewModel

/**
 * 技能目录（旧版）：取 ExamListViewModel 并接上它的目录和出错两个观察者（两者都不做事）；没有页面布局，也没有路由或调用方打开它
 */
class SkillFragment : BaseFragmentMVVM() {

    /**
     * The provider object is lazy's initializer. It runs once, on the first read, and here that
     * read happens in onCreate.
     */
    val viewModel: ExamListViewModel by lazy(ExamListViewModelProvider(this))

    fun <VM : BaseViewModel> getViewModel(c: Class<VM>): VM = setViewModel(c)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadListResult.observe(this, SkillMenuObserver)
        viewModel.loadError.observe(this, LoadErrorObserver)
    }
}
