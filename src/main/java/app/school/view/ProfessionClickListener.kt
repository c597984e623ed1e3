/*
 * Opens a dialog listing the loaded professions by name.
 */
package app.school.view

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.study.SelectSchoolFragment

/**
 * 点击专业列表展示所有专业
 * */
class ProfessionClickListener(val fragment: SelectSchoolFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Returns silently until the profession list has loaded.
        if (fragment.getTrainingProfessionList() == null) return
        // Names keep the list's order, so ProfessionSelectListener can map the picked index back
        // into the same list.
        val items = fragment.getTrainingProfessionList()!!.map { it.professionName }.toTypedArray()
        AlertDialog.Builder(fragment.context!!).apply {
            setTitle(fragment.getString(R.string.please_select_profession))
            setItems(items, ProfessionSelectListener(
                this@ProfessionClickListener
            ))
            create().show()
        }
    }

}
