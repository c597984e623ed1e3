/*
 * Builds answer fragments: createFragment returns a new AnswerFragment with an empty argument
 * bundle, typed as BaseAnswerFragment so callers see only the base type.
 */
package answer.callbacks

import androidx.core.os.bundleOf
import com.zallerel.hdf.exam.config.AnswerConfig
import com.zallerel.hdf.exam.ui_new.answer.AnswerFragment
import com.zallerel.hdf.exam.ui_new.answer.BaseAnswerFragment

object AnswerFragmentFactory {

    fun createFragment(answerConfig: AnswerConfig): BaseAnswerFragment {
        val bundle = bundleOf()
        val answerFragment = AnswerFragment()
        answerFragment.arguments = bundle
        return answerFragment
    }

}
