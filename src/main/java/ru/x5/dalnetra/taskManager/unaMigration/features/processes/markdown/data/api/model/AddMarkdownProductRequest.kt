/*
 * Serializable request body for adding a markdown product. name and categoryCode are encoded under
 * the keys title and category_code, and the other fields keep their own names.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AddMarkdownProductRequest(
    val plu: String,
    @SerialName("title") val name: String,
    @SerialName("category_code") val categoryCode: String,
    val price: Float,
    val unit: String,
)
