/*
 * Chart formatter that scales a fraction to a percentage rounded half-up to one decimal; for
 * example, 0.1234f becomes "12.3%".
 */
package app.exam.result.listener

import com.github.mikephil.charting.formatter.ValueFormatter
import java.math.BigDecimal
import java.math.RoundingMode

class PercentValueFormatter: ValueFormatter() {

    override fun getFormattedValue(value: Float): String = BigDecimal(value.toString()).multiply(BigDecimal(100))
            .setScale(1, RoundingMode.HALF_UP).toString().plus("%")
}
