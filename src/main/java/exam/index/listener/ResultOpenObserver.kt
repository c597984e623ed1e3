/*
 * Opens the mock result screen in result mode for the received sheet id. It passes the mock id (0
 * when no mock is loaded) and the stored commitType in an answer_extra_data bundle, using the same
 * keys as AnswerSheetObserver.
 */
package exam.index.listener

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.ui_new.exam.ExamIndexAct
import com.zallerel.hdf.exam.ui_new.result.OnlineMockResultAct

/**
 * Desc: 获取结果的监听，查看结果方法
 */
class ResultOpenObserver(private val activity: ExamIndexAct) : Observer<String> {

    override fun onChanged(t: String?) {
        Intent(activity, OnlineMockResultAct::class.java).apply {
            val bundle = Bundle()
            bundle.putLong("mockId", activity.onlineMock?.id ?: 0)
            bundle.putString("commitType", activity.commitType)
            // A null sheet id still starts the screen, with a null sheetId extra.
            putExtra("sheetId", t)
            putExtra("answer_extra_data", bundle)
            putExtra("resultMode", true)
            activity.startActivity(this)
        }
    }
}
