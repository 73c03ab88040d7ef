/*
 * Builds the API request from a domain PrintPrice, the inverse of the request-to-domain mapping:
 * tasks are mapped one by one in their order and the scalar fields are copied.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.mapper

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.PrintPriceRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PrintPrice

internal fun PrintPrice.toPrintPriceRequest(): PrintPriceRequest {
    return PrintPriceRequest(
        priceChangePrintTasks = priceChangePrintTasks.map {
            it.toPriceChangePrintTaskRequest()
        },
        printerName = this.printerName,
        colorPrintType = this.colorPrintType?.toColorPrintTypeRequest(),
        smallPrinterName = this.smallPrinterName,
        checkRequired = this.checkRequired,
        printSource = this.printSource,
        autoPrint = this.autoPrint,
    )
}
