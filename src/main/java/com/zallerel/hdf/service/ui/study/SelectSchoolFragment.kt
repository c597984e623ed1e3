/*
 * Holds the first training step's choices: a profession, then a hospital for that profession, with
 * the lists each was picked from. The profession, hospital and next-step click listeners get this
 * fragment and work through its getters and setters. Lists are pushed in from outside with
 * setProfessionList and setHospitalList. The next step is reported through a listener that takes
 * two strings.
 */
package com.zallerel.hdf.service.ui.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.school.view.HospitalClickListener
import app.school.view.ITrainingPresenter
import app.school.view.NextStepClickListener
import app.school.view.ProfessionClickListener
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.entity.TrainingHospital
import com.zallerel.hdf.service.entity.TrainingProfession
import kotlinx.android.synthetic.main.service_frag_select_school.*

/**
 * 规培第一步：选专业，再选该专业的定点医院（显示其规培协议），同意协议后下一步；列表由 TrainingFragment 的 presenter 加载
 */
class SelectSchoolFragment : Fragment() {
    // Null unless the fragment was created through the companion setPresenter.
    private var presenter: ITrainingPresenter? = null
    private var professions: List<TrainingProfession>? = null
    private var hospitals: List<TrainingHospital>? = null
    private var currentProfession: TrainingProfession? = null
    private var currentHospital: TrainingHospital? = null
    private var commitClickListener: ((String, String) -> Unit)? = null

    companion object {
        /**
         * Despite its name, this creates a new fragment and gives it the presenter.
         */
        fun setPresenter(presenter: ITrainingPresenter?) = SelectSchoolFragment().also { it.presenter = presenter }
    }

    fun getPresenter() = presenter

    fun setProfessionList(list: List<TrainingProfession>) {
        professions = list
    }

    fun getTrainingProfessionList() = professions

    // Replaces the hospital list. setCurrentTrainingProfession sets it back to null.
    fun setHospitalList(list: List<TrainingHospital>) {
        hospitals = list
    }

    fun getHospitals() = hospitals

    fun getCurrentTrainingProfession() = currentProfession

    // the hospitals loaded belong to the profession before
    fun setCurrentTrainingProfession(profession: TrainingProfession?) {
        currentProfession = profession
        // After this, getHospitals returns null until setHospitalList is called again.
        hospitals = null
    }

    fun getCurrentHospital() = currentHospital

    fun setCurrentHospital(hospital: TrainingHospital?) {
        currentHospital = hospital
    }

    /** 下一步：传出所选专业 id 与医院 id */
    fun setOnCommitClickListener(listener: (String, String) -> Unit) {
        // Only stores the listener. getCommitClickListener hands it out and returns null until it
        // is set.
        commitClickListener = listener
    }

    fun getCommitClickListener() = commitClickListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.service_frag_select_school, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewProfession.setOnClickListener(ProfessionClickListener(this))
        viewHospital.setOnClickListener(HospitalClickListener(this))
        viewNext.setOnClickListener(NextStepClickListener(this))
    }
}
