/*
 * Takes a string that it ignores. It asks the fragment's detail view model to load the question's
 * analysis, then makes the analysis group in the given view visible.
 */
package exam.answer

import android.view.View
import androidx.constraintlayout.widget.Group
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.ui.answer.AudioAnswerFragment

/**
 * 设置解析
 */
class AudioAnalysisAction(
    private val fragment: AudioAnswerFragment,
    private val question: Question,
    private val view: View
) : (String) -> Unit {

    override fun invoke(it: String) {
        fragment.detailViewModel.loadAnalysis(question)
        view.findViewById<Group>(R.id.groupAnalysis).visibility = View.VISIBLE
    }

}
