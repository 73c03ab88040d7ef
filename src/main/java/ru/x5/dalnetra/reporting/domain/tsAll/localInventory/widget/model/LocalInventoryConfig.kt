/*
 * Holds nullable display texts for the widget and detail view, plus a detail-availability flag.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.localInventory.widget.model

data class LocalInventoryConfig(
    val widgetTitle: String?,
    val widgetProgressPrev: String?,
    val widgetIsHaveDetail: Boolean?,
    val detailCurrentLabel: String?,
    val detailPrevLabel: String?,
    val updatedPeriod: String?
)
