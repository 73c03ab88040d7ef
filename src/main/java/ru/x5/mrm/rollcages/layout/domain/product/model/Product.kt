/*
 * Domain product used by layout; only plu and unit are required, and every other field may be
 * null.
 */
package ru.x5.mrm.rollcages.layout.domain.product.model

import ru.x5.mrm.core.model.ProductUnit

data class Product(
    val plu: String,
    val name: String?,
    val unit: ProductUnit,
    val categoryCode: String?,
    val ui3Code: String?,
    val ui3: String?,
    val price: Float?,
    val oldPrice: Float?,
    val photoThumbnail: String?,
)
