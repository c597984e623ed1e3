/*
 * Handles a pick in the hospital dialog. It stores the chosen hospital on the fragment and shows
 * its name and policy text.
 */
package app.school.view

import android.content.DialogInterface
import android.widget.TextView

import com.zallerel.hdf.service.R

/**
 * 选择院校后自动显示规培协议
 * */
class HospitalSelectListener(private val parent: HospitalClickListener) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        // which is the row index, which is valid only while getHospitals still returns the list
        // the dialog was built from.
        parent.fragment.setCurrentHospital(parent.fragment.getHospitals()!![which])
        // The protocol text comes from furhterPolicy of the hospital just stored.
        parent.fragment.requireView().findViewById<TextView>(R.id.viewProtocol).text = parent.fragment.getCurrentHospital()!!.furhterPolicy
        parent.fragment.requireView().findViewById<TextView>(R.id.viewHospital).text =
            parent.fragment.getCurrentHospital()?.hospitalName
    }

}
