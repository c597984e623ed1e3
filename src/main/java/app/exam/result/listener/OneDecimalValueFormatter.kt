/*
 * Formats chart values to one decimal, rounding half up, from the float's string form, so 1.05f
 * gives "1.1" where its binary value would give "1.0".
 */
package app.exam.result.listener

import com.github.mikephil.charting.formatter.ValueFormatter
import java.math.BigDecimal
import java.math.RoundingMode

class OneDecimalValueFormatter: ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return BigDecimal(value.toString()).setScale(1, RoundingMode.HALF_UP).toString()
    }
}
