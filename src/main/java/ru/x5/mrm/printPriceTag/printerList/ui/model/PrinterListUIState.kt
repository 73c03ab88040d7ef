/*
 * Immutable screen state that mirrors PrinterListDialogData's fields and defaults: ALL_LAYOUT, no
 * printers and no current name.
 */
package ru.x5.mrm.printPriceTag.printerList.ui.model

import ru.x5.mrm.print.pricetag.domain.model.PriceTagPrinter
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.component.LayoutGroupType

data class PrinterListUIState(
    val type: LayoutGroupType = LayoutGroupType.ALL_LAYOUT,
    val printers: List<PriceTagPrinter> = emptyList(),
    val currentPrinterName: String? = null,
)
