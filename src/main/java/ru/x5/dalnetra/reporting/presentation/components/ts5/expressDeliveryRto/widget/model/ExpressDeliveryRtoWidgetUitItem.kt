/*
 * Carries the four preformatted text values that the express delivery RTO widget shows.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.widget.model

data class ExpressDeliveryRtoWidgetUitItem(
    val actualDate: String,
    val rtoRub: String,
    val rtoPrc: String,
    val orderQty: String,
)
