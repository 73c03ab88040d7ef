/*
 * Serializable request body for printing price tags for a list of price-change tasks, with a
 * nullable printer name and optional colour, small-printer, check, source and auto-print settings.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class PrintPriceRequest(
    val priceChangePrintTasks: List<PriceChangePrintTaskRequest>,
    val printerName: String?,
    val colorPrintType: ColorPrintTypeRequest? = null,
    val smallPrinterName: String? = null,
    val checkRequired: Boolean = true,
    val printSource: String = "MRM",
    val autoPrint: Boolean = false,
)
