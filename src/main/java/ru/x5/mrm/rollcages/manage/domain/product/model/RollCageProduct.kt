/*
 * Product placed in a roll cage: Product's fields plus nullable quantity and postedCount and a
 * required LayoutProductStatus.
 */
package ru.x5.mrm.rollcages.manage.domain.product.model

import ru.x5.mrm.core.model.ProductUnit

data class RollCageProduct(
    val plu: String,
    val name: String?,
    val ui2Code: String?,
    val ui3: String?,

    val quantity: Float?,
    val status: LayoutProductStatus,
    val postedCount: Float?,

    val unit: ProductUnit,

    val photoThumbnail: String?,
    val photoFullSize: String?
)
