/*
 * Value holder for a product in which plu is the only required field, and name, unit, category,
 * group codes, both prices and the thumbnail may be null.
 */
package ru.x5.mrm.rollcages.layout.data.repository.product.model

data class DataProduct(
    val plu: String,
    val name: String?,
    val unit: String?,
    val categoryCode: String?,
    val ui3Code: String?,
    val ui3: String?,
    val sellingPrice: Float?,
    val regularPrice: Float?,
    val photoThumbnail: String?
)
