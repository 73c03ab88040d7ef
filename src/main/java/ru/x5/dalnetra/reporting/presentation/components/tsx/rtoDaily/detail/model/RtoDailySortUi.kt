/*
 * Pairs a detail-table ordering field with its sort direction as one UI value.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class RtoDailySortUi(
    val field: RtoDailyOrderFieldUi,
    val direction: UISortOrder
)
