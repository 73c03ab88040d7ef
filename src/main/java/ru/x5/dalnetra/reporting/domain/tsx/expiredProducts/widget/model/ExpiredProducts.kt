/*
 * Holds summary values for the expired-products widget, each of which may be null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.widget.model

import kotlinx.datetime.LocalDateTime

data class ExpiredProducts(
    val updatedAt: LocalDateTime?,
    val totalProducts: Int?,
    val regionDiffPct: Double?
)
