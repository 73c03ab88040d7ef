package ru.x5.dalnetra.aura.common.markup.html

/**
 * Supplies the measured height of a row at a given line cap.
 */
fun interface RowHeightMeasurer {
    /** Height in px of row [rowIndex] when its cells are clamped to [maxLines]. */
    fun measure(rowIndex: Int, maxLines: Int): Int
}
