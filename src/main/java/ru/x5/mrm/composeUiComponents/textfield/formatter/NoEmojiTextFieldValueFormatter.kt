/*
 * Keeps only letters, digits, whitespace and the listed special characters, so emoji and other
 * symbols are dropped; null becomes an empty string, and nothing is thrown.
 */
package ru.x5.mrm.composeUiComponents.textfield.formatter

class NoEmojiTextFieldValueFormatter(
    private val availableSpecialCharacters: String = "!@#\$%^&*()_+-=[]{};':\",./<>?\\|",
) : TextFieldValueFormatter {
    override fun format(current: String?, prev: String, isDeletion: Boolean): String {
        return current?.filter {
            it.isLetterOrDigit() || it.isWhitespace() || availableSpecialCharacters.contains(it)
        } ?: ""
    }
}
