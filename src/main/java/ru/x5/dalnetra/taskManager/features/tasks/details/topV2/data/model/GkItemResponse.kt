/*
 * Carries one item's stock, prices and unit of measure, decoded with kotlinx.serialization.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model

import kotlinx.serialization.Serializable

/**
 * Only article and merchandiseGroupId are non-null.
 */
@Serializable
class GkItemResponse(
    val article: String,
    val stock: Float?,
    val sellingPrice: Float?,
    val regularPrice: Float?,
    val merchandiseGroupId: String,
    val unitOfMeasureCode: String?,
)
