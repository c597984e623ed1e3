/*
 * Turns chart fractions into percentages with one decimal place and no percent sign.
 */
package exam.index.analysis.binding

import com.github.mikephil.charting.formatter.ValueFormatter
import java.math.BigDecimal
import java.math.RoundingMode

class PercentValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val percent =
            BigDecimal(value.toString()).multiply(BigDecimal(100)).setScale(1, RoundingMode.HALF_UP)
        return percent.toString()
    }
}
