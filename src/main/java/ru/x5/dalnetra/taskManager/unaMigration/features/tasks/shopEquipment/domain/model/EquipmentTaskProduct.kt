/*
 * One product line of an equipment task: its identity, PLU, optional photo, unit and stock, a
 * required quantity, and its item state.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

@Deprecated("")
data class EquipmentTaskProduct(
    val id: String,
    val name: String,
    val plu: String,
    val photo: String?,
    val unit: ProductUnit?,
    val quantity: Float,
    val stock: Float?,
    val state: EquipmentTaskItemState,
)
