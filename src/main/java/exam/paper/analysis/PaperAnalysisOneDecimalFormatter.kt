/*
 * Chart value formatter that rounds to one decimal place with HALF_UP.
 */
package exam.paper.analysis

import com.github.mikephil.charting.formatter.ValueFormatter
import java.math.BigDecimal
import java.math.RoundingMode

class PaperAnalysisOneDecimalFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        // Using the text form, 0.35f rounds to 0.4 rather than the 0.3 that its binary value would
        // give.
        return BigDecimal(value.toString()).setScale(1, RoundingMode.HALF_UP).toString()
    }
}
