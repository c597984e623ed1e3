package exam.mock.listeners

import android.graphics.Color
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.mock.MockAct
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.blankj.utilcode.util.SizeUtils
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuCreator

class MockSwipeMenuCreator(val activity: MockAct): SwipeMenuCreator{
    /**
     * Adds one delete item to the right-hand swipe menu, with a width of 120 converted by
     * SizeUtils.dp2px and white text.
     */
    override fun onCreateMenu(leftMenu: SwipeMenu?, rightMenu: SwipeMenu?, viewType: Int) {
        val deleteItem = SwipeMenuItem(activity).apply {
            this.setText("删除")
            this.setBackground(R.color.color_red_e028)
            this.setWidth(SizeUtils.dp2px(120f))
            this.setTextColor(Color.WHITE)
        }
        // The right-hand menu is assumed present and throws if the swipe library passes null.
        rightMenu!!.addMenuItem(deleteItem)
    }
}
