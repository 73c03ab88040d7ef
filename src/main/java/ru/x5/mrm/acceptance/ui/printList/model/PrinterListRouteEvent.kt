package ru.x5.mrm.acceptance.ui.printList.model

import ru.x5.mrm.gk.model.printer.PrinterType

/**
 * [PrinterListRouteEvent] navigation events
 */
sealed class PrinterListRouteEvent {

    /**
     * Closes the screen without a result, carrying no printer, unlike Result.
     */
    data object Back : PrinterListRouteEvent()

    /**
     * [Result]
     * [printer] full info about selected printer
     * [type] of selected printer
     */
    class Result(
        val printer: UiPrinter,
        val type: PrinterType
    ) : PrinterListRouteEvent()
}
