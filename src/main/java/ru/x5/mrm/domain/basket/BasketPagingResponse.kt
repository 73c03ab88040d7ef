/*
 * Decodes one page of basket items, mapping the JSON keys next, previous and results to nextPage,
 * previousPage and items.
 */
package ru.x5.mrm.domain.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.x5.mrm.domain.product.model.ProductResponse

@Serializable
class BasketPagingResponse(
    val count: Int,
    val completed: Int?,
    @SerialName("next")
    val nextPage: String?,
    @SerialName("previous")
    val previousPage: String?,
    @SerialName("results")
    val items: List<ProductResponse>
)
