/*
 * Navigation requests from the print screen: go back, open printer choice for a type with its
 * candidate printers, or run LoginGk.
 */
package ru.x5.mrm.printCis.ui.model

import ru.x5.mrm.gk.model.printer.PrinterType
import ru.x5.mrm.priceCis.domain.model.Printer

sealed class PrintCisRouteEvent {
    data object Back : PrintCisRouteEvent()

    class ChoicePrinter(
        val printerType: PrinterType,
        val printerList: List<Printer>
    ) : PrintCisRouteEvent()

    data object LoginGk : PrintCisRouteEvent()
}
