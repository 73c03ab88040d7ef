/*
 * Accepts only ASCII digit strings no longer than maxSymbolsCount and returns them unchanged;
 * anything else throws InvalidTextValueException, and null or empty input comes back as an empty
 * string.
 */
package ru.x5.mrm.composeUiComponents.textfield.formatter

class NumbersTextFieldValueFormatter(
    private val maxSymbolsCount: Int = Int.MAX_VALUE
) : TextFieldValueFormatter {

    /**
     * Zero is allowed, and then any non-empty input is rejected.
     */
    init {
        if (maxSymbolsCount < 0) {
            throw IllegalArgumentException("maxSymbolsCount must be positive ")
        }
    }

    override fun format(current: String?, prev: String, isDeletion: Boolean): String {
        if (!current.isNullOrEmpty()) {
            val pattern = String.format("^(\\d{0,%s})$", maxSymbolsCount)

            val mask = Regex(pattern)
            if (!mask.matches(current)) throw InvalidTextValueException()
            return current
        } else {
            return current ?: ""
        }
    }
}
