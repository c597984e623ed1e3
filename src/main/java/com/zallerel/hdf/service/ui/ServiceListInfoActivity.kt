/*
 * Shows the read-only detail page for one service record, choosing among four sections from a
 * numeric type extra. onCreate styles the status bar and toolbar, then calls one handler. That
 * handler reads a parcelable record under the DATA key, inflates its ViewStub and copies the
 * record's fields into that section's TextViews. Callers must send a type and a record class that
 * match.
 */
package com.zallerel.hdf.service.ui

import android.os.Bundle
import android.view.ViewStub
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.gyf.immersionbar.ImmersionBar

import cn.torlaro.module_arch.ui.BaseActivity

import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.entity.EducationData
import com.zallerel.hdf.service.entity.PracticingData
import com.zallerel.hdf.service.entity.ReferralData
import com.zallerel.hdf.service.entity.TrainingData

/**
 * Sections not chosen stay as uninflated ViewStubs, so only the layout that is needed gets built.
 */
class ServiceListInfoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.service_activity_service_list_info)
        // The ImmersionBar call uses dark status-bar icons and passes the toolbar as the title
        // bar, so the toolbar sits clear of the status bar.
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            titleBar(findViewById<Toolbar>(R.id.toolbar))
            init()
        }
        // The title is set after setToolbar. The safe call skips it when no support action bar
        // exists.
        findViewById<Toolbar>(R.id.toolbar).also {
            setToolbar(it)
            supportActionBar?.title = getString(R.string.Details)
        }
        // The "type" extra selects which detail section is inflated
        val type = intent.getIntExtra("type", 1)
        // A missing type defaults to 1, the training section. Any value outside 1 to 5 inflates
        // nothing and leaves only the toolbar.
        when (type) {
            1 -> {
                handleTraining()
            }
            2 -> {
                handleEducation()
            }
            3 -> {
                handlePracticing()
            }
            // Types 4 and 5 share one layout and both read a ReferralData record.
            4, 5 -> {
                handleReferral()
            }
        }
    }

    /**
     * The intent must hold a TrainingData under DATA. The status description fills the opinion
     * field.
     */
    private fun handleTraining() {
        val data = intent.getParcelableExtra<TrainingData>(DATA)
        // inflate() swaps the stub for its layout and works only once. Lookups run on the returned
        // view, so the section's own IDs are found.
        val viewStubTraining = findViewById<ViewStub>(R.id.viewStubTraining).inflate()
        viewStubTraining.findViewById<TextView>(R.id.viewUserName).text = data.userName
        viewStubTraining.findViewById<TextView>(R.id.viewUserSex).text = data.userSex
        viewStubTraining.findViewById<TextView>(R.id.viewUserEmail).text = data.email
        viewStubTraining.findViewById<TextView>(R.id.viewUserIDCard).text = data.idCard
        viewStubTraining.findViewById<TextView>(R.id.viewUserQQ).text = data.qq
        viewStubTraining.findViewById<TextView>(R.id.viewUserPhone).text = data.mobile
        viewStubTraining.findViewById<TextView>(R.id.viewProfessionName).text = data.professionName
        viewStubTraining.findViewById<TextView>(R.id.viewHospitalName).text = data.hospitalName
        viewStubTraining.findViewById<TextView>(R.id.viewOpinion).text = data.handleStatusDesc
        viewStubTraining.findViewById<TextView>(R.id.viewTime).text = data.createTime
    }

    /**
     * School name goes into the view whose ID says hospital, and telephone fills the phone field.
     */
    private fun handleEducation() {
        val data = intent.getParcelableExtra<EducationData>(DATA)
        val viewStubEducation = findViewById<ViewStub>(R.id.viewStubEducation).inflate()
        viewStubEducation.findViewById<TextView>(R.id.viewUserNameEdu).text = data.userName
        viewStubEducation.findViewById<TextView>(R.id.viewUserPhoneEdu).text = data.telephone
        viewStubEducation.findViewById<TextView>(R.id.viewHospitalNameEdu).text = data.schoolName
        viewStubEducation.findViewById<TextView>(R.id.viewProfessionNameEdu).text = data.professionName
        viewStubEducation.findViewById<TextView>(R.id.viewTypeEdu).text = data.typeName
        viewStubEducation.findViewById<TextView>(R.id.viewTimeEdu).text = data.createTime
    }

    /**
     * Project name fills the category field and grade name fills the level field.
     */
    private fun handlePracticing() {
        val data = intent.getParcelableExtra<PracticingData>(DATA)
        val viewStubPracticing = findViewById<ViewStub>(R.id.viewStubPracticing).inflate()
        viewStubPracticing.findViewById<TextView>(R.id.viewUserNamePra).text = data.userName
        viewStubPracticing.findViewById<TextView>(R.id.viewUserPhonePra).text = data.telephone
        viewStubPracticing.findViewById<TextView>(R.id.viewCategoryPra).text = data.projectsName
        viewStubPracticing.findViewById<TextView>(R.id.viewLevelPra).text = data.gradeName
        viewStubPracticing.findViewById<TextView>(R.id.viewTimePra).text = data.createTime
    }

    /**
     * The referring unit's phone comes from telephone, kept apart from the patient's own
     * patientTelephone.
     */
    private fun handleReferral() {
        val data = intent.getParcelableExtra<ReferralData>(DATA)
        val viewStubReferral = findViewById<ViewStub>(R.id.viewStubReferral).inflate()
        viewStubReferral.findViewById<TextView>(R.id.viewPatientName).text = data.patientName
        viewStubReferral.findViewById<TextView>(R.id.viewPatientPhone).text = data.patientTelephone
        viewStubReferral.findViewById<TextView>(R.id.viewPatientDesc).text = data.patientComment
        viewStubReferral.findViewById<TextView>(R.id.viewSourceUnit).text = data.sourceUnit
        viewStubReferral.findViewById<TextView>(R.id.viewSourcePhone).text = data.telephone
        viewStubReferral.findViewById<TextView>(R.id.viewHospital).text = data.hospitalName
        viewStubReferral.findViewById<TextView>(R.id.viewDepartments).text = data.departmentsName
        viewStubReferral.findViewById<TextView>(R.id.viewDoctor).text = data.doctorName
    }

    companion object{
        /**
         * Every handler reads its record under this intent extra key.
         */
        const val DATA = "data"
    }
}
