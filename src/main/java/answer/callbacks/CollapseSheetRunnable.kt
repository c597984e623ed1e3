/*
 * When run, collapses the activity's bottom sheet, which it reaches through the owning item click
 * listener.
 */
package answer.callbacks

import com.google.android.material.bottomsheet.BottomSheetBehavior

class CollapseSheetRunnable(private val owner: AnswerItemClickListener) : Runnable {

    override fun run() {
        owner.answerAct.sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
