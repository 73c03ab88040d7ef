/*
 * Serializable basket payload holding its id, type string, store number and product list.
 */
package ru.x5.mrm.domain.basket

import kotlinx.serialization.Serializable
import ru.x5.mrm.domain.product.model.ProductResponse

@Serializable
class BasketResponse(
    val id: String,
    val type: String,
    val store: Int,
    val items: List<ProductResponse>,
)
