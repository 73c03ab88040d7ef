package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

/**
 * It holds a single field, so only one column drives the sort at a time.
 */
data class RtoDailyClusterSortModel(
    val field: RtoDailyClusterSortField,
    val direction: UISortOrder,
)
