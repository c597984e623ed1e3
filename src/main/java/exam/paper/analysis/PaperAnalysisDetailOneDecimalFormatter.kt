/*
 * Chart value formatter that rounds to one decimal place.
 */
package exam.paper.analysis

import com.github.mikephil.charting.formatter.ValueFormatter
import java.math.BigDecimal
import java.math.RoundingMode

class PaperAnalysisDetailOneDecimalFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        // Because it parses the float's text, 0.35f becomes 0.35 and rounds to 0.4, not to 0.3 as
        // its binary value 0.3499999… would.
        return BigDecimal(value.toString()).setScale(1, RoundingMode.HALF_UP).toString()
    }
}
