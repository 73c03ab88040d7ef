/*
 * Domain view of one inventory position; stock, photos, count and unit may be null, and pluList
 * defaults to empty.
 */
package ru.x5.mrm.inventory.full.domain.detail.model

import ru.x5.mrm.core.model.ProductUnit

data class InventoryPosition(
    val id: Long,
    val name: String,
    val plu: String,
    val stock: Float?,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?,
    val pluList: List<String> = emptyList(),
    val count: Double?,
    val unit: ProductUnit?
)
