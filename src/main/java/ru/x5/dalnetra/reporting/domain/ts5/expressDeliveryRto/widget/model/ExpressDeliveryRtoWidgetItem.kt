/*
 * Holds one widget snapshot of four numeric metrics, a date kept as text and an update time; every
 * field is nullable.
 */
package ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.widget.model

import kotlinx.datetime.LocalDateTime

data class ExpressDeliveryRtoWidgetItem(
    val actualDate: String?,
    val rtoRub: Double?,
    val rtoPrc: Double?,
    val orderQty: Double?,
    val avgCheck: Double?,
    val updatedAt: LocalDateTime?
)
