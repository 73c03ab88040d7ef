/*
 * Holds one product's optional identifying fields and stock, a required unit, and its list of
 * movement entries.
 */
package ru.x5.una.kmp.features.products.movements.domain.model

import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit

data class MovementProduct(
    val plu: String?,
    val url: String?,
    val name: String?,
    val stock: Float?,
    val unit: ProductUnit,
    val items: List<MovementsItem>
)
