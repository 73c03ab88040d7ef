/*
 * Holds one position's display data: its identifiers, its name, an optional quantity with its
 * unit, and optional thumbnail and full-size images.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

data class UiPositionData(
    val id: String,
    val plu: String,
    val name: String,
    val quantity: Float?,
    val unit: ProductUnit,
    val imageThumbnail: String?,
    val imageFullSize: String?
)
