// Stands in for the helpers of package common.util (IntentFactory, PhoneUtils, formatDate), which are utilcode
// calls under other names: each hands on to the served com.blankj.utilcode.util class.
package common.util

import android.content.Intent
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.TimeUtils

object IntentFactory {
    /** IntentUtils.getDialIntent */
    fun dialIntent(phoneNumber: String): Intent = IntentUtils.getDialIntent(phoneNumber)
}

object PhoneUtils {
    /** RegexUtils.isMobileSimple */
    fun isMobile(input: CharSequence?): Boolean = RegexUtils.isMobileSimple(input)
}

/** TimeUtils.getFriendlyTimeSpanByNow for a "yyyy-MM-dd HH:mm:ss" time */
fun String.formatDate(): String = TimeUtils.getFriendlyTimeSpanByNow(this)
