/*
 * Full record for one product in a roll cage; as a data class it gets value equality and copy, and
 * only id, rollCageId, plu and status are non-null.
 */
package ru.x5.mrm.rollcages.palletSort.data.repository.product.model

import java.time.LocalDateTime

data class DataProductDetails(
    val id: String,
    val rollCageId: String,
    val name: String?,
    val plu: String,
    val category: String?,
    val photo: String?,
    val unit: String?,
    val stock: Float?,
    val quantity: Float?,
    val releaseDate: LocalDateTime?,
    val expirationDate: LocalDateTime?,
    val status: String,
    val rollCageNumber: String?,
)
