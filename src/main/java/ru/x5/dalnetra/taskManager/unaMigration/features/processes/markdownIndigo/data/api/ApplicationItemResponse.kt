/*
 * Describes one item of an application as decoded from JSON with kotlinx.serialization, mapping
 * snake_case keys such as ui2_name onto Kotlin property names.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the properties has a default, so under default decoder settings every key is required.
 * Only photoUrl and status accept a JSON null.
 */
@Serializable
class ApplicationItemResponse(
    val id: String,
    val name: String,
    @SerialName("ui2_name")
    val categoryName: String,
    val plu: String,
    @SerialName("photo_url")
    val photoUrl: String?,
    @SerialName("total_quantity")
    val totalQuantity: Float,
    val quantity: Float,
    val unit: String,
    @SerialName("valid_until")
    val validUntil: String,
    @SerialName("current_price")
    val currentPrice: Float,
    @SerialName("discount_price")
    val discountPrice: Float,
    @SerialName("discount_percent")
    val discountPercent: Float,
    val comment: String,
    val status: Int?
)
