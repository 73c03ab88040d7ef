/*
 * Serializable request to print a price tag for one item on a given printer with a given layout.
 * When decoded, an absent origin becomes ORIGIN_MRM and an absent copies becomes one.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request

import kotlinx.serialization.Serializable

/**
 * Значение origin по умолчанию
 */
private const val ORIGIN_MRM = "MRM"

/**
 * Количество копий по умолчанию
 */
private const val COPIES_COUNT = 1

@Serializable
class PrintPriceTagRequest(
    val itemId: String,
    val origin: String = ORIGIN_MRM,
    val copies: Int = COPIES_COUNT,
    val printer: PricePrinterRequest,
    val layout: PriceLayoutRequest
)
