/*
 * Holds one price tag search result, decoded by kotlinx.serialization, with its layouts and item
 * options.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.response

import kotlinx.serialization.Serializable

/**
 * Without SerialName, each JSON key must equal its property name.
 */
@Serializable
data class PriceSearchResponse(
    val priceTagId: Long,
    val itemId: String,
    val priceTagLayouts: List<PriceSearchLayoutResponse>,
    val priceTagStatus: String,
    val itemOptions: PriceSearchItemOptionsResponse
)
