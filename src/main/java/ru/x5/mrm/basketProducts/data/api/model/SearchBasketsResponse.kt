/*
 * Serializable basket search result, where the header and the item list may each be null.
 */
package ru.x5.mrm.basketProducts.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class SearchBasketsResponse(
    val basketHeader: BasketsResponse?,
    val basketItems: List<BasketItemResponse>?,
)
