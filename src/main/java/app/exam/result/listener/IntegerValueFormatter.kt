/*
 * Chart value formatter that rounds each float half-up to a whole number, printed without an
 * exponent; for example, 2.5f becomes "3".
 */
package app.exam.result.listener

import com.github.mikephil.charting.formatter.ValueFormatter
import java.math.BigDecimal
import java.math.RoundingMode

class IntegerValueFormatter: ValueFormatter() {

    override fun getFormattedValue(value: Float): String = BigDecimal(value.toString())
            .setScale(0, RoundingMode.HALF_UP).toPlainString()

}
