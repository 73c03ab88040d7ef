package ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

//status_price_tag и status_shelf отправляются в int
@Serializable
data class ChangeCheckShelfItemRequest(
    val id: String,
    @SerialName("actual_stock") val actualStock: Float,
    @SerialName("status_shelf") val statusShelf: Int? = null,
    @SerialName("status_price_tag") val statusPriceTag: Int? = null,
    @SerialName("is_manual") val isEnteredManually: Boolean = false,
    @SerialName("is_typeset") val isTypeset: Boolean? = null,
)
