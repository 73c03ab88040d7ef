/*
 * Result is the only route event; it carries the chosen printer and its layout group type.
 */
package ru.x5.mrm.printPriceTag.printerList.ui.model

import ru.x5.mrm.print.pricetag.domain.model.PriceTagPrinter
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.component.LayoutGroupType

sealed class PrinterListRouteEvent {
    class Result(val printer: PriceTagPrinter, val type: LayoutGroupType) : PrinterListRouteEvent()
}
