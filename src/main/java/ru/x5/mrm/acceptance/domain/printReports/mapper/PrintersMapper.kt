/*
 * Turns a printer response into the domain Printer by copying the name and default flag and
 * passing the type through an explicit mapping.
 */
package ru.x5.mrm.acceptance.domain.printReports.mapper

import ru.x5.mrm.acceptance.domain.printReports.model.Printer
import ru.x5.mrm.gk.model.printer.PrinterResponse
import ru.x5.mrm.gk.model.printer.PrinterType

object PrintersMapper : (PrinterResponse) -> Printer {
    override fun invoke(printerResponses: PrinterResponse) = Printer(
        name = printerResponses.name,
        type = getSettingsType(printerResponses.type),
        isDefault = printerResponses.isDefaultPrinter
    )

    /**
     * Each constant maps to itself, and the when has no else branch, so a new PrinterType constant
     * must be handled here before this compiles.
     */
    private fun getSettingsType(responseType: PrinterType) = when (responseType) {
        PrinterType.SYSTEM -> PrinterType.SYSTEM
        PrinterType.MOBILE -> PrinterType.MOBILE
    }
}
