/*
 * Describes one product line on a pallet, with its unit, an optional quantity and optional
 * thumbnail and full-size image references.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletPositions

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

class PalletPosition(
    val id: String,
    val plu: String,
    val name: String,
    val unit: ProductUnit,
    val quantity: Float?,
    val imageThumbnail: String?,
    val imageFullSize: String?
)
