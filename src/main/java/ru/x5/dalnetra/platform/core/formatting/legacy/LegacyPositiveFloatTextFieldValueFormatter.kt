/*
 * Validates and reformats a positive decimal typed into a text field, one edit at a time. format
 * turns commas into points and drops spaces, then internalFormat checks a digit mask, may insert a
 * point while typing, rejects values above max, regroups thousands and restores the comma.
 * Rejected input throws InvalidTextValueException instead of returning text.
 */
package ru.x5.dalnetra.platform.core.formatting.legacy

import ru.x5.dalnetra.platform.core.formatting.text.decimalFormat

@Deprecated("Устаревший форматтер, необходимый для функционирования переносимой логики.")
class LegacyPositiveFloatTextFieldValueFormatter(
    private val max: Float = Float.MAX_VALUE,
    private val precision: Int = 3,
    private val withThousandSeparator: Boolean = false,
) : LegacyTextFieldValueFormatter {

    init {
        if (max < 0.0f) {
            throw IllegalArgumentException("max must be positive ")
        }
    }

    private val decimalSeparator = ","
    /**
     * Digit count of max's integer part; e.g. max 99.9 gives 2, and the mask then admits up to 3
     * integer digits so setPointIfNeed can shift an overlong entry.
     */
    private val maxIntSymbolsCount = max.toBigDecimal().toPlainString().split(".")[0].length
    private val thousandSeparatorFormatter = decimalFormat("#,###", ' ')

    override fun format(current: String?, prev: String, isDeletion: Boolean): String {
        if (current.isNullOrEmpty()) return current ?: ""
        var clearedCurrent = current.replace(decimalSeparator, ".")
        if (withThousandSeparator) {
            clearedCurrent = clearedCurrent.replace(" ", "")
        }
        return internalFormat(clearedCurrent, isDeletion)
    }

    private fun internalFormat(current: String, isDeletion: Boolean): String {
        // Accepts 0, a zero plus one digit, or a nonzero-led integer, with an optional point and
        // up to precision fraction digits; the zero-digit form lets 05 become 0.5.
        val mask = Regex(
            """
            ^((0|0[0-9]|[1-9]\d{0,$maxIntSymbolsCount})(\.|\.\d{0,$precision})?)${'$'}
            """.trimIndent(),
        )

        if (mask.matches(current)) {
            var newValue = current
            if (isDeletion.not()) {
                // Skipped on deletion, so deleting the point from 0.5 leaves 05 instead of
                // reinserting it.
                newValue = setPointIfNeed(current)
            }

            val parsedFloat = newValue.toFloatOrNull()
            if (parsedFloat == null || parsedFloat > max) {
                throw InvalidTextValueException()
            }

            if (withThousandSeparator) {
                newValue = setThousandSeparatorIfNeed(newValue)
            }
            return newValue.replace(".", decimalSeparator)
        } else {
            throw InvalidTextValueException()
        }
    }

    private fun setPointIfNeed(current: String): String {
        var newValue = current
        // если двухсимвольное число, не включающее точку, то точка прибавляется автоматически
        if ((newValue.contains(".").not() && current.length == 2 && current[0] == '0')) {
            newValue = "${current[0]}.${current[1]}"
        }
        // если общее число выходит за лимиты (max), точка автоматически ставится перед последней цифрой значения
        var parsedFloat = newValue.toFloatOrNull()
        if (newValue.contains(".").not() && parsedFloat != null && parsedFloat > max) {
            // With max 99.9, typing 123 becomes 12.3; if even that exceeds max the value is kept
            // and rejected later.
            val tempNewValue = "${newValue.take(newValue.length - 1)}.${newValue.last()}"
            val tempParsedFloat = tempNewValue.toFloatOrNull()
            if (tempParsedFloat != null && tempParsedFloat <= max) {
                newValue = tempNewValue
            }
            // Only a one-digit value yields a leading point, e.g. max 3 and input 5 give .5, then
            // 0.5.
            if (newValue.first().toString() == ".") {
                newValue = "0$newValue"
            }
        }

        return newValue
    }

    private fun setThousandSeparatorIfNeed(current: String): String {
        val splitArray = current.split(".")
        var result = ""

        splitArray.forEachIndexed { index, part ->
            val formattedPart = if (index == 0) {
                // A trailing point survives because splitting 12. gives an empty second part,
                // appended back as the point.
                thousandSeparatorFormatter.format(part.toFloat()) + (if (current.contains(".") && splitArray.size == 1) "." else "")
            } else {
                ".$part"
            }
            result = result + formattedPart
        }

        return result
    }
}
