/*
 * Serializable body for adding one item. Several fields go out under snake_case JSON names, so
 * stock is sent as previous_stock.
 */
package ru.x5.mrm.inventory.adaptation.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AddItemRequest(
    val plu: String?,
    val title: String?,
    @SerialName("category_code")
    val category: String?,
    @SerialName("old_price")
    val oldPrice: Float?,
    val price: Float?,
    val unit: String?,
    @SerialName("previous_stock")
    val stock: Float?
)
