package ru.x5.dalnetra.features.basketProducts.data.api.model

import kotlinx.serialization.Serializable

/**
 * The search criteria: the baskets of one type, sent as its name in upper case (e.g. "CURRENT").
 */
@Serializable
class SearchBasketsRequest(
    val type: String,
)
