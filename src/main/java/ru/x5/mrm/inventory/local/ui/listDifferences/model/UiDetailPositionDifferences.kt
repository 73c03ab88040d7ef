/*
 * One product row in the differences list, with optional stock, count, difference and photo
 * values.
 */
package ru.x5.mrm.inventory.local.ui.listDifferences.model

import ru.x5.mrm.core.model.ProductUnit

/**
 * Only pluList has a default, so every other field must be passed, even if null.
 */
data class UiDetailPositionDifferences(
    val id: Long,
    val name: String,
    val plu: String,
    val stock: Float?,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?,
    val pluList: List<String> = emptyList(),
    val count: Float?,
    val difference: Double?,
    val differenceAmount: Double?,
    val unit: ProductUnit?,
    val isCountedQuantityNull: Boolean,
)
