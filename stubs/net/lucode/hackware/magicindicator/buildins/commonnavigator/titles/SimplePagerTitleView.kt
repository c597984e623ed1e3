// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView),
// which no registry here serves: written from this app's call sites.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** A one-line text title shown in normalColor, and in selectedColor while its page is selected. */
open class SimplePagerTitleView(context: Context) : TextView(context, null), IPagerTitleView {
    var normalColor: Int = 0
        set(value) {
            field = value
            if (!isTitleSelected) setTextColor(value)
        }
    var selectedColor: Int = 0
        set(value) {
            field = value
            if (isTitleSelected) setTextColor(value)
        }
    private var isTitleSelected = false

    init {
        gravity = Gravity.CENTER
        val padding = (10 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onSelected(index: Int, totalCount: Int) {
        isTitleSelected = true
        setTextColor(selectedColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        isTitleSelected = false
        setTextColor(normalColor)
    }
}
