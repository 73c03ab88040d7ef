package ru.x5.mrm.acceptance.ui.printList.model

import ru.x5.mrm.gk.model.printer.PrinterType

/**
 * [PrinterListUIState] basic structure of the current state of the screen
 */
data class PrinterListUIState(
    /**
     * [printerListType] type of printers to show
     */
    val printerListType: PrinterType = PrinterType.MOBILE,
    /**
     * [systemPrinterList] SYSTEM printers for selector
     */
    val systemPrinterList: List<UiPrinter> = emptyList(),
    /**
     * [mobilePrinterList] non-SYSTEM printers for selector
     */
    val mobilePrinterList: List<UiPrinter> = emptyList(),
)
