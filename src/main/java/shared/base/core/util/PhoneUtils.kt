package shared.base.core.util

import java.util.regex.Pattern

object PhoneUtils {
    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    @JvmField
    val PATTERN: Pattern = Pattern.compile("^1[3-9]\\d{9}$")
}
