/*
 * Minimal domain product: PLU code, optional name and an already resolved unit.
 */
package ru.x5.mrm.rollcages.palletSort.domain.product.model

import ru.x5.mrm.core.model.ProductUnit

class Product(
    val plu: String,
    val name: String?,
    val unit: ProductUnit
)
