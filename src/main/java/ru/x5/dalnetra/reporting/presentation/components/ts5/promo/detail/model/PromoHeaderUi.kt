/*
 * Holds header figures and the update time as display-ready strings.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model

data class PromoHeaderUi(
    val rtoPrc: String,
    val sumSales: String,
    val updatedAt: String,
)
