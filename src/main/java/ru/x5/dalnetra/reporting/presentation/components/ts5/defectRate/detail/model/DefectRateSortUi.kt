/*
 * Pairs a sort field with a direction to describe how rows are ordered.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class DefectRateSortUi(
    val field: DefectRateOrderFieldUi,
    val direction: UISortOrder
)
