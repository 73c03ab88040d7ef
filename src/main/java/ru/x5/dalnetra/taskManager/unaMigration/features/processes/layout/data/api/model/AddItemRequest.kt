/*
 * Serializable request body for adding an item; every field is nullable, and category and oldPrice
 * use the JSON keys category_code and old_price.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Deprecated("")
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
)
