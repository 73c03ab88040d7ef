/*
 * One inventory line: product identifiers, counted quantity, stock, category and image fields.
 */
package ru.x5.mrm.inventory.full.domain.positionCounting.model

import java.time.LocalDateTime
import ru.x5.mrm.core.model.ProductUnit

data class InventoryPosition(
    val id: Long?,
    val plu: String,
    val name: String,
    val inventoryId: Long,
    val productUnit: ProductUnit?,
    val countedQuantity: Float?,
    val pluCategoryCode: String?,
    val pluCategoryName: String?,
    val pluList: List<String?>,
    val stock: Float?,
    val thumbnail: String?,
    val fullSize: String?,
    val lastChangeForCurrentDeviceDateTime: LocalDateTime?
)
