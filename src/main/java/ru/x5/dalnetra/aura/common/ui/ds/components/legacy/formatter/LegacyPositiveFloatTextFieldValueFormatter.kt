/*
 * Validates and reformats text typed into a positive decimal field, turning a typed comma into a
 * point for checking and back into a comma on output. format strips separators and hands off to
 * internalFormat, which matches the text against a regex built from the digit count of max and
 * from precision. It may then insert a decimal point while typing, checks the value against max
 * and regroups integer digits with spaces. Rejected text raises InvalidTextValueException instead
 * of being corrected.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.formatter

import ru.x5.dalnetra.platform.core.formatting.text.decimalFormat

/**
 * Formatter for positive float values.
 *
 * @param max maximum value in format 000.000
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
class LegacyPositiveFloatTextFieldValueFormatter(
    private val max: Float = Float.MAX_VALUE,
    private val precision: Int = 3,
    private val withThousandSeparator: Boolean = false,
) : LegacyTextFieldValueFormatter {

    /**
     * Input accepts this comma or a point, since format converts the comma before matching, and
     * internalFormat converts points back to it on return.
     */
    private val decimalSeparator: String = ","

    init {
        if (max < 0.0f) {
            throw IllegalArgumentException("max must be positive ")
        }
    }

    /**
     * Digit count of max's integer part, e.g. 3 for 999.0; the regex lets one more digit through
     * so setPointIfNeed can turn an overflowing integer into a decimal.
     */
    private val maxIntSymbolsCount: Int = max.toBigDecimal().toPlainString().split(".")[0].length
    private val thousandSeparatorFormatter = thousandSeparatorFormatter()

    @Throws(InvalidTextValueException::class)
    override fun format(current: String?, prev: String, isDeletion: Boolean): String {
        // Null and empty input both come back as an empty string without validation.
        if (current == null || current == "") {
            return current ?: ""
        }
        var clearedCurrent = current.replace(decimalSeparator, ".")
        if (withThousandSeparator) {
            clearedCurrent = clearedCurrent.replace(" ", "")
        }
        return internalFormat(clearedCurrent, isDeletion)
    }

    @Throws(InvalidTextValueException::class)
    private fun internalFormat(current: String, isDeletion: Boolean): String {
        // Accepts 0, a zero followed by one digit, or a non-zero digit followed by up to
        // maxIntSymbolsCount digits, optionally ending in a bare point or a point with at most
        // precision fraction digits.
        val pattern = "^((0|0[0-9]|[1-9]\\d{0,$maxIntSymbolsCount})(\\.|" + "\\.\\d{0," + precision + "})?)$"
        val mask = pattern.toRegex()
        if (mask.matches(current)) {
            var newValue = current
            // The point is inserted only while typing, so deleting back to 05 leaves it as typed
            // instead of turning it into 0.5.
            if (!isDeletion) {
                newValue = setPointIfNeed(current)
            }
            val parsedFloat = newValue.toFloatOrNull()
            if (parsedFloat != null && parsedFloat <= max) {
                if (withThousandSeparator) {
                    newValue = setThousandSeparatorIfNeed(newValue)
                }
                return newValue.replace(".", decimalSeparator)
            }
            throw InvalidTextValueException()
        }
        throw InvalidTextValueException()
    }

    private fun setPointIfNeed(current: String): String {
        var newValue = current
        if (!newValue.contains(".") && current.length == 2 && current[0] == '0') {
            newValue = current[0].toString() + "." + current[1]
        }
        val parsedFloat = newValue.toFloatOrNull()
        if (!newValue.contains(".") && parsedFloat != null && parsedFloat > max) {
            // With max 999, typed 1234 exceeds it, so 123.4 is tried and kept because it fits;
            // with max 0.8, typed 7 becomes .7 and then 0.7.
            val tempNewValue = newValue.take(newValue.length - 1) + "." + newValue.last()
            val tempParsedFloat = tempNewValue.toFloatOrNull()
            if (tempParsedFloat != null && tempParsedFloat <= max) {
                newValue = tempNewValue
            }
            if (newValue.first().toString() == ".") {
                newValue = "0$newValue"
            }
        }
        return newValue
    }

    /**
     * Groups only the integer part, e.g. 12345.6 becomes 12 345.6 here and 12 345,6 after the
     * caller's comma swap; a trailing point as in 12. survives because splitting yields an empty
     * fraction.
     */
    private fun setThousandSeparatorIfNeed(current: String): String {
        val splitArray = current.split(".")
        var result = ""
        splitArray.forEachIndexed { i, s ->
            if (i == 0) {
                result += thousandSeparatorFormatter.format(s.toFloat()) +
                    if (current.contains(".") && splitArray.size == 1) "." else ""
            } else {
                result += ".$s"
            }
        }
        return result
    }
}

private fun thousandSeparatorFormatter() = decimalFormat(pattern = "#,###", groupingSeparator = ' ')
