/*
 * Value holder for a product placed in a roll cage, where plu and layoutStatus are required and
 * every other field, including both quantities, both prices and both photo links, may be null.
 */
package ru.x5.mrm.rollcages.layout.data.repository.product.model

data class DataRollCageProduct(
    val plu: String,
    val name: String?,
    val merchGroupId: String?,
    val category: String?,
    val postedQuantity: Float?,
    val quantity: Float?,
    val unit: String?,
    val sellingPrice: Float?,
    val regularPrice: Float?,
    val layoutStatus: String,
    val photoThumbnail: String?,
    val photoFullSize: String?
)
