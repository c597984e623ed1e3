/*
 * Click handler that only hides the fragment's viewLayoutLastAnswer banner; the view!! means it
 * must run while the fragment's view exists.
 */
package app.exam.chapter

import android.view.View
import android.widget.LinearLayout
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag

class HideLastAnswerListener(private val fragment: ExamChapterListFrag):View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.view!!.findViewById<LinearLayout>(R.id.viewLayoutLastAnswer).visibility = View.GONE
    }
}
