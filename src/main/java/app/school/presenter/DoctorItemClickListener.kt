/*
 * Handles a tap in the doctor dialog by storing the doctor at that index and showing its name.
 * Doctor is the last choice, so nothing further is reset or loaded.
 */
package app.school.presenter

import android.content.DialogInterface
import android.widget.TextView
import com.zallerel.hdf.service.R

class DoctorItemClickListener(private val doctorPicker: DoctorPickerClickListener) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        doctorPicker.fragment.setDoctor(doctorPicker.fragment.getDoctors()!![which])
        doctorPicker.fragment.requireView()
            .findViewById<TextView>(R.id.viewDoctor).text =
            doctorPicker.fragment.getDoctor()?.name
    }
}
