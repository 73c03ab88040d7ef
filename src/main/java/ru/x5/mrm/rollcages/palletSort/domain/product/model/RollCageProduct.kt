/*
 * Domain product as listed within a roll cage, lighter than ProductDetails: no stock, dates or
 * cage references.
 */
package ru.x5.mrm.rollcages.palletSort.domain.product.model

import ru.x5.mrm.core.model.ProductUnit

class RollCageProduct(
    val id: String,
    val name: String?,
    val plu: String,
    val category: String?,
    val photo:String?,
    val unit: ProductUnit,
    val quantity: Float?,
    val status: ProductStatus
)
