/*
 * Holds a serializable print outcome: the printer's name, which kind of printer was used, and the
 * printed tasks, typed with the request model PriceChangePrintTaskRequest.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PriceChangePrintTaskRequest

@Serializable
public data class PrintResultResponse(
    val printerName: String,
    val printedOn: PrintedOnTypeResponse,
    val priceChangePrintTaskModels: List<PriceChangePrintTaskRequest>
)
