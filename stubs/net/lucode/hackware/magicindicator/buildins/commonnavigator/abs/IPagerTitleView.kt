// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView),
// which no registry here serves: written from this app's call sites.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

/** One title of the navigator (a View); it is told when it becomes or stops being the selected one. */
interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)

    fun onDeselected(index: Int, totalCount: Int)

    /** While the pager scrolls away from this title; leavePercent runs from 0 to 1. */
    fun onLeave(index: Int, totalCount: Int, leavePercent: Float) {}

    /** While the pager scrolls towards this title; enterPercent runs from 0 to 1. */
    fun onEnter(index: Int, totalCount: Int, enterPercent: Float) {}
}
