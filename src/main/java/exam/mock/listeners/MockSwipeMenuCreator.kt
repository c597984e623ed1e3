package exam.mock.listeners

import android.graphics.Color
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.mock.MockAct
import com.yanzhenjie.recyclerview.SwipeMenuItem
import d.e.a.a.G
import d.y.a.m_2
import d.y.a.o_2

class MockSwipeMenuCreator(val activity: MockAct): o_2{
    /**
     * Adds one delete item to the right-hand swipe menu, with a width of 120 converted by G.a and
     * white text.
     */
    override fun a(leftMenu: m_2?, rightMenu: m_2?, viewType: Int) {
        val deleteItem = SwipeMenuItem(activity).apply {
            this.a("删除")
            this.c(R.color.color_red_e028)
            this.d(G.a(120f))
            this.a(Color.WHITE)
        }
        // The right-hand menu is assumed present and throws if the swipe library passes null.
        rightMenu!!.a(deleteItem)
    }
}
