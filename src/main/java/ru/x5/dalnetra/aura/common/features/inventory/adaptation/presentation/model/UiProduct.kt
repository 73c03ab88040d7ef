/*
 * Holds the fields a product shows in the UI. Only currentStock and isNotInStore are var, so they
 * can change after creation while the other fields stay fixed.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

@Deprecated("")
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
    var isNotInStore: Boolean = false,
)
