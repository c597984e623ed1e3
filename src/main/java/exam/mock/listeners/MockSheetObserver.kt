/*
 * Opens the right screen for a selected answer sheet. A finished sheet goes to the result activity
 * in result mode. An unfinished sheet goes to the answer activity, with a time limit chosen from
 * its subject and type.
 */
package exam.mock.listeners

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.config.AnswerConfigUtils
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.ui_new.mock.MockAct
import com.zallerel.hdf.exam.ui_new.result.MockResultAct

class MockSheetObserver<T>(val activity: MockAct): Observer<QuestionAnswerSheet>{
    override fun onChanged(it: QuestionAnswerSheet?) {
        // A positive finishAnswerTime marks the sheet as finished; zero or a negative value opens
        // answering instead. A null sheet throws through !!.
        if (it!!.finishAnswerTime > 0) {
            Intent(activity, MockResultAct::class.java).apply {
                val bundle = Bundle()
                // An empty Bundle is still sent under the extra-data key, and resultMode is always
                // true on this path.
                this.putExtra("sheetId", it.id)
                this.putExtra("answer_extra_data",bundle)
                this.putExtra("resultMode",true)
                activity.startActivity(this)
            }
        } else AnswerAct.createIntent(activity, it.id, AnswerConfigUtils.getAnswerConfig(it.type)).apply {
            // answer time limit in milliseconds
            if (it.subjectId == 262L || it.subjectId == 263L){
                // For subjects 262 and 263, type 8 gets 900000 ms (15 minutes); for other
                // subjects, type 8 gets 7200000 ms (120 minutes). Every other type gets 9000000 ms
                // (150 minutes) in both cases.
                putExtra("answer_time", if (it.type == 8) 900000L else 9000000L)
            } else putExtra("answer_time", if (it.type == 8) 7200000L else 9000000L)
        }.run { activity.startActivity(this) }
    }
}
