/*
 * Turns a domain Printer into the UiPrinter used by the printer list. It copies the name and maps
 * the domain printer type onto the matching PrinterType.
 */
package ru.x5.mrm.printCis.ui.mapper

import ru.x5.mrm.acceptance.ui.printList.model.UiPrinter
import ru.x5.mrm.gk.model.printer.PrinterType
import ru.x5.mrm.priceCis.domain.model.Printer
import ru.x5.mrm.priceCis.domain.model.PrintersType

object UiPrinterMapper : (Printer) -> UiPrinter {
    override fun invoke(domain: Printer): UiPrinter {
        // isDefault is true only when the domain flag is exactly true, so a null flag means not
        // default.
        return UiPrinter(
            name = domain.name,
            type = domain.type.mapPrinterType(),
            isDefault = domain.isDefault == true
        )
    }

    /**
     * The when has no else branch, so adding a PrintersType constant will not compile until it is
     * mapped here.
     */
    private fun PrintersType.mapPrinterType() = when (this) {
        PrintersType.SYSTEM -> PrinterType.SYSTEM
        PrintersType.MOBILE -> PrinterType.MOBILE
    }
}
