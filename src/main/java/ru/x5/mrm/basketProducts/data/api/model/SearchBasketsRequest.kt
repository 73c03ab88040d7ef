/*
 * Serializable request body that carries a single type string for a basket search.
 */
package ru.x5.mrm.basketProducts.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class SearchBasketsRequest(
    val type: String
)
