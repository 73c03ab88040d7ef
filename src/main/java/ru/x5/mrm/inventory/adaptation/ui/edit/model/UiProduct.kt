/*
 * Display model for one product row. Only currentStock and isNotInStore are var, so those two can
 * change on an existing instance while the rest stay fixed.
 */
package ru.x5.mrm.inventory.adaptation.ui.edit.model

import ru.x5.mrm.core.model.ProductUnit

data class UiProduct(
    val id: String,
    val plu: String,
    val photoPath: String? = null,
    val name: String? = null,
    val category: String? = null,
    val unit: ProductUnit,
    val stock: Float? = null,
    val isAllowedForInventory: Boolean = true,
    var currentStock: Float? = null,
    var isNotInStore: Boolean = false
)
