/*
 * Converts a domain Printer into a UiPrinter by copying its name, type and default flag unchanged.
 */
package ru.x5.mrm.acceptance.ui.printList.model.mapper

import ru.x5.mrm.acceptance.domain.printReports.model.Printer
import ru.x5.mrm.acceptance.ui.printList.model.UiPrinter

object UiPrinterMapper: (Printer) -> UiPrinter {

    override fun invoke(domain: Printer): UiPrinter {
        return UiPrinter(
            name = domain.name,
            type = domain.type,
            isDefault = domain.isDefault
        )
    }
}
