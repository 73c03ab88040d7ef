/*
 * Serializable response pairing an optional basket header with an optional list of basket items.
 */
package ru.x5.mrm.inventory.local.data.list.model

import kotlinx.serialization.Serializable

@Serializable
class SearchBasketsResponse(
    val basketHeader: BasketsResponse?,
    val basketItems: List<BasketItemResponse>?
)
