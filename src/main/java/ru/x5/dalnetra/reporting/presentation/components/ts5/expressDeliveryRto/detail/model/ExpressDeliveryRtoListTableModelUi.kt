/*
 * Wraps a list of ExpressDeliveryRtoItemTableModelUi rows as one table value.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model

data class ExpressDeliveryRtoListTableModelUi(
    val items: List<ExpressDeliveryRtoItemTableModelUi>,
)
