/*
 * Signals that the legacy formatters rejected the entered text.
 */
package ru.x5.dalnetra.platform.core.formatting.legacy

@Deprecated("Предназначено для использования только в легаси-форматтере LegacyTextFieldValueFormatter")
class InvalidTextValueException(override val message: String? = null) : Exception()
