/*
 * Input events of the printer list screen: Init delivers dialog data, OnPrinterNameClicked reports
 * a chosen printer with its type, and Close carries the type.
 */
package ru.x5.mrm.printPriceTag.printerList.ui.model

import ru.x5.mrm.print.pricetag.domain.model.PriceTagPrinter
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.component.LayoutGroupType

sealed class PrinterListUIEvent {
    class Init(val data: PrinterListDialogData) : PrinterListUIEvent()
    class OnPrinterNameClicked(
        val priceTagPrinter: PriceTagPrinter,
        val type: LayoutGroupType
    ) :
        PrinterListUIEvent()

    class Close(val type: LayoutGroupType) : PrinterListUIEvent()
}
