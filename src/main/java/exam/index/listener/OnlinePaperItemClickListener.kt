/*
 * Decides what tapping a paper in the mock list does. The inputs are the mock's isSign and
 * buttonFlag and the paper's isPracticeFlag. The outcome is an unlock prompt, an alarm, joining or
 * complementing the exam, or a result request through the activity's viewModel. commitType is
 * stored on the activity before a join or complement call, so AnswerSheetObserver and
 * ResultOpenObserver later forward it.
 */
package exam.index.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.exam.entity.OnlineMockPaper
import com.zallerel.hdf.exam.ui_new.exam.ExamIndexAct

/**
 * Desc: 模考试卷的点击监听
 */
class OnlinePaperItemClickListener(private val activity: ExamIndexAct) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The cast assumes every adapter item is an OnlineMockPaper.
        val paper = activity.adapter.getItem(position)!! as OnlineMockPaper
        val mock = activity.onlineMock
        // isSign "S" returns before the paper time is touched.
        if (mock?.isSign == "S") {
            activity.showUnLock()
            return
        }
        // Multiplies paperTime by 60 and by 1000; for example, 90 gives 5,400,000.
        // AnswerSheetObserver later passes this value as answer_time.
        activity.currentPaperTime = paper.paperTime.times(60).times(1000L)
        // Any other buttonFlag, or a null mock, does nothing beyond storing the time.
        when {
            mock?.buttonFlag == "W" -> activity.setAlarm(paper)
            mock?.buttonFlag == "J" -> {
                // Papers whose isPracticeFlag is not "N" fetch the existing result instead of
                // joining.
                if (paper.isPracticeFlag == "N") {
                    activity.commitType = "Y"
                    // With no mock, the name is sent as an empty string and the id as 0. "Y" is
                    // both stored as commitType and passed directly.
                    activity.viewModel.joinExam(
                        mock?.mockExamName ?: "",
                        paper.paperName,
                        mock?.id ?: 0,
                        paper.paperId,
                        "Y",
                        5
                    )
                } else {
                    activity.viewModel
                        .getExamResult(
                            mock?.mockExamName ?: "",
                            paper.paperName,
                            mock?.id ?: 0,
                            paper.paperId
                        )
                }
            }
            mock?.buttonFlag == "E" -> {
                // As in the "J" branch, papers whose isPracticeFlag is not "N" fetch the result.
                if (paper.isPracticeFlag == "N") {
                    if (mock?.isSign == "S") {
                        activity.showUnLock()
                    } else {
                        // Set before the call, so the value passed and the value later forwarded
                        // by the observers are the same "N".
                        activity.commitType = "N"
                        activity.viewModel.complementExam(
                            mock?.mockExamName ?: "",
                            paper.paperName,
                            mock?.id ?: 0,
                            paper.paperId,
                            activity.commitType
                        )
                    }
                } else {
                    activity.viewModel
                        .getExamResult(
                            mock?.mockExamName ?: "",
                            paper.paperName,
                            mock?.id ?: 0,
                            paper.paperId
                        )
                }
            }
        }
    }
}
