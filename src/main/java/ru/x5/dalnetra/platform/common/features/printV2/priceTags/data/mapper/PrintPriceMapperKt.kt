/*
 * Converts an API print request into the domain PrintPrice, mapping each price-change task and the
 * color print type through their own mappers and copying the other fields as they are.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.mapper

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.PrintPriceRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PrintPrice

internal fun PrintPriceRequest.toPrintPrice(): PrintPrice {
    return PrintPrice(
        priceChangePrintTasks = priceChangePrintTasks.map {
            it.toPriceChangePrintTask()
        },
        printerName = printerName,
        colorPrintType = colorPrintType?.toColorPrintType(),
        smallPrinterName = smallPrinterName,
        checkRequired = checkRequired,
        printSource = printSource,
        autoPrint = autoPrint,
    )
}
