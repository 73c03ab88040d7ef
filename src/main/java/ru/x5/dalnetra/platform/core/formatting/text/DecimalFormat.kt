package ru.x5.dalnetra.platform.core.formatting.text

/**
 * [DecimalFormat] is used for formatting numbers
 * using the given [pattern][java.text.DecimalFormat].
 */
interface DecimalFormat {
    /**
     * Formats [number] to its string representation.
     */
    fun format(number: Number): String
}
