/*
 * Serializable item payload with PLU, title, unit and price; the category code serializes as
 * category_code.
 */
package ru.x5.mrm.createTask.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ItemRequest(
    val plu: String,
    val title: String,
    @SerialName("category_code")
    val categoryCode: String,
    val unit: String,
    val price: Float,
)
