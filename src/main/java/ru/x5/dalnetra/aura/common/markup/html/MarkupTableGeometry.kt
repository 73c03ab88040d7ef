package ru.x5.dalnetra.aura.common.markup.html

import kotlin.math.max

/**
 * Column width planning for a markup table.
 *
 * Algorithm:
 *  1. Seed each column with its declared minimum width, floored at [minColumnPx].
 *  2. Widen every single-span column to its cell's intrinsic width, clamped to
 *     [maxColumnPx], when that is larger than the current width.
 *  3. Distribute any spanning-cell deficit evenly across its spanned columns.
 *  4. Top the total up to [tableMinWidthPx], then [viewportWidthPx].
 */
internal fun columnWidths(
    columnCount: Int,
    placements: List<TableCellPlacement>,
    declaredMinWidthsPx: List<Int>,
    intrinsicWidthsPx: List<Int>,
    minColumnPx: Int,
    maxColumnPx: Int,
    tableMinWidthPx: Int,
    viewportWidthPx: Int,
): IntArray {
    // Columns without a declared minimum start at minColumnPx.
    val columnWidths = IntArray(columnCount) { column ->
        max(declaredMinWidthsPx.getOrNull(column) ?: 0, minColumnPx)
    }

    // Single-span columns: widen to the clamped intrinsic width.
    placements.forEachIndexed { index, placement ->
        if (placement.colSpan != 1) return@forEachIndexed
        // Intrinsic widths match placements by index, not column; a missing entry adds nothing.
        val intrinsic = intrinsicWidthsPx.getOrNull(index) ?: 0
        val desired = intrinsic.coerceAtMost(maxColumnPx)
        val column = placement.column
        if (desired > columnWidths[column]) columnWidths[column] = desired
    }

    // Spanning cells: split any leftover need across the spanned columns.
    placements.forEachIndexed { index, placement ->
        if (placement.colSpan <= 1) return@forEachIndexed
        // Cap scales with span: three columns at a 200 px cap allow 600 px.
        val desired = (intrinsicWidthsPx.getOrNull(index) ?: 0)
            .coerceAtMost(maxColumnPx * placement.colSpan)
        val span = placement.column until minOf(placement.column + placement.colSpan, columnCount)
        val have = span.sumOf { columnWidths[it] }
        if (desired > have) {
            // Integer division drops the remainder: 10 px over 3 columns adds 3 each, leaving 1 px
            // unmet.
            val extraPerColumn = (desired - have) / placement.colSpan
            for (column in span) columnWidths[column] += extraPerColumn
        }
    }

    distributeShortfall(columnWidths, tableMinWidthPx)
    // Runs second, so it only adds what the table minimum left short of the viewport.
    distributeShortfall(columnWidths, viewportWidthPx)
    return columnWidths
}

/** Spreads `target - sum` evenly across columns, crediting any remainder to the last. */
internal fun distributeShortfall(columnWidths: IntArray, target: Int) {
    if (columnWidths.isEmpty()) return
    val total = columnWidths.sum()
    if (total >= target) return
    val extra = target - total
    val perColumn = extra / columnWidths.size
    for (index in columnWidths.indices) columnWidths[index] += perColumn
    // Example: extra 10 over 3 columns gives 3 each, plus 1 more to the last.
    columnWidths[columnWidths.lastIndex] += extra - perColumn * columnWidths.size
}

/** Prefix sums: element `i` is the x offset of column `i`; last element is total width. */
internal fun cumulativeOffsets(widths: IntArray): IntArray {
    val offsets = IntArray(widths.size + 1)
    widths.forEachIndexed { index, width -> offsets[index + 1] = offsets[index] + width }
    return offsets
}
