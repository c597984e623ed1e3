/*
 * Re-applies the fragment's filter whenever the radio selection changes, ignoring the group and
 * the checked id.
 */
package app.exam.chapter

import android.widget.RadioGroup

import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag

class ChapterRadioListener(
    val fragment: ExamChapterListFrag
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        fragment.setFilterType()
    }
}
