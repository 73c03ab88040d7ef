/*
 * Describes one inventory position card; revealed is its only mutable property, yet it still takes
 * part in data-class equality and hashCode.
 */
package ru.x5.mrm.inventory.common.ui.local

import ru.x5.mrm.core.model.ProductUnit

data class UiLocalInventoryPositionCardData(
    val id: Long?,
    val name: String,
    val plu: String,
    val unit: ProductUnit,
    val photoUrl: String?,
    val count: Float?,
    val canBeUpdated: Boolean = false,
    val canBeDeleted: Boolean = false,
    var revealed: Boolean = false,
    val difference: Double? = null,
    val differenceAmount: Double? = null
)
