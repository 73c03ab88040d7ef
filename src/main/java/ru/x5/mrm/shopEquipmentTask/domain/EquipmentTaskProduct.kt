/*
 * Holds one task line item: its identifiers, amounts and current processing state.
 */
package ru.x5.mrm.shopEquipmentTask.domain

import ru.x5.mrm.core.model.ProductUnit

class EquipmentTaskProduct(
    val id: String,
    val name: String,
    val plu: String,
    val photo: String?,
    val unit: ProductUnit?,
    val quantity: Float,
    val stock: Float?,
    val state: EquipmentTaskItemState
)
