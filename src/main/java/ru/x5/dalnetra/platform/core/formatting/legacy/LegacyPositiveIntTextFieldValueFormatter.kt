/*
 * Validates a non-negative integer typed into a text field, dropping one leading zero, rejecting
 * values above max or beyond Int range with InvalidTextValueException, and optionally regrouping
 * thousands.
 */
package ru.x5.dalnetra.platform.core.formatting.legacy

import ru.x5.dalnetra.platform.core.formatting.text.decimalFormat

@Deprecated("Устаревший форматтер, необходимый для функционирования переносимой логики")
class LegacyPositiveIntTextFieldValueFormatter(private val max: Int = Int.MAX_VALUE, private val withThousandSeparator: Boolean = false) : LegacyTextFieldValueFormatter {

    init {
        if (max < 0) {
            throw IllegalArgumentException("max must be positive ")
        }
    }

    private val thousandSeparatorFormatter = decimalFormat("#,###", ' ')

    override fun format(current: String?, prev: String, isDeletion: Boolean): String {
        if (current.isNullOrEmpty()) return current ?: ""

        var currentCleared = current
        if (withThousandSeparator) {
            currentCleared = currentCleared.replace(" ", "")
        }

        // Allows up to as many digits as max has, e.g. max 500 gives 2 and so three digits; a
        // one-digit max still allows two, so 50 with max 5 fails the later max check.
        val maskSymbolCount = if (max.toString().length > 1) max.toString().length - 1 else 1
        val mask = Regex(
            """
            ^(0|0[0-9]|([1-9]\d{0,$maskSymbolCount}))${'$'}
            """.trimIndent(),
        )

        if (mask.matches(currentCleared)) {
            var newValue = currentCleared
            // 07 becomes 7 and 00 becomes 0.
            if (currentCleared.length == 2 && currentCleared[0] == '0') {
                newValue = currentCleared.drop(1)
            }

            // toIntOrNull also rejects mask-passing strings beyond Int range, e.g. ten digits
            // above 2147483647 when max is Int.MAX_VALUE.
            val parsedInt = newValue.toIntOrNull()
            if (parsedInt == null || parsedInt > max) {
                throw InvalidTextValueException()
            }

            if (withThousandSeparator) {
                newValue = setThousandSeparatorIfNeed(newValue)
            }
            return newValue
        } else {
            throw InvalidTextValueException()
        }
    }

    private fun setThousandSeparatorIfNeed(current: String): String {
        return thousandSeparatorFormatter.format(current.toInt())
    }
}
