/*
 * Immutable screen state; defaults mean printing unavailable, an empty printer name and no
 * reports.
 */
package ru.x5.mrm.acceptance.ui.printReports.model

import ru.x5.mrm.composeUiComponents.checkbox.CheckboxListItem

data class PrintReportsUIState(
    val isAvailablePrint: Boolean = false,
    val currentPrinterName: String = "",
    val incomingReports: List<CheckboxListItem> = listOf()
)
