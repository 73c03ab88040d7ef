/*
 * Serializable product line of a create-task request, with each property written under the JSON
 * key given in its SerialName.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ItemRequest(
    @SerialName("plu")
    val plu: String,
    @SerialName("title")
    val title: String,
    @SerialName("category_code")
    val categoryCode: String,
    @SerialName("unit")
    val unit: String,
    @SerialName("price")
    val price: Float,
)
