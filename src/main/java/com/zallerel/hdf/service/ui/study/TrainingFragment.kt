/*
 * Hosts a two-step training flow in one container: a school selection child and a commit child are
 * stacked in R.id.frameLayout, and only the selection child is shown at first. Loading starts
 * lazily by asking the presenter for professions. The presenter answers through the ITrainingView
 * callbacks, which pass profession and hospital lists into the selection child and dismiss the
 * dialog. Both children are created in onCreateView and must exist before onViewCreated adds them
 * and attaches the switch and submit actions, each built with this fragment.
 */
package com.zallerel.hdf.service.ui.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.immersion.ImmersionBar
import app.school.view.ConfirmDialogListener
import app.school.view.ITrainingPresenter
import app.school.view.ITrainingView
import app.school.view.SubmitInfoAction
import app.school.view.TrainingInfoPresenter
import app.school.view.TrainingSwitchAction

import cn.torlaro.module_arch.architecture.mvp.BaseLazyFragmentMvp

import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.entity.TrainingHospital
import com.zallerel.hdf.service.entity.TrainingProfession

class TrainingFragment : BaseLazyFragmentMvp<ITrainingView, ITrainingPresenter>(), ITrainingView {

    companion object {
        fun newInstance(): TrainingFragment = TrainingFragment()

        private const val TAG_SELECT_SCHOOL = "training_select_school"
        private const val TAG_COMMIT_SCHOOL = "training_commit_school"
    }

    /**
     * Both fields are assigned in onCreateView; because they are lateinit, calling the getters or
     * the list callbacks before then throws UninitializedPropertyAccessException.
     */
    private lateinit var selectSchoolFragment: SelectSchoolFragment
    private lateinit var commitSchoolFragment: CommitSchoolFragment

    fun getSelectSchoolFragment() = selectSchoolFragment

    fun getCommitSchoolFragment() = commitSchoolFragment

    override fun showSubmitSuccess() {
        showSuccessMessage(getString(R.string.commit_success))
        // Runs only when a dialog is held; making it non-cancelable stops back presses and outside
        // taps from closing it, so it is left to the confirm listener.
        sweetDialog?.run {
            setCancelable(false)
            setConfirmClickListener(ConfirmDialogListener(this@TrainingFragment))
        }
    }

    override fun showProfessions(profession: List<TrainingProfession>) {
        selectSchoolFragment.setProfessionList(profession)
        sweetDialog?.dismissWithAnimation()
    }

    override fun showHospitals(hospital: List<TrainingHospital>) {
        selectSchoolFragment.setHospitalList(hospital)
        sweetDialog?.dismissWithAnimation()
    }

    override fun lazyLoadData() {
        presenter?.getProfessionList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        selectSchoolFragment = SelectSchoolFragment.setPresenter(presenter)

        commitSchoolFragment = CommitSchoolFragment.newInstance()

        return inflater.inflate(R.layout.service_layout_training, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        val transaction = childFragmentManager.beginTransaction()
        // Fragments the child manager restored under these tags are removed in the same
        // transaction, so only the new instances sit under each tag.
        childFragmentManager.findFragmentByTag(TAG_SELECT_SCHOOL)?.let { transaction.remove(it) }
        childFragmentManager.findFragmentByTag(TAG_COMMIT_SCHOOL)?.let { transaction.remove(it) }
        // addToBackStack lets a back press undo this whole add, and commitAllowingStateLoss
        // commits even after state is saved, so the transaction can be lost on restore.
        transaction.add(R.id.frameLayout, selectSchoolFragment, TAG_SELECT_SCHOOL).
                add(R.id.frameLayout, commitSchoolFragment, TAG_COMMIT_SCHOOL)
                .addToBackStack(null)
                .hide(commitSchoolFragment)
                .show(selectSchoolFragment)
                .commitAllowingStateLoss()

        selectSchoolFragment.setOnCommitClickListener(TrainingSwitchAction(this))
        commitSchoolFragment.setOnCommitListener(SubmitInfoAction(this))

    }

    override fun showError(code: String?, message: String?) {
        super.showError(code, message)
        // A null message is shown as an empty string.
        showErrorMessage(message ?: "")
    }

    override fun initPresenter(): ITrainingPresenter = TrainingInfoPresenter()
}
