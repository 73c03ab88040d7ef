/*
 * Sealed set of user actions the print-reports screen receives: Init for an incoming id, then
 * choosing or selecting a printer, checking reports, authorization success, printing and going
 * back.
 */
package ru.x5.mrm.acceptance.ui.printReports.model

import ru.x5.mrm.acceptance.ui.printList.model.UiPrinter
import ru.x5.mrm.gk.model.printer.PrinterType

sealed class PrintReportsUIEvent {

    class Init(val incomingId: Long): PrintReportsUIEvent()

    data object ChoicePrinter: PrintReportsUIEvent()

    data object SendToPrint: PrintReportsUIEvent()

    data object GkAuthSuccess: PrintReportsUIEvent()

    class SelectedPrinter(
        val printer: UiPrinter,
        val type: PrinterType
    ): PrintReportsUIEvent()

    class CheckedReport(val index: Int): PrintReportsUIEvent()

    data object Back: PrintReportsUIEvent()
}
