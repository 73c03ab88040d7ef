/*
 * Serializable product record whose JSON keys title, created_at and quantity_recommended map to
 * renamed Kotlin properties.
 */
package ru.x5.mrm.markdown.data.api.model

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
    @SerialName("quantity_recommended") val quantityRecommended: Float? = null
)
