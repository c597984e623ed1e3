/*
 * Holds the state of the continuing-education form while click listeners and the presenter drive
 * it. The public fields are the state shared between the listeners, which receive this fragment,
 * and the presenter callbacks. Each list that arrives is cached and closes the dialog. The result
 * of a submit is shown as a success or error message.
 */
package com.zallerel.hdf.service.ui.education

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.education.mvp.EducationPresenter
import app.education.mvp.EducationPresenterImpl
import app.education.mvp.EducationView
import app.education.mvp.ProfessionButtonClickListener
import app.education.mvp.SchoolButtonClickListener
import app.education.mvp.SubmitClickListener
import app.education.mvp.TypeButtonClickListener
import cn.torlaro.module_arch.architecture.mvp.BaseLazyFragmentMvp
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.entity.EducationProfession
import com.zallerel.hdf.service.entity.EducationSchool
import com.zallerel.hdf.service.entity.EducationType
import kotlinx.android.synthetic.main.service_frag_education.*

/**
 * 继续教育申请：依次选类型、专业、学校（各自的列表在选了上一项后加载），填姓名与手机号后提交
 */
class EducationFragment : BaseLazyFragmentMvp<EducationView, EducationPresenter>(), EducationView {
    // These lists stay null until the presenter answers, so a reader must handle a list that has
    // not loaded yet.
    var types: List<EducationType>? = null
    var professions: List<EducationProfession>? = null
    var schools: List<EducationSchool>? = null
    // These hold the current selections, and null means nothing has been picked yet.
    var educationType: EducationType? = null
    var educationProfession: EducationProfession? = null
    var educationSchool: EducationSchool? = null

    override fun initPresenter(): EducationPresenter = EducationPresenterImpl()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.service_frag_education, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewType.setOnClickListener(TypeButtonClickListener(this))
        viewProfession.setOnClickListener(ProfessionButtonClickListener(this))
        viewSchool.setOnClickListener(SchoolButtonClickListener(this))
        viewSubmit.setOnClickListener(SubmitClickListener(this))
    }

    // Starts the chain with the type list. Professions and schools can only be loaded once a type
    // and then a profession have been chosen.
    override fun lazyLoadData() {
        presenter?.queryTypes()
    }

    override fun showTypes(types: List<EducationType>) {
        this.types = types
        dismissDialog()
    }

    override fun showProfessions(professions: List<EducationProfession>) {
        this.professions = professions
        dismissDialog()
    }

    override fun showSchools(schools: List<EducationSchool>) {
        this.schools = schools
        dismissDialog()
    }

    override fun submitSuccess() {
        showSuccessMessage(getString(R.string.commit_success))
    }

    // After the base handling runs, a null message is shown as an empty string.
    override fun showError(code: String?, message: String?) {
        super.showError(code, message)
        showErrorMessage(message ?: "")
    }
}
