/*
 * Contract for legacy text-field formatters: return display text for the new input, or throw
 * InvalidTextValueException to reject it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.formatter

@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
interface LegacyTextFieldValueFormatter {

    @Throws(InvalidTextValueException::class)
    fun format(current: String?, prev: String, isDeletion: Boolean = false): String
}
