/*
 * Opens the answer screen for collected questions.
 */
package app.me.profile

import android.view.View
import com.zallerel.hdf.exam.ui.answer.AnswerAct
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.me.ui.main.MainFrag

class CollectExamClickListener( private val meFrag: MainFrag):View.OnClickListener  {
    override fun onClick(v: View?) {
        // The ARouter postcard only builds the extras bundle, and AnswerAct.start launches the
        // screen with it. The fragment must be attached because its context is required.
        ARouter.getInstance()
            .build("/exam/answer")
            .withString("examTypeLocal", "collect")
            .withString("examAnswerTitle", "我收藏的题")
            .extras.let { AnswerAct.start(meFrag.context!!, it) }
    }
}
