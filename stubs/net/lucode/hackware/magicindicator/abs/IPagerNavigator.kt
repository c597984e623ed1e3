// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.abs.IPagerNavigator), which no registry
// here serves: written from this app's call sites.
package net.lucode.hackware.magicindicator.abs

/** What a MagicIndicator shows: it hears the pager's scroll and selection. */
interface IPagerNavigator {
    /**
     * Unlike the library, no onDetachFromMagicIndicator or notifyDataSetChanged.
     */
    fun onAttachToMagicIndicator()

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)
}
