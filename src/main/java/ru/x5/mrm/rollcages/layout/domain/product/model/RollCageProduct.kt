/*
 * A product placed in a roll cage, holding its planned and posted quantities and its layout status
 * alongside its catalogue details.
 */
package ru.x5.mrm.rollcages.layout.domain.product.model

import ru.x5.mrm.core.model.ProductUnit

data class RollCageProduct(
    val plu: String,
    val name: String?,
    val merchGroupId: String?,
    val category: String?,
    val postedQuantity: Float?,
    val quantity: Float?,
    val unit: ProductUnit,
    val sellingPrice: Float?,
    val regularPrice: Float?,
    val layoutStatus: ProductLayoutStatus,
    val photoThumbnail: String?,
    val photoFullSize: String?,
)
