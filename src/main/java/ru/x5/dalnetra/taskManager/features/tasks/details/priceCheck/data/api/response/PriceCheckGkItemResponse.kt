/*
 * Holds one item's article, identifiers, stock, prices, promo, price-tag printing options and sale
 * flag, decoded from serialized data by kotlinx.serialization.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.response

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so decoding still succeeds when a field is
 * missing and leaves that property null.
 */
@Serializable
data class PriceCheckGkItemResponse(
    val article: String? = null,
    val itemIds: List<String>? = null,
    val stock: Float? = null,
    val regularPrice: Float? = null,
    val sellingPrice: Float? = null,
    val promo: PriceCheckGkPromoResponse? = null,
    val priceTagPrintingAllowed: Boolean? = null,
    val priceTagPrintingRestrictReason: String? = null,
    val layoutsForMobilePrinter: List<String>? = null,
    val defaultLayoutForMobilePrinter: String? = null,
    val unitOfMeasureCode: String? = null,
    val itemAllowedForSale: Boolean? = null
)
