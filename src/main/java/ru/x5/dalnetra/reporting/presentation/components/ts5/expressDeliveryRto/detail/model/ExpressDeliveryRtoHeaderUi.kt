/*
 * Holds six header values, each kept as a String, so a view can show them without conversion.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model

data class ExpressDeliveryRtoHeaderUi(
    val actualDate: String,
    val rtoRub: String,
    val rtoPrc: String,
    val orderQty: String,
    val avgCheck: String,
    val updatedAt: String,
)
