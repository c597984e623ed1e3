/*
 * Labels chart axis values as whole days, rounding half up, and writes 今天 for day 30.
 */
package exam.index.analysis.binding

import com.github.mikephil.charting.formatter.ValueFormatter
import java.math.BigDecimal
import java.math.RoundingMode

class DayAxisValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // Going through toString keeps the float's short decimal form, so 29.5f rounds to 30 and
        // shows 今天, while 12.4f shows 12.
        val day = BigDecimal(value.toString()).setScale(0, RoundingMode.HALF_UP)
        return if (day.toInt() == 30) "今天" else day.toPlainString()
    }
}
