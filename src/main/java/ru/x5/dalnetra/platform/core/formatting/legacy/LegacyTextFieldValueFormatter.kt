/*
 * Contract for legacy formatters that return reformatted field text or throw on rejected input.
 */
package ru.x5.dalnetra.platform.core.formatting.legacy

@Deprecated("Используется в устаревших форматтерах, которые пока нечем заменить в плане сохранения орига поведения")
interface LegacyTextFieldValueFormatter {
    fun format(current: String?, prev: String, isDeletion: Boolean = false): String
}
