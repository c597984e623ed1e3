/*
 * Supplies the skill fragment's ExamListViewModel on demand by delegating each invoke to the
 * fragment's getViewModel for that class.
 */
package app.exam.skill.observers

import com.zallerel.hdf.exam.ui.skill.SkillFragment
import com.zallerel.hdf.exam.viewmodel.ExamListViewModel

class ExamListViewModelProvider(
    private val fragment: SkillFragment,
): Function0<ExamListViewModel> {
    override fun invoke(): ExamListViewModel {
        return fragment.getViewModel(ExamListViewModel::class.java)
    }
}
