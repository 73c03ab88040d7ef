@file:JvmName("TableGridKt")

package ru.x5.dalnetra.aura.common.markup.html

import kotlin.math.max

/**
 * Keeps only the column's low 32 bits, so a negative column cannot sign-extend over the row half.
 */
private const val UNSIGNED_INT_MASK = 0xFFFF_FFFFL

/**
 * Places cells onto the grid, tracking which slots are occupied (by spans from
 * earlier rows too). Each cell goes into the next free slot in its row; cells past
 * the column limit are dropped, and spans are clamped to the limits and the table.
 */
fun MarkupBlock.Table.toGrid(options: MarkupParseOptions = MarkupParseOptions.Default): TableGrid {
    val maxColumns = options.maxTableColumns
    val maxSpan = options.maxCellSpan
    val occupied = LinkedHashSet<Long>()
    val placements = ArrayList<TableCellPlacement>()
    var columnCount = 0
    rows.forEachIndexed { rowIndex, row ->
        var column = 0
        row.cells.forEach { cell ->
            while (column < maxColumns && occupied.contains(slotKey(rowIndex, column))) {
                column++
            }
            // Column never decreases, so once the limit is hit every remaining cell in the row is
            // dropped.
            if (column >= maxColumns) return@forEach
            val colSpan = cell.colSpan.coerceIn(1, maxSpan)
                .coerceAtMost(maxColumns - column)
            val rowSpan = cell.rowSpan.coerceIn(1, maxSpan)
                .coerceAtMost(rows.size - rowIndex)
            for (r in rowIndex until rowIndex + rowSpan) {
                for (c in column until column + colSpan) occupied.add(slotKey(r, c))
            }
            placements += TableCellPlacement(cell, rowIndex, column, colSpan, rowSpan)
            columnCount = max(columnCount, column + colSpan)
            column += colSpan
        }
    }
    return TableGrid(placements, columnCount, rows.size)
}

/** Packs a (row, column) pair into one key: row in the high 32 bits, column in the low. */
internal fun slotKey(row: Int, column: Int): Long =
    (row.toLong() shl 32) or (column.toLong() and UNSIGNED_INT_MASK)
