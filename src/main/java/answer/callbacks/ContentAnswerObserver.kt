/*
 * Wraps each emitted question answer in a new MutableLiveData and hands it to the content
 * fragment's setQuestionAnswerData; a null emission throws at the assertion.
 */
package answer.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.QuestionAnswer
import com.zallerel.hdf.exam.ui_new.answer.BaseContentFrag

class ContentAnswerObserver(
    private val fragment: BaseContentFrag,
): Observer<QuestionAnswer> {
    override fun onChanged(t: QuestionAnswer?) {
        fragment.setQuestionAnswerData(MutableLiveData(t!!))
    }
}
