// Stands in for base.utils.common.regex.PhoneNumberChecker, utilcode's RegexUtils under another name: hands on to it.
package base.utils.common.regex

import com.blankj.utilcode.util.RegexUtils

object PhoneNumberChecker {
    /** RegexUtils.isMobileExact */
    fun isPhoneNumber(input: CharSequence?): Boolean = RegexUtils.isMobileExact(input)
}
