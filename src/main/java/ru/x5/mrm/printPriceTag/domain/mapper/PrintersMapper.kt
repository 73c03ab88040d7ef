/*
 * Converts service printer responses into settings screen Printer models, one per response in
 * order, each with a fresh random UUID id and its response type translated to the matching
 * settings type.
 */
package ru.x5.mrm.printPriceTag.domain.mapper

import java.util.UUID

import ru.x5.mrm.core.model.enum.PrinterSettingsType
import ru.x5.mrm.gk.model.printer.PrinterResponse
import ru.x5.mrm.gk.model.printer.PrinterType
import ru.x5.mrm.printPriceTag.settings.ui.model.Printer

internal object PrintersMapper : (@JvmSuppressWildcards List<PrinterResponse>) -> @JvmSuppressWildcards List<Printer> {
    override fun invoke(printerResponses: List<PrinterResponse>): List<Printer> {
        return mapPrinters(printerResponses)
    }

    private fun mapPrinters(printerResponses: List<PrinterResponse>): List<Printer> {
        return printerResponses.map {
            Printer(
                UUID.randomUUID().toString(),
                it.name,
                getSettingsType(it.type),
                it.isDefaultPrinter
            )
        }
    }

    /**
     * This when has no else branch, so it compiles only while it covers every PrinterType value; a
     * new value must be mapped here.
     */
    private fun getSettingsType(responseType: PrinterType) = when (responseType) {
        PrinterType.SYSTEM -> PrinterSettingsType.SYSTEM
        PrinterType.MOBILE -> PrinterSettingsType.MOBILE
    }
}
