/*
 * Carries a field name and a direction text for the remote request's sort.
 */
package ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.detail.model

internal data class ExpressDeliverySortData(val field: String, val direction: String?)
