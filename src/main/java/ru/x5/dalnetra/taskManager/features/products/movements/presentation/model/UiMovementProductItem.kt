/*
 * Groups a product's optional PLU, URL, name and stock with its unit and the list of its movement
 * rows.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.presentation.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

data class UiMovementProductItem(
    val plu: String?,
    val url: String?,
    val name: String?,
    val stock: Float?,
    val unit: ProductUnit,
    val items: List<UiMovementItem>
)
