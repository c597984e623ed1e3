/*
 * Wraps each emitted question, null included, in a new MutableLiveData and passes it to the
 * content fragment's setQuestionChange.
 */
package answer.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.ui_new.answer.BaseContentFrag

class ContentQuestionObserver(
    private val fragment: BaseContentFrag,
): Observer<Question> {
    override fun onChanged(t: Question?) {
        fragment.setQuestionChange(MutableLiveData<Question>(t))
    }
}
