/*
 * Holds one product's movement result from the repository: identity fields, nullable stock, its
 * unit and its movement entries.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

@Deprecated("")
data class MovementProduct(
    val plu: String?,
    val url: String?,
    val name: String?,
    val stock: Float?,
    val unit: ProductUnit,
    val items: List<MovementsItem>,
)
