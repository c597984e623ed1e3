/*
 * Passes the full text of a fill-in field to the fragment's handleTextChange after each edit,
 * tagged with the view given at construction; the before and during hooks do nothing.
 */
package answer.callbacks

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.zallerel.hdf.exam.ui_new.answer.FillAnswerFragment

class FillAnswerTextWatcher(
    private val view: View,
    private val fragment: FillAnswerFragment,
    private val inflater: LayoutInflater,
): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        fragment.handleTextChange(view, s.toString())
    }
}
