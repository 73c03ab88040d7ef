/*
 * Product row within a roll cage; as a plain class it compares by reference, unlike
 * DataProductDetails.
 */
package ru.x5.mrm.rollcages.palletSort.data.repository.product.model

class DataRollCageProduct(
    val id: String,
    val name: String?,
    val plu: String,
    val category: String?,
    val photo: String?,
    val unit: String?,
    val quantity: Float?,
    val status: String
)
