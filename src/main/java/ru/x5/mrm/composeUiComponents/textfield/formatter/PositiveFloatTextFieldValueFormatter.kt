/*
 * Validates and normalises a non-negative decimal as it is typed, up to max with at most precision
 * fractional digits. format accepts a comma or a point and, when thousand separators are on, also
 * ignores spaces. internalFormat then checks the shape with a regex, lets setPointIfNeed insert a
 * missing point on non-deletion edits, and compares the value with max. It then rebuilds the
 * display with a comma, optionally grouping thousands with spaces, and any rejection throws
 * InvalidTextValueException.
 */
package ru.x5.mrm.composeUiComponents.textfield.formatter

import java.text.DecimalFormat

class PositiveFloatTextFieldValueFormatter(
    private val max: Float = Float.MAX_VALUE,
    private val precision: Int = 3,
    private val withThousandSeparator: Boolean = false,
) : TextFieldValueFormatter {

    init {
        if (max < 0f) {
            throw IllegalArgumentException("max must be positive ")
        }
    }

    /**
     * The comma is what the user sees: the text switches to '.' so toFloatOrNull can parse it, and
     * switches back on return.
     */
    private val decimalSeparator = ","
    /**
     * This is the digit count before the point in max's plain (non-exponent) form. 999.999f
     * gives "999" (3), and 100f gives "100.0" (3).
     */
    private val maxIntSymbolsCount = max.toBigDecimal().toPlainString().split(".")[0].length
    /**
     * Groups by spaces, so the final swap from '.' to comma touches only the decimal point.
     */
    private val thousandSeparatorFormatter: DecimalFormat =
        DecimalFormat("#,###").apply {
            val symbols = decimalFormatSymbols
            symbols.groupingSeparator = ' '
            decimalFormatSymbols = symbols
        }

    override fun format(current: String?, prev: String, isDeletion: Boolean): String {
        return if (!current.isNullOrEmpty()) {
            val clearedCurrent = if (withThousandSeparator) {
                current.replace(decimalSeparator, ".")
                    .replace(" ", "")
            } else {
                current.replace(decimalSeparator, ".")
            }

            internalFormat(clearedCurrent, isDeletion)
        } else {
            current ?: ""
        }
    }

    private fun internalFormat(current: String, isDeletion: Boolean): String {
        // [1-9]\d{0,n} allows n+1 integer digits, one more than max has, and setPointIfNeed may
        // turn the extra digit into a decimal. With max 999.999 and precision 3, "1234" passes
        // here but "1.2345" does not.
        val pattern = String.format("^((0|0[0-9]|[1-9]\\d{0,%s})(\\.|\\.\\d{0,%s})?)$", maxIntSymbolsCount, precision)

        val mask = Regex(pattern)
        if (!mask.matches(current)) throw InvalidTextValueException()

        var newValue = current
        // Skipped on deletion, so removing the point from "0,1" leaves "01" and does not restore
        // "0,1".
        if (!isDeletion) {
            newValue = setPointIfNeed(current)
        }

        val parsedFloat = newValue.toFloatOrNull()
        // Over-max values are still rejected after any point insertion, for example "100.5" with
        // max 100.
        if (parsedFloat == null || parsedFloat > max) {
            throw InvalidTextValueException()
        } else {
            if (withThousandSeparator) {
                newValue = setThousandSeparatorIfNeed(newValue)
            }

            return newValue.replace(".", decimalSeparator)
        }
    }

    private fun setPointIfNeed(current: String): String {
        var newValue = current

        // Добавляем точку когда написали 01 (по дефолту фильтруем такой сценарий)
        if (!newValue.contains(".") && current.length == 2 && current[0] == '0') {
            newValue = current[0].toString() + "."
            newValue += current[1]
        }

        // Если указано число больше max, то автоматом попробуем подставить точку на предпоследнюю позицию (если она выше именно).
        val parsedFloat = newValue.toFloatOrNull()
        if (!newValue.contains(".") && parsedFloat != null && parsedFloat > max) {
            // With max 999.999, "1234" becomes "123.4". If the shortened value still exceeds max,
            // it is discarded, and the max check in internalFormat throws.
            var tempNewValue = newValue.take(newValue.length - 1)
            tempNewValue += "." + newValue.last()
            val tempParsedFloat = tempNewValue.toFloatOrNull()

            if (tempParsedFloat != null && tempParsedFloat <= max) {
                newValue = tempNewValue
            }

            // если первой точка - ставим ноль перед точкой. .123 -> 0.123
            if (newValue.first().toString() == ".") {
                // This happens only for a one-digit value: with max 5, "7" becomes ".7" and then
                // "0.7".
                newValue = "0$newValue"
            }
        }

        return newValue
    }

    /**
     * Formats only the integer part: "12345.6" gives "12 345.6", and "12." keeps its point through
     * the ".$s" branch with an empty s.
     */
    private fun setThousandSeparatorIfNeed(current: String): String {
        val splitArray = current.split(".")
        var result = ""
        splitArray.forEachIndexed { i, s ->
            result += if (i == 0) {
                thousandSeparatorFormatter.format(s.toFloat()) +
                    if (current.contains(".") && splitArray.size == 1) {
                        "."
                    } else {
                        ""
                    }
            } else {
                ".$s"
            }
        }

        return result
    }
}
