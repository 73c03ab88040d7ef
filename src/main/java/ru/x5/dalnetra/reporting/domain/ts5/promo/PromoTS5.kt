/*
 * Promo sales figures and their update time; every field may be null.
 */
package ru.x5.dalnetra.reporting.domain.ts5.promo

import kotlinx.datetime.LocalDateTime

data class PromoTS5(
    val rtoPerc: Double?,
    val sumSales: Double?,
    val updatedAt: LocalDateTime?
)
