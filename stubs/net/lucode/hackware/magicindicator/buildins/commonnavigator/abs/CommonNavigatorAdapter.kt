// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter),
// which no registry here serves: written from this app's call sites.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

/** Supplies a CommonNavigator with its titles and its indicator. */
abstract class CommonNavigatorAdapter {
    /**
     * Unlike MagicIndicator, this stub has no notifyDataSetChanged.
     */
    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView

    /** null for no indicator. */
    abstract fun getIndicator(context: Context): IPagerIndicator?
}
