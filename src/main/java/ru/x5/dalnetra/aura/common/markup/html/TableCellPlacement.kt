package ru.x5.dalnetra.aura.common.markup.html

/** A cell resolved to grid coordinates, accounting for spans and prior rowspans. */
data class TableCellPlacement(
    val cell: MarkupTableCell,
    val row: Int,
    val column: Int,
    val colSpan: Int,
    val rowSpan: Int,
)
