/*
 * Holds one product line of an inventory as an immutable value, built by InventoryPositionMapper
 * from a stored entity.
 */
package ru.x5.mrm.inventory.local.domain.list

import java.time.LocalDateTime
import ru.x5.mrm.core.model.ProductUnit

/**
 * The mapper fills pluList from the entity's itemIds and the pluCategory fields from its
 * merchandise group values.
 */
data class InventoryPosition (
    val id: Long?,
    val plu: String,
    val name: String,
    val regularPrice: Float?,
    val inventoryId: Long?,
    val productUnit: ProductUnit,
    val countedQuantity: Float?,
    val quantum: Int?,
    val pluCategoryCode: String?,
    val pluCategoryName: String?,
    val pluList: List<String>,
    val stock: Float?,
    val thumbnail: String?,
    val fullSize: String?,
    val lastChangeForCurrentDeviceDateTime: LocalDateTime?
)
