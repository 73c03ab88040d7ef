/*
 * Converts a whole print price request into the domain PrintPrice. Each task is mapped through
 * PriceChangePrintTaskMapper, keeping list order.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.mapper

import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PrintPriceRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PrintPrice

object PrintPriceMapper {

    operator fun invoke(request: PrintPriceRequest): PrintPrice {
        // The color print type is mapped only when present, since ColorPrintTypeMapper takes
        // non-null input. Printer names, the check flag, the print source and the auto-print flag
        // pass through unchanged.
        return PrintPrice(
            priceChangePrintTasks = request.priceChangePrintTasks.map { PriceChangePrintTaskMapper(it) },
            printerName = request.printerName,
            colorPrintType = request.colorPrintType?.let { ColorPrintTypeMapper(it) },
            smallPrinterName = request.smallPrinterName,
            checkRequired = request.checkRequired,
            printSource = request.printSource,
            autoPrint = request.autoPrint
        )
    }

}
