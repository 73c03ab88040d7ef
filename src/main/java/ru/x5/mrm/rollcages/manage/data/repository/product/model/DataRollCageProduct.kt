/*
 * Roll cage product combining product description with quantity, posted count and status; only plu
 * and status are non-null.
 */
package ru.x5.mrm.rollcages.manage.data.repository.product.model

data class DataRollCageProduct(
    val plu: String,
    val name: String?,
    val ui2Code: String?,
    val ui3: String?,
    val quantity: Float?,
    val status: String,
    val postedCount: Float?,
    val unit: String?,
    val photoThumbnail: String?,
    val photoFullSize: String?
)
