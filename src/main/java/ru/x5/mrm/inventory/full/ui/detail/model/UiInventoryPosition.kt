/*
 * Describes one displayed position; id, stock, count and unit may be null, and pluList defaults
 * empty.
 */
package ru.x5.mrm.inventory.full.ui.detail.model

import ru.x5.mrm.core.model.ProductUnit

data class UiInventoryPosition(
    val id: Long?,
    val name: String,
    val plu: String,
    val stock: Float?,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?,
    val pluList: List<String> = emptyList(),
    val count: Float?,
    val unit: ProductUnit?
)
