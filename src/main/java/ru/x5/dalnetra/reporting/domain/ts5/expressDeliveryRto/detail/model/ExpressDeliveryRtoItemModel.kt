/*
 * A single table row: a nullable date with two nullable numeric values.
 */
package ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.model

import kotlinx.datetime.LocalDate

data class ExpressDeliveryRtoItemModel(
    val date: LocalDate?,
    val rtoRub: Double?,
    val ordersQty: Double?
)
