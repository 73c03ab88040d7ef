/*
 * Holds what is shown in the header of one local inventory position: name, PLU, unit, photo, count
 * and barcodes.
 */
package ru.x5.mrm.inventory.common.ui.local

import ru.x5.mrm.core.model.ProductUnit

data class UiLocalInventoryPositionHeaderData(
    val name: String,
    val plu: String,
    val unit: ProductUnit,
    val photoUrl: String?,
    val count: Float?,
    val barcodes: List<String>,
    val canBeDeleted: Boolean = false,
)
