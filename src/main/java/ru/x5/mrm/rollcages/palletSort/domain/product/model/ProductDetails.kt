/*
 * Full domain view of one product in a roll cage, as filled by
 * DataProductDetailsToProductDetailsMapper; the nullable fields, such as stock, quantity and both
 * dates, may be absent.
 */
package ru.x5.mrm.rollcages.palletSort.domain.product.model

import java.time.LocalDateTime

import ru.x5.mrm.core.model.ProductUnit

data class ProductDetails(
    val id: String,
    val rollCageId: String,
    val name: String?,
    val plu: String,
    val category: String?,
    val photo: String?,
    val unit: ProductUnit,
    val stock: Float?,
    val quantity: Float?,
    val releaseDate: LocalDateTime?,
    val expirationDate: LocalDateTime?,
    val status: ProductStatus,
    val rollCageNumber: String?
)
