/*
 * Defines the serializable body of a price-tag print request: a list of price-change print tasks,
 * plus printer choice and print options.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request

import kotlinx.serialization.Serializable

/**
 * Only the task list and printerName have no defaults; the other fields fall back to defaults such
 * as print source "MRM".
 */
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
