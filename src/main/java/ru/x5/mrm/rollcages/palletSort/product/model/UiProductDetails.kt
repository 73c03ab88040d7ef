/*
 * Display model of one product with identity, category, photo, unit, stock figures, dates and roll
 * cage number; most fields are nullable.
 */
package ru.x5.mrm.rollcages.palletSort.product.model

import java.time.LocalDateTime

import ru.x5.mrm.core.model.ProductUnit

class UiProductDetails(
    val name: String?,
    val plu: String,
    val category: String?,
    val photo: String?,
    val unit: ProductUnit,
    val stock: Float?,
    val palletStock: Float?,
    val deliveryDate: LocalDateTime?,
    val expirationDate: LocalDateTime?,
    val rollCageNumber: String?
)
