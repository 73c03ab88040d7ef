/*
 * Lists the column widths in WriteOffColumn declaration order, one per entry.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.common

import androidx.compose.ui.unit.Dp

internal object WriteOffDetailTableCellSize {
    val columnWidths: List<Dp> = WriteOffColumn.entries
        .map { it.width }
}
