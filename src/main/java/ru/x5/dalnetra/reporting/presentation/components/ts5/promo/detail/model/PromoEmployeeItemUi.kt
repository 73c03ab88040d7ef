/*
 * A display row whose title already joins plu and name.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model

data class PromoEmployeeItemUi(
    val title: String,
    val numSales: String,
    val sumSales: String
)
