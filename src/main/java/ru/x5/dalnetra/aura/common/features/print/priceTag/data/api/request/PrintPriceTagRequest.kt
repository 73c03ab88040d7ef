/*
 * Serializable request to print a price tag for one item on a given printer and layout.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request

import kotlinx.serialization.Serializable

/**
 * Default values used when callers leave out copies and origin.
 */
private const val COPIES_COUNT: Int = 1
private const val ORIGIN_MRM: String = "MRM"

@Serializable
class PrintPriceTagRequest(
    val itemId: String,
    val origin: String = ORIGIN_MRM,
    val copies: Int = COPIES_COUNT,
    val printer: PricePrinterRequest,
    val layout: PriceLayoutRequest,
)
