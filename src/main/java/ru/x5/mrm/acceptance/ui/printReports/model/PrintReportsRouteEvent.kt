/*
 * Sealed set of navigation events the print-reports screen sends outward, so a receiver can match
 * every case exhaustively.
 */
package ru.x5.mrm.acceptance.ui.printReports.model

import ru.x5.mrm.acceptance.domain.printReports.model.Printer
import ru.x5.mrm.gk.model.printer.PrinterType

sealed class PrintReportsRouteEvent {

    /**
     * Holds the printer type and the printers offered for it.
     */
    class ChoicePrinter(
        val printerType: PrinterType,
        val printerList: List<Printer>
    ): PrintReportsRouteEvent()

    data object GkAuth: PrintReportsRouteEvent()

    class Result(val printerName: String): PrintReportsRouteEvent()

    data object Back: PrintReportsRouteEvent()
}
