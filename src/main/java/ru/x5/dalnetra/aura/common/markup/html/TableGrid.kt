package ru.x5.dalnetra.aura.common.markup.html

/**
 * A [MarkupBlock.Table] expanded into a rectangular grid of [columnCount] columns
 * × [rowCount] rows, with each placed cell resolved to its grid coordinates.
 */
data class TableGrid(
    val placements: List<TableCellPlacement>,
    val columnCount: Int,
    val rowCount: Int,
)
