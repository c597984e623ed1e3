/*
 * Opens a dialog listing the loaded hospitals by name, once a profession has been chosen.
 */
package app.school.view

import android.view.View

import androidx.appcompat.app.AlertDialog

import cn.torlaro.module_arch.extend.toast

import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.study.SelectSchoolFragment

/**
 * 点击院校名称展示所有院校
 * */
class HospitalClickListener(val fragment: SelectSchoolFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The hospital list is loaded per profession, so without a profession a toast is shown
        // instead.
        if (fragment.getCurrentTrainingProfession() != null) {
            // items stays null when the hospital list has not been loaded yet.
            val items = fragment.getHospitals()?.map { it.hospitalName }?.toTypedArray()
            // context!! throws if the fragment is not attached.
            AlertDialog.Builder(fragment.context!!).apply {
                setTitle(fragment.getString(R.string.select_hospital))
                // The list order must match getHospitals, because HospitalSelectListener indexes
                // it by position.
                setItems(
                    items,
                    HospitalSelectListener(this@HospitalClickListener)
                )
                create().show()
            }
        } else {
            fragment.activity?.toast(fragment.getString(R.string.no_select_profession))
        }
    }
}
