/*
 * Holds one row of the expiring-products table as display-ready text columns, keeping only the
 * identifier as a RawInt.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model

import ru.x5.dalnetra.analytics.common.noData.RawInt

data class ExpiresProductsCategoryUI(
    val id: RawInt,
    val plu: String,
    val name: String,
    val ui2: String,
    val supplyDate: String,
    val shelfLife: String,
    val daysTo: String,
    val stock: String,
    val losses: String,
    val lossesCost: String,
)
