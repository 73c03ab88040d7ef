package ru.x5.dalnetra.aura.common.markup.html

/** One `<tr>`, in document order. */
data class MarkupTableRow(val cells: List<MarkupTableCell>)
