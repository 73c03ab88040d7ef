/*
 * Holds one row of the expires-products detail list; every field is nullable, so each consumer
 * must handle absent values.
 */
package ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model

import kotlinx.datetime.LocalDateTime

data class ExpiresProductsCategory(
    val id: Int?,
    val plu: String?,
    val ui2: String?,
    val ui3: String?,
    val name: String?,
    val supplyDate: String?,
    val stock: Double?,
    val losses: Double?,
    val lossesCost: Double?,
    val shelfLife: String?,
    val daysTo: String?,
    val updatedAt: LocalDateTime?
)
