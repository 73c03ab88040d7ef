/*
 * Immutable data for one planogram position card: product details, its segment, shelf and position
 * numbers, face size, stock and two prices; only PLU and unit are non-null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.components

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

data class UiPlanogramPositionCardData(
    val productPhoto: String?,
    val productName: String?,
    val productPlu: String,
    val productUnit: ProductUnit,
    val segmentNumber: Int?,
    val shelfNumber: Int?,
    val positionNumber: Int?,
    val faceWidth: Int?,
    val faceHeight: Int?,
    val stock: Float?,
    val sellingPrice: Float?,
    val regularPrice: Float?
)
