/*
 * Maps a printer from the API response into the domain Printer, translating the API printer type
 * into the domain enum that has the same name.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.aura.common.features.print.settings.data.api.model.PrinterType
import ru.x5.dalnetra.aura.common.features.print.settings.data.api.response.PrinterResponse
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.printReports.Printer

object PrintersMapper {
    operator fun invoke(printerResponse: PrinterResponse): Printer {
        return Printer(
            name = printerResponse.name,
            type = when (printerResponse.type) {
                // The when is an expression with no else branch, so it must cover every API
                // PrinterType value; a new value stops compilation until a branch is added here.
                PrinterType.SYSTEM -> ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType.SYSTEM
                PrinterType.MOBILE -> ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType.MOBILE
            },
            isDefault = printerResponse.isDefaultPrinter
        )
    }
}
