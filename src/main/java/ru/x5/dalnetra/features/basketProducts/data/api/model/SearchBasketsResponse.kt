package ru.x5.dalnetra.features.basketProducts.data.api.model

import kotlinx.serialization.Serializable

/**
 * One basket found by the search: its header and its items (either may be missing).
 */
@Serializable
class SearchBasketsResponse(
    val basketHeader: BasketsResponse? = null,
    val basketItems: List<BasketItemResponse>? = null,
)
