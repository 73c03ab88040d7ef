/*
 * Domain product keyed by plu: unit is non-null, while the name, codes and photos may be null.
 */
package ru.x5.mrm.rollcages.manage.domain.product.model

import ru.x5.mrm.core.model.ProductUnit

data class Product(
    val plu: String,
    val name: String?,
    val ui2Code: String?,
    val ui3: String?,
    val unit: ProductUnit,
    val photoThumbnail: String?,
    val photoFullSize: String?,
)
