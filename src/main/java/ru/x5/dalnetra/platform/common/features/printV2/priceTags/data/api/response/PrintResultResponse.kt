/*
 * Serializable print result that pairs a printer name and printer kind with a list of price-change
 * tasks.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.response

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.PriceChangePrintTaskRequest

@Serializable
data class PrintResultResponse(
    val printerName: String,
    val printedOn: PrintedOnTypeResponse,
    val priceChangePrintTaskModels: List<PriceChangePrintTaskRequest>
)
