/*
 * Singleton observer for lists of question menu results; each emission, null included, is received
 * and ignored.
 */
package app.exam.skill.observers

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.QuestionMenuResult

object SkillMenuObserver: Observer<List<QuestionMenuResult>> {
    override fun onChanged(t: List<QuestionMenuResult>?) {
    }
}
