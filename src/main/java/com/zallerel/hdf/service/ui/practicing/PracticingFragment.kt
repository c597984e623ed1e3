/*
 * Drives the practice-certification form. Once the lazy base class decides to load, it requests
 * the project list, and it stores projects and levels as the presenter reports them. The project
 * row, level row and submit button each get a listener holding this fragment, and those listeners
 * work through its public fields and the PracticingView callbacks. Every show callback stores its
 * data and then dismisses the loading dialog, so the dialog closes only after the data has been
 * saved.
 */
package com.zallerel.hdf.service.ui.practicing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.torlaro.module_arch.architecture.mvp.BaseLazyFragmentMvp
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.entity.PracticingLevel
import com.zallerel.hdf.service.entity.PracticingProject
import kotlinx.android.synthetic.main.service_frag_practicing.*
import practicing.mvp.LevelPickClickListener
import practicing.mvp.PracticingPresenter
import practicing.mvp.PracticingPresenterImpl
import practicing.mvp.PracticingView
import practicing.mvp.ProjectPickClickListener
import practicing.mvp.SubmitClickListener

/**
 * 执业认证申请：选项目，再选该项目的等级，填姓名与手机号后提交
 */
class PracticingFragment : BaseLazyFragmentMvp<PracticingView, PracticingPresenter>(), PracticingView {
    /**
     * Public and mutable so the pick listeners can read and replace the current choice; it stays
     * null until something is chosen.
     */
    var project: PracticingProject? = null
    /**
     * Filled only by showProjects and showLevels below; it stays null until the presenter has
     * answered.
     */
    var projects: List<PracticingProject>? = null
    var level: PracticingLevel? = null
    var levels: List<PracticingLevel>? = null

    override fun initPresenter(): PracticingPresenter = PracticingPresenterImpl()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.service_frag_practicing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewItem.setOnClickListener(ProjectPickClickListener(this))
        viewLevel.setOnClickListener(LevelPickClickListener(this))
        viewSubmit.setOnClickListener(SubmitClickListener(this))
    }

    override fun lazyLoadData() {
        // The presenter is nullable; if it is not set, no request is made and projects stays null.
        presenter?.getPracticingProjectList()
    }

    override fun showProjects(projects: List<PracticingProject>) {
        this.projects = projects
        dismissDialog()
    }

    override fun showLevels(levels: List<PracticingLevel>) {
        this.levels = levels
        dismissDialog()
    }

    override fun showSubmitSuccess() {
        showSuccessMessage(getString(R.string.commit_success))
    }

    /**
     * The base handling runs first, then the message goes to showErrorMessage; a null message
     * becomes an empty string.
     */
    override fun showError(code: String?, message: String?) {
        super.showError(code, message)
        showErrorMessage(message ?: "")
    }
}
