/*
 * One table row of three String values: date, rtoRub and ordersQty.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model

data class ExpressDeliveryRtoItemTableModelUi(
    val date: String,
    val rtoRub: String,
    val ordersQty: String,
)
