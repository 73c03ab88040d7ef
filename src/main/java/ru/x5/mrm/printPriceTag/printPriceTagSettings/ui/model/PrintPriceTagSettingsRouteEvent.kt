/*
 * Navigation events from the settings screen: leave it, or open a printer list.
 */
package ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.model

import ru.x5.mrm.print.pricetag.domain.model.PriceTagPrinter
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.component.LayoutGroupType

sealed class PrintPriceTagSettingsRouteEvent {
    data object BackClick : PrintPriceTagSettingsRouteEvent()

    /**
     * Printer candidates for one layout group; currentPrinterName may be null.
     */
    class OpenPrinterList(
        val type: LayoutGroupType,
        val printers: List<PriceTagPrinter>,
        val currentPrinterName: String?,
    ) : PrintPriceTagSettingsRouteEvent()
}
