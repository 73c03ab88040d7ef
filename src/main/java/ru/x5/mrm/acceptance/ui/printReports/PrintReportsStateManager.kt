/*
 * Holds the print-reports screen state; each method builds a modified copy, stores it as current
 * state and returns it. Toggling relies on the list built by createIncomingReports.
 */
package ru.x5.mrm.acceptance.ui.printReports

import ru.x5.mrm.acceptance.ui.printReports.model.PrintReportsUIState
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.composeUiComponents.checkbox.CheckboxListItem

class PrintReportsStateManager : BaseStateManager<PrintReportsUIState>() {

    override var state: PrintReportsUIState = PrintReportsUIState()

    fun updatePrinterName(printerName: String) =
        state.copy(currentPrinterName = printerName).also {
            state = it
        }

    /**
     * Ids are list positions, so reports "A" and "B" become unchecked ids 0 and 1.
     */
    fun createIncomingReports(reports: List<String>) = state.copy(
        incomingReports = reports.mapIndexed { index, report ->
            CheckboxListItem(
                id = index,
                name = report,
                isChecked = false
            )
        }
    ).also {
        state = it
    }

    /**
     * Index must lie within incomingReports or this throws; printing stays available while any
     * report is checked, so unchecking the only checked one sets it false.
     */
    fun updateReportsAndPrintAvailability(index: Int): PrintReportsUIState {
        val newReportsList = state.incomingReports.toMutableList().apply {
            this[index] = this[index].copy(
                isChecked = !this[index].isChecked
            )
        }
        return state.copy(
            isAvailablePrint = newReportsList.any { it.isChecked },
            incomingReports = newReportsList
        ).also {
            state = it
        }
    }
}
