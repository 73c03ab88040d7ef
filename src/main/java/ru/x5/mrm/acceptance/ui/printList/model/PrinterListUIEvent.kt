package ru.x5.mrm.acceptance.ui.printList.model

import ru.x5.mrm.gk.model.printer.PrinterType

/**
 * [PrinterListUIEvent] events of the screen
 */
sealed class PrinterListUIEvent {

    /**
     * [Init]
     * [data] data for screen
     */
    class Init(val data: PrinterListScreenData) : PrinterListUIEvent()

    /**
     * The view model maps this to PrinterListRouteEvent.Back and leaves the screen state
     * unchanged.
     */
    data object Back : PrinterListUIEvent()

    /**
     * [OnPrinterNameClicked] When printer chosen
     * [printer] full info about selected printer
     * [type] of selected printer
     */
    class OnPrinterNameClicked(
        val printer: UiPrinter,
        val type: PrinterType
    ) : PrinterListUIEvent()
}
