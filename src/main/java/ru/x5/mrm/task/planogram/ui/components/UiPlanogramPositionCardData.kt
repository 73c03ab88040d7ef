/*
 * Bundles product, placement, facing, stock and price values for a planogram position card.
 */
package ru.x5.mrm.task.planogram.ui.components

import ru.x5.mrm.core.model.ProductUnit

/**
 * Only productPlu and productUnit are required; every other value may be null.
 */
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
    val regularPrice: Float?,
)
