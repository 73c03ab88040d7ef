/*
 * Defines the JSON shape of a product record for kotlinx.serialization, mapping the snake_case
 * keys main_photo, thumbnail_photo and category onto Kotlin properties.
 */
package ru.x5.dalnetra.taskManager.features.products.common.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present; the
 * nullable ones may hold JSON null.
 */
@Serializable
data class ProductInfoResponse(
    val id: String,
    val plu: String,
    val title: String,
    val unit: String,
    @SerialName("main_photo")
    val mainPhoto: String?,
    @SerialName("thumbnail_photo")
    val thumbnailPhoto: String?,
    val barcodes: List<String>?,
    @SerialName("category")
    val categoryUi4: CategoryUi4Response?,
)
