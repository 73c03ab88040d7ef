package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One product of the price check task as the backend lists it; prices and stock come as text.
 */
@Serializable
data class PriceCheckItemResponse(
    @SerialName("id")
    val id: String,
    @SerialName("plu")
    val plu: String? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("photo")
    val photo: String? = null,
    @SerialName("price")
    val price: String? = null,
    @SerialName("old_price")
    val oldPrice: String? = null,
    @SerialName("stock")
    val stock: String? = null,
    @SerialName("unit")
    val unit: String? = null,
    @SerialName("status")
    val status: String? = null
)
