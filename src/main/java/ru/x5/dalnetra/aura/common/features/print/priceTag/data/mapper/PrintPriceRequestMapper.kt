/*
 * Converts a domain PrintPrice into the request sent for printing, the reverse of
 * PrintPriceMapper. Each task goes through PriceChangePrintTaskRequestMapper in list order.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.mapper

import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PrintPriceRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PrintPrice

object PrintPriceRequestMapper {

    operator fun invoke(printPrice: PrintPrice): PrintPriceRequest {
        // The color print type is wrapped in ?.let, so a null type stays null. Printer names, the
        // check flag, the print source and the auto-print flag are passed through unchanged.
        return PrintPriceRequest(
            priceChangePrintTasks = printPrice.priceChangePrintTasks.map { PriceChangePrintTaskRequestMapper(it) },
            printerName = printPrice.printerName,
            colorPrintType = printPrice.colorPrintType?.let { ColorPrintTypeRequestMapper(it) },
            smallPrinterName = printPrice.smallPrinterName,
            checkRequired = printPrice.checkRequired,
            printSource = printPrice.printSource,
            autoPrint = printPrice.autoPrint
        )
    }

}
