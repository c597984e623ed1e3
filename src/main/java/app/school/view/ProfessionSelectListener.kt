/*
 * Handles a pick in the profession dialog. It stores the chosen profession, resets any earlier
 * hospital choice and its texts, then asks the presenter for hospitals of the new profession,
 * which later arrive through HospitalListCallback.
 */
package app.school.view

import android.content.DialogInterface
import android.widget.TextView

import com.zallerel.hdf.service.R

/**
 * 用户选择专业时自动显示院校信息
 * */
class ProfessionSelectListener(private val presenter: ProfessionClickListener) :
    DialogInterface.OnClickListener {

    /**
     * which is the row index into getTrainingProfessionList, valid only while that list is
     * unchanged.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        // The profession must be stored first, because the name text and the hospital request
        // below both read it back.
        presenter.fragment.setCurrentTrainingProfession(
            presenter.fragment.getTrainingProfessionList()!![which]
        )
        presenter.fragment.requireView().findViewById<TextView>(R.id.viewProfession).text =
            presenter.fragment.getCurrentTrainingProfession()?.professionName
        //切换时清空院校和规培协议信息
        presenter.fragment.setCurrentHospital(null)
        // Both texts are reset to the select-hospital prompt, so a stale policy text is not left
        // showing.
        presenter.fragment.requireView().findViewById<TextView>(R.id.viewHospital).text =
            presenter.fragment.getString(R.string.please_select_hospital)
        // A null getPresenter() skips the hospital request, and the hospital dialog then keeps any
        // old list.
        presenter.fragment.requireView().findViewById<TextView>(R.id.viewProtocol).text =
            presenter.fragment.getString(R.string.please_select_hospital)
        //请求院校信息，具体院校
        presenter.fragment.getPresenter()?.getHospitalList(
            presenter.fragment.getCurrentTrainingProfession()!!.fwFurtherProfessionId
        )
    }

}
