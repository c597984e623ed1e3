/*
 * Feeds tabs to a MagicIndicator common navigator. The tab count and texts come from the
 * fragment's pageTitle list, and each title gets the given normal and selected colors. A
 * WrapPagerIndicator filled with indicatorColor marks the selected tab, and each tab's click goes
 * to a QuestionJumpClickListener bound to its index.
 */
package answer.callbacks

import android.content.Context
import com.zallerel.hdf.exam.ui_new.answer.AnswerFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Desc: 题目导航栏适配器
 */
class QuestionNavigatorAdapter constructor(
    val fragment: AnswerFragment,
    private val normalColor: Int,
    private val selectedColor: Int,
    private val indicatorColor: Int
) : CommonNavigatorAdapter() {

    override fun getIndicator(context: Context): IPagerIndicator? {
        return WrapPagerIndicator(context).apply {
            fillColor = indicatorColor
        }
    }

    /**
     * getTitleView receives indexes below this count, so pageTitle[index] stays in range only
     * while the list keeps its size.
     */
    override fun getCount(): Int = fragment.pageTitle.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return SimplePagerTitleView(context).apply {
            text = fragment.pageTitle[index]
            // The this@ labels are needed: inside apply, bare normalColor and selectedColor would
            // refer to the title view's own properties.
            normalColor = this@QuestionNavigatorAdapter.normalColor
            selectedColor = this@QuestionNavigatorAdapter.selectedColor
            setOnClickListener(QuestionJumpClickListener(this@QuestionNavigatorAdapter, index))
        }
    }
}
