/*
 * Models one table cell: block content, column and row spans defaulting to one, header flag.
 */
package ru.x5.dalnetra.aura.common.markup.html

data class MarkupTableCell(
    val content: List<MarkupBlock>,
    val colSpan: Int = 1,
    val rowSpan: Int = 1,
    val isHeader: Boolean = false,
)
