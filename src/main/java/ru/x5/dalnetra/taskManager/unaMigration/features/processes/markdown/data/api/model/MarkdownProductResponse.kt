/*
 * Serializable product record decoded from an API response; name, createdAt and
 * quantityRecommended are read from differently named JSON keys.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MarkdownProductResponse(
    val id: String,
    val plu: String,
    val photos: Photos?,
    @SerialName("title") val name: String,
    val category: Int,
    val unit: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("quantity_recommended") val quantityRecommended: Float? = null,
)
