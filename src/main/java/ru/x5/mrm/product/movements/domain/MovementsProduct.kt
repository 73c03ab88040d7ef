/*
 * Data holder for a product's PLU, name, stock and unit; only the unit is non-nullable.
 */
package ru.x5.mrm.product.movements.domain

import ru.x5.mrm.core.model.ProductUnit

data class MovementsProduct(
    val plu: String?,
    val name: String?,
    val stock: Float?,
    val unit: ProductUnit,
)
